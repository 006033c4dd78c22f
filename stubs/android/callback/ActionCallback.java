/*
 * Methods only return false or null, and the constructor ignores its argument.
 */
package callback;

import android.os.Bundle;

import node.BaseFragment;

/**
 * Stand-in for androidx.core's AccessibilityNodeProviderCompat, extended by the library copy
 * chip.accessibility.ChipAccessibilityHelper.
 */
public class ActionCallback {
    public ActionCallback(int kind) {
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public BaseFragment createNodeInfo(int virtualViewId) {
        return null;
    }

    public BaseFragment findFocus(int focus) {
        return null;
    }
}
