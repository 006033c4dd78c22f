/*
 * Turns accessibility requests into actions on a chip and its virtual child views, using the
 * ButtonClickListener for state. performAction sends each request by virtual view id and action
 * code. createNodeInfo wraps a copy of the listener's node for an id. findFocus picks either the
 * hovered id or the keyboard-focused id. Both ids are kept on the listener, and Integer.MIN_VALUE
 * means no view holds that focus.
 */
package chip.accessibility;

import compat.ViewStateCompat;

import node.BaseFragment;
import callback.ActionCallback;
import chip.ChipHost;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.view.accessibility.AccessibilityNodeInfo;

import compat.Chip;

import java.util.WeakHashMap;

public final class ChipAccessibilityHelper extends ActionCallback {
    /**
     * Holds the host view, the accessibility manager and both focus ids. Clicks on ids 0 and 1
     * cast it to ChipHost, so it must be one for those actions to work.
     */
    public final ButtonClickListener listener;

    public ChipAccessibilityHelper(ButtonClickListener buttonClickListener) {
        super(18);
        this.listener = buttonClickListener;
    }

    @Override // callback.ActionCallback
    public final boolean performAction(int i, int i2, Bundle bundle) {
        boolean z;
        boolean requestFocus;
        ButtonClickListener buttonClickListener = this.listener;
        View view = buttonClickListener.view;
        // -1 addresses the host view itself rather than a virtual child
        if (i != -1) {
            z = false;
            // 64: accessibility focus, 128: clear accessibility focus, 16: click
            if (i2 != 64) {
                if (i2 != 128) {
                    if (i2 == 16) {
                        // Id 0 clicks the whole chip through performClick and returns its result.
                        // Id 1 plays the click sound and calls the chip's own click listener
                        // directly. It returns true only if that listener is set, and sends a
                        // click event (type 1) for virtual view 1 either way. Any other id stays
                        // unhandled.
                        switch (i) {
                            case 0:
                                ChipHost chipHost = (ChipHost) buttonClickListener;
                                z = chipHost.chip.performClick();
                                break;
                            case 1:
                                ChipHost chipHost2 = (ChipHost) buttonClickListener;
                                Chip chip = chipHost2.chip;
                                chip.playSoundEffect(0);
                                View.OnClickListener onClickListener = chip.onClickListener;
                                if (onClickListener != null) {
                                    onClickListener.onClick(chipHost2.chip);
                                    z = true;
                                }
                                chip.touchHelper.sendEventForVirtualView(1, 1);
                                break;
                        }
                    } else {
                        // Action 1 (focus) and action 2 (clear focus) go to the listener's
                        // keyboard-focus handling, and its result is passed back.
                        switch (i2) {
                            case 1:
                                requestFocus = buttonClickListener.requestFocus(i);
                                z = requestFocus;
                                break;
                            case 2:
                                requestFocus = buttonClickListener.clearFocus(i);
                                z = requestFocus;
                                break;
                        }
                    }
                } else if (buttonClickListener.hoveredVirtualViewId == i) {
                    buttonClickListener.hoveredVirtualViewId = Integer.MIN_VALUE;
                    buttonClickListener.view.invalidate();
                    buttonClickListener.sendEventForVirtualView(i, 65536);
                    z = true;
                }
            } else {
                AccessibilityManager accessibilityManager = buttonClickListener.accessibilityManager;
                // Accessibility focus is given only while touch exploration is on. A view that
                // already holds focus gets false. Example: hovered is 0 and id 1 is requested, so
                // 0 first gets a cleared event, then 1 becomes hovered and gets a focused event
                // (32768). This keeps at most one virtual view focused.
                if (accessibilityManager.isEnabled() && accessibilityManager.isTouchExplorationEnabled()) {
                    int i3 = buttonClickListener.hoveredVirtualViewId;
                    if (i3 != i) {
                        if (i3 != Integer.MIN_VALUE) {
                            buttonClickListener.hoveredVirtualViewId = Integer.MIN_VALUE;
                            buttonClickListener.view.invalidate();
                            buttonClickListener.sendEventForVirtualView(i3, 65536);
                        }
                        buttonClickListener.hoveredVirtualViewId = i;
                        buttonClickListener.view.invalidate();
                        buttonClickListener.sendEventForVirtualView(i, 32768);
                        z = true;
                    }
                }
            }
        } else {
            WeakHashMap weakHashMap = ViewStateCompat.viewMap;
            // Id -1 passes the action and its arguments straight to the real view's own
            // accessibility handling.
            z = view.performAccessibilityAction(i2, bundle);
        }
        return z;
    }

    @Override // callback.ActionCallback
    public final BaseFragment createNodeInfo(int i) {
        // AccessibilityNodeInfo.obtain makes a new copy, so the caller never holds the listener's
        // own node object.
        return new BaseFragment(AccessibilityNodeInfo.obtain(this.listener.getNode(i).info));
    }

    @Override // callback.ActionCallback
    public final BaseFragment findFocus(int i) {
        int i2;
        ButtonClickListener buttonClickListener = this.listener;
        if (i == 2) {
            i2 = buttonClickListener.hoveredVirtualViewId;
        } else {
            i2 = buttonClickListener.keyboardFocusedVirtualViewId;
        }
        if (i2 == Integer.MIN_VALUE) {
            return null;
        }
        return createNodeInfo(i2);
    }
}
