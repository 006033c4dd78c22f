package tabs;

/**
 * The kinds of content the server reports as updated; each lights one tab's badge.
 */
public enum ContentFlag {
    TIMELINE,
    NEWS,
    APP_NEWS,
    EVENT,
    COUPON
}
