/*
 * One click listener class serves three title-bar buttons: the kind given at construction picks
 * which handler stored on the TitleBarCustomView runs with the clicked view.
 */
package app.lottery.ui;

import android.view.View;

import com.melnovel.app.official.view.TitleBarCustomView;
import kotlin.jvm.functions.Function1;
import checks.Preconditions;

public final class TitleBarClickListener implements View.OnClickListener {
    /**
     * 0 selects the left button handler, 1 the left secondary handler, and any other value the
     * right button handler.
     */
    public final int kind;
    public final TitleBarCustomView titleBar;

    public TitleBarClickListener(TitleBarCustomView titleBarCustomView, int i) {
        this.kind = i;
        this.titleBar = titleBarCustomView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Handlers are read at click time, not at construction, so a handler set on the title bar
        // later still takes effect. A null handler makes the click do nothing.
        switch (this.kind) {
            case 0:
                TitleBarCustomView titleBarCustomView = this.titleBar;
                Function1 lambdaFunction2 = titleBarCustomView.leftButtonOnClickListener;
                if (lambdaFunction2 == null) {
                    return;
                }
                Preconditions.checkNotNull(view);
                lambdaFunction2.invoke(view);
                return;
            case 1:
                TitleBarCustomView titleBarCustomView2 = this.titleBar;
                Function1 lambdaFunction3 = titleBarCustomView2.leftSecondaryButtonOnClickListener;
                if (lambdaFunction3 == null) {
                    return;
                }
                Preconditions.checkNotNull(view);
                lambdaFunction3.invoke(view);
                return;
            default:
                TitleBarCustomView titleBarCustomView4 = this.titleBar;
                Function1 lambdaFunction4 = titleBarCustomView4.rightButtonOnClickListener;
                if (lambdaFunction4 == null) {
                    return;
                }
                Preconditions.checkNotNull(view);
                lambdaFunction4.invoke(view);
                return;
        }
    }
}
