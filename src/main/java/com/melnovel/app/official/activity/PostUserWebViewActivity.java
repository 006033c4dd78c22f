/*
 * Hosts a web page for the signed-in user inside a ContainerFragment. On first creation it reads
 * the Url extra, asks the application's SignInClient for a user id, and builds nested arguments:
 * the container is told to create WebViewFragment as its root, given the url, IsPost set true and
 * a PostParameters map holding user_id. The fragment replaces the contents of the container view
 * under a fixed tag. onResult fulfils ResultCallback and does nothing.
 */
package com.melnovel.app.official.activity;

import app.factories.ItemFactory;

import app.screens.ResultCallback;
import app.screens.ContainerFragment;
import app.screens.WebViewFragment;

import signin.SignInClient;

import android.os.Build;
import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.melnovel.app.official.model.MelnoVelApplication;

import layouts.AppGuideBinding;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import java.util.HashMap;

import checks.Preconditions;

public final class PostUserWebViewActivity extends FragmentActivity implements ResultCallback {
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        final ConstraintLayout constraintLayout = (ConstraintLayout) AppGuideBinding.inflate(getLayoutInflater()).root;
        setContentView(constraintLayout);
        Preconditions.checkValueNotNull("getRoot(...)", constraintLayout);
        if (Build.VERSION.SDK_INT >= 35) {
            ItemFactory itemFactory = new ItemFactory(16);
            ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, itemFactory);
            constraintLayout.requestApplyInsets();
        }
        // A recreated activity keeps the container that the fragment manager restored.
        if (bundle != null) {
            return;
        }
        // A missing Url extra becomes an empty string rather than null.
        String stringExtra = getIntent().getStringExtra("Url");
        if (stringExtra == null) {
            stringExtra = "";
        }
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.checkNotNull(melnoVelApplication);
        SignInClient signInClient = melnoVelApplication.authModel;
        // Creation fails here when authModel has not yet been set on the application.
        if (signInClient == null) {
            Preconditions.throwUninitialized("authModel");
            throw null;
        }
        String generateUserId = signInClient.generateUserId();
        // A null user id is sent as an empty user_id value, so the map always holds that one key.
        if (generateUserId == null) {
            generateUserId = "";
        }
        HashMap mapOf = MapsKt.hashMapOf(new Pair("user_id", generateUserId));
        Bundle bundle2 = new Bundle();
        bundle2.putString("WebUrl", stringExtra);
        bundle2.putBoolean("IsPost", true);
        bundle2.putSerializable("PostParameters", mapOf);
        Fragment fragment = new ContainerFragment();
        Bundle bundle3 = new Bundle();
        // ContainerFragment receives its root by canonical class name under rootClass, with that
        // fragment's own arguments nested under args.
        bundle3.putString("rootClass", WebViewFragment.class.getCanonicalName());
        bundle3.putBundle("args", bundle2);
        fragment.setArguments(bundle3);
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // replace leaves only this fragment in the container, and the tag lets findFragmentByTag
        // locate it.
        transaction.replace(2131297054, fragment, "NAVIGATION_FRAGMENT_TAG");
        transaction.commit();
    }

    @Override // app.screens.ResultCallback
    public final void onResult(ContainerFragment containerFragment) {
    }
}
