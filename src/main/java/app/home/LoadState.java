package app.home;

/**
 * NONE means no footer row. INDICATOR shows a spinner and ERROR shows a retry button.
 */
public enum LoadState {
    NONE,
    INDICATOR,
    ERROR,
}
