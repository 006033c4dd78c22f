/*
 * Inflates a layout whose root must contain the title bar view and sets that root as the content.
 * On API 35 and later it installs an ItemFactory as the root's window-insets listener and requests
 * insets.
 */
package com.melnovel.app.official.activity;

import app.factories.ItemFactory;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;
import views.ViewUtils;

import com.melnovel.app.official.view.TitleBarCustomView;

import checks.Preconditions;

public final class DeletedAccountActivity extends FragmentActivity {
    public static final int STATE_DEFAULT = 0;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        View inflate = getLayoutInflater().inflate(2131492892, null, false);
        // The lookup only checks that the title bar exists; without it onCreate throws, naming the
        // missing resource.
        if (((TitleBarCustomView) ViewUtils.findChildView(inflate, 2131297014)) != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
            setContentView(constraintLayout);
            Preconditions.checkValueNotNull("getRoot(...)", constraintLayout);
            // requestApplyInsets asks for a new insets dispatch so the freshly set listener
            // receives the current insets.
            if (Build.VERSION.SDK_INT >= 35) {
                ItemFactory itemFactory = new ItemFactory(16);
                ViewCompat.setOnApplyWindowInsetsListener(constraintLayout, itemFactory);
                constraintLayout.requestApplyInsets();
                return;
            }
            return;
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131297014)));
    }
}
