/*
 * Binds fragment_license from an inflated root. bind looks up the licence text under that root and
 * throws, naming the missing view's resource, if it is absent. Otherwise it wraps the root and the
 * text into a HistoryBinding whose indicator stays null.
 */
package app.binders;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import views.ViewUtils;

import com.melnovel.app.official.R;
import com.melnovel.app.official.view.CustomFontTextView;

/**
 * Binding of two layouts: fragment_license (root and the licence text as secondaryView) and
 * fragment_onboarding (indicator = the page indicator, secondaryView = the pager).
 */
public final class HistoryBinding {
    public final ConstraintLayout root;
    public final View indicator;
    public final View secondaryView;

    public HistoryBinding(ConstraintLayout root, View indicator, View secondaryView, int layout) {
        this.root = root;
        this.indicator = indicator;
        this.secondaryView = secondaryView;
    }

    public static HistoryBinding bind(View view) {
        CustomFontTextView licenseText = (CustomFontTextView) ViewUtils.findChildViewById(view, R.id.licenseText);
        // A layout without R.id.licenseText stops here instead of giving a binding with a null
        // secondaryView.
        if (licenseText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.licenseText)));
        }
        // The view passed in must itself be the ConstraintLayout root, or this cast throws
        // ClassCastException.
        return new HistoryBinding((ConstraintLayout) view, null, licenseText, 5);
    }
}
