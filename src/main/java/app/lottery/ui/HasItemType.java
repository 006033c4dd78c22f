package app.lottery.ui;

/**
 * Owner of a campaign list's cards (MenuAdapter), told of taps through ViewClickListener (9).
 */
public interface HasItemType {
}
