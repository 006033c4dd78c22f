package ui;

/**
 * Owner of the tab bar (TopActivity), told of tab taps through the tab items' click listener.
 */
public interface ContentTabListener {
}
