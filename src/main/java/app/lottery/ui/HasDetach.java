package app.lottery.ui;

/**
 * Owner of an achievement card's button (MenuAdapter), told of taps through ViewClickListener (8).
 */
public interface HasDetach {
}
