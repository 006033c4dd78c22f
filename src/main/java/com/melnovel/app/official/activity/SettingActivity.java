/*
 * Shows the settings screen by hosting a ContainerFragment, given SettingsFragment as its root
 * class, in the layout's frame container, and adds a closing animation and back handling. onCreate
 * builds the fragment transaction on every creation but commits it only when there is no saved
 * state. It then registers a FragmentBackHandler with the back-press dispatcher. finish plays the
 * close animation, and onResume calls setTopInteractive(false) on the tagged container fragment.
 */
package com.melnovel.app.official.activity;

import app.factories.ItemFactory;

import app.screens.ContainerFragment;
import app.screens.FragmentBackHandler;
import app.screens.SettingsFragment;

import androidx.core.view.ViewCompat;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import views.ViewUtils;

import app.ui.ActivityTransitions;

import com.melnovel.app.official.R;

@SuppressWarnings("ALL")
public final class SettingActivity extends FragmentActivity {
    /**
     * The animation is chosen after super.finish(): API 34 and newer go through
     * ActivityTransitions, while older versions use overridePendingTransition, which only takes
     * effect when called right after finish.
     */
    @Override
    public final void finish() {
        super.finish();
        if (Build.VERSION.SDK_INT >= 34) {
            ActivityTransitions.applyTransitionAnimation(this);
        } else {
            overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492898, null, false);
        // Only checks that the container exists; the transaction below uses the same id, so both
        // ids must change together.
        if ((FrameLayout) ViewUtils.findChildViewById(view, 2131296904) == null) {
            String resourceName = view.getResources().getResourceName(2131296904);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        setContentView(root);

        // Attach a window insets listener on API 35 and newer
        if (Build.VERSION.SDK_INT >= 35) {
            ItemFactory insetsListener = new ItemFactory(17);
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            root.requestApplyInsets();
        }

        // Container fragment that hosts the root screen named in its arguments
        Fragment fragment = new ContainerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("rootClass", SettingsFragment.class.getCanonicalName());
        arguments.putBundle("args", null);
        fragment.setArguments(arguments);
        // When the activity is recreated, this transaction is built but never committed, so it is
        // simply dropped.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(2131296904, fragment,
                "NavigationFragmentTag");
        // A recreated activity keeps the container that the fragment manager restored.
        if (bundle == null) {
            transaction.commit();
        }

        // Registered with this activity as lifecycle owner, so the handler is active only while
        // the activity is started and is removed when it is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new FragmentBackHandler(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
        // Runs on every resume, including a return from a screen opened on top; a missing
        // fragment, or one of another type, skips the call.
        ContainerFragment containerFragment = fragment instanceof ContainerFragment ? (ContainerFragment)fragment : null;
        if (containerFragment != null) {
            containerFragment.setTopInteractive(false);
        }
    }
}
