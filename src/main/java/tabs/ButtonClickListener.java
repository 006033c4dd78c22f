package tabs;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The main tabs, in pager order, which is also the tab bar's item order.
 */
public enum ButtonClickListener {
    TIMELINE,
    NEWS,
    APP_NEWS,
    CAMPAIGN,
    MY_PAGE;

    public static final List<ButtonClickListener> TABS = Collections.unmodifiableList(Arrays.asList(values()));

    public static final PageLimit offscreenLimit = new PageLimit();

    public static final class PageLimit {
        // Every tab page is kept, so a tab keeps its pushed screens while another tab shows.
        public int getPageLimit() {
            return TABS.size();
        }
    }
}
