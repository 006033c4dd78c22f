/*
 * Shows the registration flow by placing a ContainerFragment, given TutorialFragment as its root
 * class, into the layout's frame container. onCreate inflates the layout and fails at once if that
 * container is missing. On a fresh start it adds the fragment under the tag NavigationFragmentTag.
 * Each onResume looks the fragment up by that tag and calls setTopInteractive(false) on it when it
 * is a ContainerFragment.
 */
package com.melnovel.app.official.activity;

import app.factories.ItemFactory;

import app.screens.ContainerFragment;
import app.screens.TutorialFragment;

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


@SuppressWarnings("ALL")
public final class RegisterNavigationActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131492897, null, false);
        // The container is only checked for existence here; the transaction below addresses it
        // again by the same id, so both ids must change together.
        if ((FrameLayout) ViewUtils.findChildViewById(view, 2131296862) == null) {
            String resourceName = view.getResources().getResourceName(2131296862);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ConstraintLayout root = (ConstraintLayout) view;
        setContentView(root);

        // The insets listener exists only on API 35 and newer; requestApplyInsets asks for a new
        // dispatch so the listener applies straight away.
        if (Build.VERSION.SDK_INT >= 35) {
            ItemFactory insetsListener = new ItemFactory(16);
            ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener);
            root.requestApplyInsets();
        }

        // A recreated activity keeps the container that the fragment manager restored.
        if (bundle != null) {
            return;
        }

        // Container fragment that hosts the root screen named in its arguments
        Fragment fragment = new ContainerFragment();
        Bundle arguments = new Bundle();
        arguments.putString("rootClass", TutorialFragment.class.getCanonicalName());
        arguments.putBundle("args", null);
        fragment.setArguments(arguments);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // replace clears any fragment already in the container, and the tag is what onResume uses
        // to find this one again.
        transaction.replace(2131296862, fragment,
                "NavigationFragmentTag");
        transaction.commit();
    }

    @Override
    public final void onResume() {
        super.onResume();

        Fragment fragment = getSupportFragmentManager().findFragmentByTag("NavigationFragmentTag");
        // A missing fragment, or one of another type, gives null and the call is skipped.
        ContainerFragment containerFragment = fragment instanceof ContainerFragment ? (ContainerFragment)fragment : null;
        if (containerFragment != null) {
            containerFragment.setTopInteractive(false);
        }
    }
}
