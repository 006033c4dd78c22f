package com.melnovel.app.official.activity;

import android.os.Bundle;

import app.compat.ActivityHost;

/**
 * Displays a fixed layout with no other behaviour.
 */
public final class fontTestActivity extends ActivityHost {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492893);
    }
}
