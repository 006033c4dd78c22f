package presenters;

/**
 * Stand-in for appcompat's ActionMenuPresenter, called by the library leftover
 * app.compat.ActionModeWrapper (onMenuModeChange).
 */
public class ActionMenuPresenter {
    public boolean hideOverflowMenu() {
        return false;
    }
}
