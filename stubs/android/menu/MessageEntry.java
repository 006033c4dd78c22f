package menu;

/**
 * Stand-in for appcompat's CascadingMenuPopup.CascadingMenuInfo (its menu), read by the library
 * leftover CallbackDispatcher.onItemHoverEnter.
 */
public class MessageEntry {
    public Object token;
}
