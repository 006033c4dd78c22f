package insets;

import android.view.View;

import app.home.ItemActionListener;

/**
 * The system-bar insets of a settings screen (API 35+), handed in once laid out by
 * LayoutCallback kind 1: kind names the screen (1 account delete, 2 shop list, 3 FAQ, 4 app guide,
 * 5 licence, 6 ID/PIN, 8 terms, 9 website) and target is its fragment or binding.
 */
public final class InsetsAction implements ItemActionListener {
    public final int kind;
    public final Object target;

    public InsetsAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onItemAction(View view, int top, int bottom) {
        // view is the screen's root: the title bar clears the status bar and the content the
        // navigation bar.
        view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), bottom);
    }
}
