package links

import android.net.Uri
import app.model.PageType

/**
 * Which of the app's own sites a URL's host belongs to, and how its links open from a web page.
 * OUTER_HOST is every other host: those links go to the external browser.
 */
enum class ActionDispatcher(private val host: String?, private val pageType: PageType) {
    PORTAL("portal.example", PageType.WEB_FRAGMENT),
    MEMBER_MALL("app.member-mall.example", PageType.WEB_FRAGMENT),
    STORE_MEMBERS("app.store-members.example", PageType.WEB_FRAGMENT),
    MEMBER_SITE("app.member-site.example", PageType.WEB_FRAGMENT),
    // The public content sites open in a screen of their own.
    MEMBER_SITE_CONTENTS("www.member-site.example", PageType.WEB_NEW_PAGE),
    MEMBER_PORTAL_CONTENTS("www.member-portal.example", PageType.WEB_NEW_PAGE),
    OUTER_HOST(null, PageType.EXTERNAL_BROWSER);

    fun type(): PageType? = pageType

    companion object {
        /** The site of the url's host (case-insensitive); OUTER_HOST for any other or no host. */
        @JvmStatic
        fun resolve(url: String): ActionDispatcher {
            val host = Uri.parse(url).host ?: return OUTER_HOST
            return values().firstOrNull { it.host.equals(host, ignoreCase = true) } ?: OUTER_HOST
        }

        /** The rule for a web link; null for other schemes (about:, javascript:, …), which the page loads itself. */
        @JvmStatic
        fun find(url: String): ActionDispatcher? {
            val scheme = Uri.parse(url).scheme?.lowercase()
            return if (scheme == "http" || scheme == "https") resolve(url) else null
        }
    }
}
