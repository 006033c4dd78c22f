/*
 * Base for screens whose layout has a title bar. After the view is created it looks up the title
 * bar and, when present, gives its left and left-secondary buttons their drawables and click
 * actions. onViewCreated is final, so subclasses cannot replace this setup.
 */
package app.screens;

import android.os.Bundle;
import android.view.View;

import com.melnovel.app.official.view.TitleBarCustomView;

import androidx.core.content.ContextCompat;

import checks.Preconditions;

public abstract class TitleBarFragment extends TitleBarBaseFragment {
    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkNotNullParameter("view", view);
        super.onViewCreated(view, bundle);
        TitleBarCustomView titleBarView = (TitleBarCustomView) view.findViewById(2131297014);
        // Layouts without the title bar are tolerated; every setup step is skipped when the lookup
        // returns null.
        if (titleBarView != null) {
            titleBarView.setLeftButtonDrawable(ContextCompat.getDrawable(requireContext(), 2131230992));
        }
        if (titleBarView != null) {
            // The two ViewClickAction instances differ only in their second argument, which
            // selects the action for each button.
            titleBarView.setLeftButtonOnClickListener(new ViewClickAction(this, 0));
        }
        if (titleBarView != null) {
            titleBarView.setLeftSecondaryButtonDrawable(ContextCompat.getDrawable(requireContext(), 2131230994));
        }
        if (titleBarView != null) {
            titleBarView.setLeftSecondaryButtonOnClickListener(new ViewClickAction(this, 1));
        }
    }
}
