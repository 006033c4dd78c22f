/*
 * Unlike ExploreByTouchHelper, which moves focus and sends events, each method here only returns
 * false or null.
 */
package chip.accessibility;

import android.view.View;
import android.view.accessibility.AccessibilityManager;

import node.BaseFragment;

/**
 * Stand-in for customview's ExploreByTouchHelper, used by the library copy
 * chip.accessibility.ChipAccessibilityHelper.
 */
public class ButtonClickListener {
    public View view;

    public AccessibilityManager accessibilityManager;

    public int hoveredVirtualViewId;

    public int keyboardFocusedVirtualViewId;

    public boolean requestFocus(int virtualViewId) {
        return false;
    }

    public boolean clearFocus(int virtualViewId) {
        return false;
    }

    public boolean sendEventForVirtualView(int virtualViewId, int eventType) {
        return false;
    }

    public BaseFragment getNode(int virtualViewId) {
        return null;
    }
}
