package compat;

import android.content.Context;
import android.view.View;

import chip.ChipHost;

/**
 * Stand-in for material's Chip with its private click listener and touch helper, read by the
 * library copy chip.accessibility.ChipAccessibilityHelper (the real Chip keeps both private).
 */
public class Chip extends View {
    public View.OnClickListener onClickListener;

    public ChipHost touchHelper;

    public Chip(Context context) {
        super(context);
    }
}
