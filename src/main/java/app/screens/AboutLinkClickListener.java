/*
 * Click callback that opens one of four fixed web pages in a WebView activity, chosen by the type
 * set at construction. Each branch builds the intent from the adapter's context and starts it from
 * the owning fragment. Only type 2 also sets the owner's hasPendingLink flag and passes true for
 * both of createWebViewIntent's options; the other three pass false for both.
 */
package app.screens;

import android.view.View;

import com.melnovel.app.official.activity.WebViewActivity;

import app.home.MenuAdapter;
import checks.Preconditions;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import qr.QrCodeWriter;

public final class AboutLinkClickListener implements Function1<Object, Object> {
    /**
     * Selects the branch in invoke. Values 0, 1 and 2 each pick their own page, and any other
     * value falls through to the default page.
     */
    public final int type;
    public final ContentListFragment owner;
    public final MenuAdapter params;

    /**
     * This constructor always uses type 2, the only branch that marks the owner as having a
     * pending link.
     */
    public AboutLinkClickListener(ContentListFragment owner, MenuAdapter params) {
        this.type = 2;
        this.owner = owner;
        this.params = params;
    }

    public AboutLinkClickListener(MenuAdapter params, ContentListFragment owner, int type) {
        this.type = type;
        this.params = params;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        ContentListFragment owner = this.owner;
        MenuAdapter params = this.params;
        int type = this.type;
        // The argument must be a View. Any other object fails this cast with a ClassCastException
        // before a branch runs.
        View view = (View) obj;
        switch (type) {
            case 0:
                {
                    Preconditions.checkParameter("it", view);
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://www.member-site.example/contents/app/about_bonus/", false, false), null);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Preconditions.checkParameter("it", view);
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://www.member-site.example/contents/app/about_rank/", false, false), null);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Preconditions.checkParameter("it", view);
                    // The flag is set before startActivity, so it is already true when the new
                    // activity is launched.
                    owner.hasPendingLink = true;
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://app.member-site.example/shopping/read_qr1", true, true), null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Preconditions.checkParameter("it", view);
                    int mode = WebViewActivity.MODE;
                    owner.startActivity(QrCodeWriter.createWebViewIntent(params.context, "https://www.member-site.example/contents/app/about_bonus2/", false, false), null);
                    return Unit.INSTANCE;
                }
        }
    }
}
