package app.screens;

import android.view.View;

import com.melnovel.app.official.activity.WebViewActivity;

import adapters.ItemHolder;
import core.UnitValue;
import functions.Callback;
import qr.QrCodeWriter;
import runtime.Checks;

/**
 * Opens fixed web pages from list items. The two-argument constructor always uses type 2.
 */
public final class AboutLinkClickListener implements Callback {
    public final int type;
    public final ContentListFragment owner;
    public final ItemHolder params;

    public AboutLinkClickListener(ContentListFragment owner, ItemHolder params) {
        this.type = 2;
        this.owner = owner;
        this.params = params;
    }

    public AboutLinkClickListener(ItemHolder params, ContentListFragment owner, int type) {
        this.type = type;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentListFragment owner = this.owner;
        ItemHolder params = this.params;
        int type = this.type;
        View view = (View) obj;
        switch (type) {
            case 0:
                {
                    Checks.checkParameter("it", view);
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://www.member-site.example/contents/app/about_bonus/", false, false), null);
                    return UnitValue.INSTANCE;
                }
            case 1:
                {
                    Checks.checkParameter("it", view);
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://www.member-site.example/contents/app/about_rank/", false, false), null);
                    return UnitValue.INSTANCE;
                }
            case 2:
                {
                    Checks.checkParameter("it", view);
                    // Only type 2 marks a pending link and passes true for both intent flags. The
                    // others pass false.
                    owner.hasPendingLink = true;
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://app.member-site.example/shopping/read_qr1", true, true), null);
                    return UnitValue.INSTANCE;
                }
            default:
                {
                    // Every type other than 0, 1 and 2 lands here.
                    Checks.checkParameter("it", view);
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://www.member-site.example/contents/app/about_bonus2/", false, false), null);
                    return UnitValue.INSTANCE;
                }
        }
    }
}
