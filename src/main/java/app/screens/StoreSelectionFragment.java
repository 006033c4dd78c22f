/*
 * Lets the user pick stores in a child StoreTabsFragment and confirm with one button, in one of
 * two modes. onCreate sets hasStoreIds from whether the arguments carry an idList int array. That
 * flag then decides the back button, the button text, whether the button starts enabled, its look
 * through updateButtonStyle and which screen name is logged. The child is added with the tag
 * SelectStoresFragment so that ViewClickListener action 4 can find it on a tap, either to send the
 * selection as an update or to carry it forward to the terms screen.
 */
package app.screens;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.view.CustomFontButton;
import com.melnovel.app.official.view.CustomFontTextView;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.util.List;

import app.lottery.ui.InterceptFrameLayout;
import views.ViewUtils;
import analytics.AnalyticsLogger;
import checks.Preconditions;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class StoreSelectionFragment extends TitleBarBaseFragment {
    /**
     * Null before onCreateView and after onDestroyView; updateButtonStyle leaves the button alone
     * while it is null.
     */
    public CustomFontButton selectButton;
    /**
     * Store IDs from the arguments, or null when none were passed; also handed on to the child
     * fragment.
     */
    public List<Integer> storeIds;
    /**
     * True exactly when storeIds is non-null, even if the list is empty.
     */
    public boolean hasStoreIds;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Preconditions.checkNotNullParameter("inflater", inflater);
        View inflate = inflater.inflate(2131492944, container, false);
        // i tracks the view being checked; the exception names the first of the four required
        // views that is missing.
        int i = 2131296895;
        CustomFontButton customFontButton = (CustomFontButton) ViewUtils.findChildViewById(inflate, 2131296895);
        if (customFontButton != null) {
            if (((CustomFontTextView) ViewUtils.findChildViewById(inflate, 2131296896)) != null) {
                if (((FrameLayout) ViewUtils.findChildViewById(inflate, 2131296897)) != null) {
                    TitleBarCustomView titleBarCustomView = (TitleBarCustomView) ViewUtils.findChildViewById(inflate, 2131297014);
                    if (titleBarCustomView != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        Preconditions.checkNotNullExpressionValue("getRoot(...)", root);
                        InterceptFrameLayout n = wrapWithTouchInterceptor(root);
                        // The back button appears only when IDs were passed in, as
                        // ViewClickListener action 6 does.
                        titleBarCustomView.setShowBackButton(this.hasStoreIds);
                        List<Integer> list = this.storeIds;
                        StoreTabsFragment storeTabsFragment = new StoreTabsFragment();
                        // Without IDs the child gets no arguments at all rather than an empty
                        // array; with storeIds [3, 7] it gets the int array {3, 7} under idList.
                        if (list != null) {
                            Bundle bundle = new Bundle();
                            bundle.putIntArray("idList", CollectionsKt.toIntArray(list));
                            storeTabsFragment.setArguments(bundle);
                        }
                        FragmentManager childFragmentManager = getChildFragmentManager();
                        childFragmentManager.getClass();
                        FragmentTransaction backStackRecord = childFragmentManager.beginTransaction();
                        // The tag must match the one ViewClickListener action 4 looks up; under
                        // any other tag the button tap finds no child and does nothing.
                        backStackRecord.replace(2131296897, storeTabsFragment, "SelectStoresFragment");
                        backStackRecord.commit();
                        this.selectButton = customFontButton;
                        // The button text comes from one of two string resources, chosen by mode.
                        if (this.hasStoreIds) {
                            customFontButton.setText(requireContext().getResources().getString(2131755117));
                        } else {
                            customFontButton.setText(requireContext().getResources().getString(2131755116));
                        }
                        // In the mode without IDs the button starts disabled.
                        CustomFontButton customFontButton2 = this.selectButton;
                        if (customFontButton2 != null) {
                            customFontButton2.setEnabled(this.hasStoreIds);
                        }
                        CustomFontButton customFontButton3 = this.selectButton;
                        if (customFontButton3 != null) {
                            // Action 4 of ViewClickListener handles the tap for this fragment.
                            customFontButton3.setOnClickListener(new ViewClickListener(4, (Object) this));
                        }
                        // Applies the look that matches the initial enabled state.
                        updateButtonStyle(this.hasStoreIds);
                        return n;
                    }
                    i = 2131297014;
                } else {
                    i = 2131296897;
                }
            } else {
                i = 2131296896;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void onDestroyView() {
        // Dropping the button reference once the view is gone makes later updateButtonStyle calls
        // skip the button instead of touching a destroyed view.
        this.selectButton = null;
        super.onDestroyView();
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity h = getActivity();
        if (h != null) {
            // The screen name logged depends on the mode, so the same screen reports under two
            // names.
            if (this.hasStoreIds) {
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(h), "getInstance(...)", "screen_name", "よく利用する店舗", "screen_view");
                return;
            }
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(h), "getInstance(...)", "screen_name", "初回_よく利用する店舗", "screen_view");
        }
    }

    /**
     * Styles selectButton for the enabled (true) or disabled (false) look; it changes only the
     * text colour and the background filter, not the enabled flag.
     */
    public final void updateButtonStyle(boolean z) {
        if (z) {
            CustomFontButton customFontButton = this.selectButton;
            if (customFontButton != null) {
                Context context = getContext();
                // getContext must be non-null here, so this must only be called while the fragment
                // is attached and the button exists.
                Preconditions.checkNotNull(context);
                customFontButton.setTextColor(ContextCompat.getColor(context, 2131100015));
            }
            CustomFontButton customFontButton2 = this.selectButton;
            if (customFontButton2 != null) {
                Drawable background = customFontButton2.getBackground();
                if (background != null) {
                    // Clearing the filter undoes the dimming applied by the false branch.
                    background.clearColorFilter();
                    return;
                }
                return;
            }
            return;
        }
        CustomFontButton customFontButton3 = this.selectButton;
        if (customFontButton3 != null) {
            Context context2 = getContext();
            Preconditions.checkNotNull(context2);
            // The disabled look uses a second colour resource for the text.
            customFontButton3.setTextColor(ContextCompat.getColor(context2, 2131100016));
        }
        CustomFontButton customFontButton4 = this.selectButton;
        if (customFontButton4 != null) {
            Drawable background2 = customFontButton4.getBackground();
            if (background2 != null) {
                // Dim the button while it is disabled.
                background2.setColorFilter(new PorterDuffColorFilter(-1426063361, PorterDuff.Mode.MULTIPLY));
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        List list = null;
        Bundle bundle2 = getArguments();
        // Missing arguments and a missing key are treated alike: both leave the list null.
        int[] intArray = bundle2 != null ? bundle2.getIntArray("idList") : null;
        if (intArray != null) {
            list = ArraysKt.toList(intArray);
        }
        this.storeIds = list;
        // Example: arguments with idList {3, 7} give storeIds [3, 7] and hasStoreIds true; no
        // arguments give null and false.
        this.hasStoreIds = list != null;
    }
}
