/*
 * Shows a web page as a child fragment under a title bar, configured from the arguments WebUrl,
 * NeedToken, Title, HideBackButton, IsPost and PostParameters. onCreateView builds the binding and
 * applies the title and the back-button setting. It then picks a WebPageFragment for POST requests
 * or the page from RankBadges.create otherwise, and places it in the holder view. applyTitle
 * writes the title to the bar while the binding exists and logs a screen view, and onDestroyView
 * drops the binding.
 */
package app.screens;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import views.ViewUtils;

import analytics.AnalyticsLogger;
import app.lottery.ui.InterceptFrameLayout;
import app.ui.guide.AppGuideBinding;
import checks.Preconditions;
import webpages.RankBadges;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.R;
import com.melnovel.app.official.view.TitleBarCustomView;

import java.io.Serializable;
import java.util.HashMap;

public final class WebViewFragment extends TitleBarBaseFragment {

    // ========== Binding ==========

    public AppGuideBinding binding;

    // ========== Data Storage ==========

    public String title = null;

    // ========== onCreateView ==========

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Preconditions.checkParameterNotNull("inflater", inflater);
        View view = inflater.inflate(2131492938, container, false);
        // id names the view about to be looked up, so the exception at the end reports the first
        // missing one.
        int id = 2131296767;
        RelativeLayout fragmentHolder = (RelativeLayout) ViewUtils.findChildViewById(view, id);
        if (fragmentHolder != null) {
            id = R.id.titleBar;
            TitleBarCustomView titleBar = (TitleBarCustomView) ViewUtils.findChildViewById(view, id);
            if (titleBar != null) {
                // ========== Construct UI ==========
                ConstraintLayout rootLayout = (ConstraintLayout) view;
                // Kept in a field so that applyTitle can reach the title bar later.
                AppGuideBinding binding_ = new AppGuideBinding(rootLayout, titleBar, 19);
                binding = binding_;
                Preconditions.checkExpressionNotNull("getRoot(...)", rootLayout);

                // Apply interceptor
                InterceptFrameLayout mainLayout = wrapWithTouchInterceptor(rootLayout);
                // ========== Process Input ==========

                Bundle args = getArguments();

                String webUrl = args != null ? args.getString("WebUrl") : null;
                // WebUrl is the one argument with no fallback value.
                Preconditions.checkNotNull(webUrl);
                boolean needToken = args != null ? args.getBoolean("NeedToken") : false;
                title = args != null ? args.getString("Title") : null;
                // Applied only when present, because applyTitle reads the title's length and
                // cannot take null.
                if (title != null) {
                    applyTitle(title);
                }

                boolean hideBackButton = args != null ? args.getBoolean("HideBackButton") : false;
                // The back button shows unless HideBackButton is true, and the same flag is passed
                // down to the child page.
                titleBar.setShowBackButton(!hideBackButton);
                // ========== Part UI ==========
                Fragment page;
                boolean isPost;
                if (args != null) {
                    isPost = args.getBoolean("IsPost");
                } else {
                    isPost = false;
                }

                // IsPost defaults to false, so a missing bundle or a missing flag takes the
                // RankBadges path.
                if (isPost) {
                    Bundle args2 = getArguments();
                    HashMap postParam;
                    if (args2 != null) {
                        // From API level 33 the typed getSerializable overload is tried first. If
                        // it throws, only level 33 retries with the untyped read, and later levels
                        // end with null.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            try {
                                postParam = args2.getSerializable("PostParameters", HashMap.class);
                            } catch (Exception e) {
                                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU) {
                                    try {
                                        Serializable raw = args2.getSerializable("PostParameters");
                                        postParam = (HashMap) (raw instanceof HashMap ? raw : null);
                                    } catch (Exception e2) {
                                        postParam = null;
                                    }
                                } else {
                                    postParam = null;
                                }
                            }
                        } else {
                            // Below level 33 the untyped read is used, and anything that is not a
                            // HashMap counts as absent.
                            Serializable raw = args2.getSerializable("PostParameters");
                            postParam = (HashMap) (raw instanceof HashMap ? raw : null);
                        }
                    } else {
                        postParam = null;
                    }

                    // A missing map becomes an empty one, so the child always receives a
                    // PostParameters entry.
                    if (postParam == null) {
                        HashMap hashMap = new HashMap();
                        postParam = hashMap;
                    }
                    page = new WebPageFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("WebUrl", webUrl);
                    bundle.putBoolean("IsPost", true);
                    bundle.putSerializable("PostParameters", postParam);
                    bundle.putBoolean("ForceLoadInPage", false);
                    // ForceLoadInPage is fixed at false, and the back-button flag goes in under
                    // the lowercase key hideBackButton.
                    bundle.putBoolean("hideBackButton", hideBackButton);
                    page.setArguments(bundle);
                } else {
                    page = RankBadges.create(webUrl, needToken, hideBackButton, 4);
                }

                // Launch as child fragment before returning
                FragmentManager childFragmentManager = getChildFragmentManager();
                FragmentTransaction t = childFragmentManager.beginTransaction();
                int id2 = 2131296767;
                // replace puts the page into the same holder view found above and removes any
                // child already there.
                t.replace(id2, page, null);
                t.commit();
                // The wrapper is returned instead of rootLayout, because rootLayout now sits
                // inside it.
                return mainLayout;
            }
        }
        String name = view.getResources().getResourceName(id);
        String concat = "Missing required view with ID: ".concat(name);
        throw new NullPointerException(concat);
    }


    // ========== Helpers ==========

    public final void applyTitle(String title) {
        AppGuideBinding binding = this.binding;
        // After onDestroyView clears binding the title bar is skipped, but analytics is still logged.
        if (binding != null) {
            TitleBarCustomView titleBarCustomView = (TitleBarCustomView) binding.secondView;
            titleBarCustomView.setTitle(title);
        }
        // Analytics is skipped for an empty title or a detached fragment; a title such as "Help"
        // is logged as "Web_Help".
        int x = title.length();
        if (x != 0) {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                String screenName = "Web_".concat(title);
                AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activity), "getInstance(...)", "screen_name", screenName, "screen_view");
            }
        }
    }

    @Override
    public final void onDestroyView() {
        // Drops the view binding so the fragment no longer holds views from the destroyed layout.
        this.binding = null;
        super.onDestroyView();
    }

}
