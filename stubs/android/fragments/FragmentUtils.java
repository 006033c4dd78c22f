package fragments;

/**
 * Stand-in for androidx.core's ViewPropertyAnimatorListenerAdapter (onAnimationEnd() =
 * onAnimationEnd(View)), extended by the library leftover app.compat.ActionModeHideListener.
 */
public class FragmentUtils {
    public void onAnimationEnd() {
    }
}
