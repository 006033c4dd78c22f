/*
 * Shows one web page: the launching intent's WebUrl, NeedToken, Title and HideBackButton extras
 * are copied into a bundle, which a ContainerFragment receives along with WebViewFragment's class
 * name as its root. The fragment goes into the layout's container on first creation only. When
 * HideBackButton is set, the back-press callback is enabled and takes over back presses.
 */
package com.melnovel.app.official.activity;

import app.factories.ItemFactory;

import app.screens.ResultCallback;
import app.screens.ContainerFragment;
import app.screens.WebViewFragment;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import layouts.AppGuideBinding;

import app.ui.BackPressedCallback;

public final class WebViewActivity extends FragmentActivity implements ResultCallback {
    /** Read by AboutLinkClickListener before it starts this screen (class initialisation). */
    public static int MODE;
    /**
     * Registered in onCreate against this activity's lifecycle and enabled there only when
     * hideBackButton is true.
     */
    public final BackPressedCallback backCallback = new BackPressedCallback(false);
    public boolean hideBackButton;

    @Override
    public final void onResult(ContainerFragment result) {}

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppGuideBinding viewBinding = AppGuideBinding.inflate(getLayoutInflater());
        View rootView = (ConstraintLayout) viewBinding.root;
        setContentView(rootView);

        if (Build.VERSION.SDK_INT >= 35) {
            ItemFactory listener = new ItemFactory(16);
            ViewCompat.setOnApplyWindowInsetsListener(rootView, listener);
            rootView.requestApplyInsets();
        }

        String url = getIntent().getStringExtra("WebUrl");
        // A missing WebUrl becomes an empty string, so the fragment always gets a non-null url.
        String webUrl = url == null ? "" : url;
        boolean needsToken = getIntent().getBooleanExtra("NeedToken", false);
        String webTitle = getIntent().getStringExtra("Title");
        // Missing boolean extras default to false.
        hideBackButton = getIntent().getBooleanExtra("HideBackButton", false);

        Bundle args = new Bundle();
        args.putString("WebUrl", webUrl);
        args.putBoolean("NeedToken", needsToken);
        args.putString("Title", webTitle);
        args.putBoolean("HideBackButton", hideBackButton);

        Fragment fragment = new ContainerFragment();
        Bundle furtherArgs = new Bundle();
        // The root's canonical class name goes in as a string under rootClass, with the page
        // arguments nested under args.
        furtherArgs.putString("rootClass", WebViewFragment.class.getCanonicalName());
        furtherArgs.putBundle("args", args);
        fragment.setArguments(furtherArgs);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(2131297054, fragment, "NAVIGATION_FRAGMENT_TAG");
        // A recreated activity keeps the container that the fragment manager restored.
        if (savedInstanceState == null) {
            transaction.commit();
        }

        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        OnBackPressedCallback callback = backCallback;
        // Passing this as owner ties the callback to the activity's lifecycle, so the dispatcher
        // drops it on destroy.
        onBackPressedDispatcher.addCallback(this, callback);

        if (hideBackButton) callback.setEnabled(true);
    }
}
