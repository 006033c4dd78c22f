package com.melnovel.app.official.activity;

import deeplink.DeepLinkData;
import links.ActionDispatcher;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.melnovel.app.official.model.MelnoVelApplication;

import androidx.fragment.app.FragmentActivity;

import java.util.Locale;

import checks.Preconditions;

public final class DeepLinkActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle bundle) {
        Uri data;
        super.onCreate(bundle);
        setContentView(new View(this));
        DeepLinkData deepLinkData = null;
        Intent intent = getIntent();
        if (intent != null) {
            data = intent.getData();
        } else {
            data = null;
        }
        if (data != null) {
            if (Preconditions.areEqual(data.getScheme(), "opa-club")) {
                String host = data.getHost();
                if (host != null) {
                    // Locale.ROOT keeps the case fold independent of the device locale, so
                    // webmodal, WebModal and WEBMODAL all match.
                    String upperCase = host.toUpperCase(Locale.ROOT);
                    Preconditions.checkValueNotNull("toUpperCase(...)", upperCase);
                    if (upperCase.equals("WEBMODAL")) {
                        String queryParameter = data.getQueryParameter("url");
                        // A missing url parameter becomes an empty string, which the length check
                        // below treats as no link.
                        if (queryParameter == null) {
                            queryParameter = "";
                        }
                        deepLinkData = new DeepLinkData(queryParameter);
                    }
                }
            }
            if (deepLinkData != null) {
                String str = deepLinkData.url;
                if (str.length() > 0) {
                    ActionDispatcher.Companion.getClass();
                    // An outer-host url is not forwarded and falls through to the
                    // notification-ready check.
                    if (ActionDispatcher.resolve(str) != ActionDispatcher.OUTER_HOST) {
                        Intent intent2 = new Intent(getApplicationContext(), LaunchActivity.class);
                        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
                        intent2.setFlags(268468224);
                        intent2.putExtra("DeepLinkActivity.deepLinkExtraKey", deepLinkData);
                        startActivity(intent2);
                        return;
                    }
                }
            }
        }
        MelnoVelApplication melnoVelApplication = MelnoVelApplication.instance;
        Preconditions.checkNotNull(melnoVelApplication);
        if (!melnoVelApplication.isNotificationReady) {
            Intent intent3 = new Intent(getApplicationContext(), LaunchActivity.class);
            intent3.setFlags(268468224);
            startActivity(intent3);
        }
    }

    @Override
    public final void onStart() {
        // Finishing here closes this pass-through activity right after creation, whether or not it
        // started LaunchActivity.
        super.onStart();
        finish();
    }
}
