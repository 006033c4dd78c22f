/*
 * Screen that shows the license text bundled as the asset license_agreements.txt. The text is read
 * once per process into the static licenseText cache, and later instances reuse it. onViewCreated
 * forwards the system bar insets to an inset action on API 35 and above, and setNeedsRefresh logs
 * a screen view.
 */
package app.screens;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melnovel.app.official.R;
import com.melnovel.app.official.view.CustomFontTextView;

import analytics.AnalyticsLogger;
import app.binders.HistoryBinding;
import checks.Preconditions;
import insets.InsetsAction;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class LicenseFragment extends TitleBarBaseFragment {
    /**
     * Process-wide cache, filled by the first successful read and kept for every later instance.
     */
    public static String licenseText;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Preconditions.checkParameter("view", view);
        super.onViewCreated(view, bundle);
        HistoryBinding historyBinding = HistoryBinding.bind(view);
        ConstraintLayout constraintLayout = (ConstraintLayout) historyBinding.root;
        Preconditions.checkExpression("getRoot(...)", constraintLayout);
        // The inset action works on this screen's binding; LayoutCallback hands it the top and
        // bottom insets after the first layout.
        InsetsAction callbackDispatcher = new InsetsAction(5, historyBinding);
        if (Build.VERSION.SDK_INT >= 35) {
            constraintLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutCallback(constraintLayout, 1, callbackDispatcher));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Preconditions.checkParameter("inflater", layoutInflater);
        HistoryBinding historyBinding = HistoryBinding.bind(getLayoutInflater().inflate(R.layout.fragment_license, viewGroup, false));
        ConstraintLayout constraintLayout = (ConstraintLayout) historyBinding.root;
        Context context = constraintLayout.getContext();
        Preconditions.checkExpression("getContext(...)", context);
        // Only the first inflation in a process opens the asset; later ones use the cached text.
        if (licenseText == null) {
            try (InputStream inputStream = context.getAssets().open("license_agreements.txt");
                 BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream))) {
                String str2 = "";
                do {
                    String line2 = bufferedReader.readLine();
                    if (line2 == null) {
                        break;
                    } else {
                        // readLine strips line endings, so each line gets a newline back. A file
                        // holding "a\nb" therefore yields "a\nb\n", ending in a newline even when
                        // the file does not.
                        str2 = str2 + line2 + "\n";
                    }
                } while (str2 != null);
                licenseText = str2;
            } catch (Exception e) {
                // the text stays unset when the asset cannot be read
            }
        }
        String str3 = licenseText;
        // If the read failed, licenseText is still null when it reaches this check.
        Preconditions.checkNotNull(str3);
        ((CustomFontTextView) historyBinding.secondaryView).setText(str3);
        return constraintLayout;
    }

    @Override
    public final void setNeedsRefresh(boolean z) {
        super.setNeedsRefresh(z);
        FragmentActivity activityHost = getActivity();
        if (activityHost != null) {
            // Logs on every call, whatever the flag's value, as long as the fragment is attached
            // to an activity. The event uses the fixed screen name as screen_name.
            AnalyticsLogger.logEvent(FirebaseAnalytics.getInstance(activityHost), "getInstance(...)", "screen_name", "著作権情報", "screen_view");
        }
    }
}
