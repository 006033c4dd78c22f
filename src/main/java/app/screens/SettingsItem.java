/*
 * Lists the nine settings rows in display order, each with its title string resource.
 * MenuActionHandler switches on these ordinals, so reordering or inserting constants changes which
 * action each row triggers.
 */
package app.screens;

import com.melnovel.app.official.R;

public enum SettingsItem {
    AccountSetting(R.string.app_settings_account_setting),
    FavoriteShop(R.string.app_settings_favorite_shop),
    IDAndPin(R.string.app_settings_id_and_pin),
    HowTo(R.string.action_how_to),
    WebSite(R.string.title_external_link),
    TermsOfService(R.string.title_term),
    Help(R.string.title_help),
    Copyright(R.string.title_open_source),
    AccountDelete(R.string.account_delete_setting);
    public final int titleRes;

    private SettingsItem(int titleRes) {
        this.titleRes = titleRes;
    }
}
