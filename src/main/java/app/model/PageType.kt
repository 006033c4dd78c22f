package app.model

/**
 * How a link tapped in a web page opens: pushed as a page in the current navigation container,
 * in a new web view screen, or in the external browser.
 */
enum class PageType {
    WEB_FRAGMENT,
    WEB_NEW_PAGE,
    EXTERNAL_BROWSER,
}
