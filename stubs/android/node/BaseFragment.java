package node;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for androidx.core's AccessibilityNodeInfoCompat (wrapping a platform node info), used
 * by the library copy chip.accessibility.ChipAccessibilityHelper.
 */
public class BaseFragment {
    public AccessibilityNodeInfo info;

    public BaseFragment(AccessibilityNodeInfo info) {
    }
}
