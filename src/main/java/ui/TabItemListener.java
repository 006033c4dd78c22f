package ui;

/**
 * Owner of a tab item (the tab bar), told of taps through the item's click listener.
 */
public interface TabItemListener {
}
