package app.lottery.ui;

/**
 * Owner of a lottery block's rows (MenuAdapter), told of taps through ViewClickListener (10).
 */
public interface Bindable {
}
