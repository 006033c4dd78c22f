/*
 * Shows one fixed layout resource and nothing else; it keeps no state and starts no other screens.
 */
package com.melnovel.app.official.activity;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

public final class fontTestActivity extends FragmentActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
    }
}
