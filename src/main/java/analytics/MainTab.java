/*
 * Lists five main tabs, each paired with a fixed screen name string held in screenName.
 */
package analytics;

public enum MainTab {
    SELECT_TAB_TIME_LINE("GNavi_Timeline"),
    SELECT_TAB_NEWS("GNavi_Information"),
    SELECT_TAB_APP_NEWS("GNavi_AppNews"),
    SELECT_TAB_CAMPAIGN("GNavi_Campaign"),
    SELECT_TAB_MY_PAGE("GNavi_MyPage");

    public final String screenName;

    MainTab(String screenName) {
        this.screenName = screenName;
    }
}
