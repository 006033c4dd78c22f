package gesture;

import menu.MessageCallback;
import menu.MessageToken;

/**
 * Stand-in for appcompat's MenuItemHoverListener, implemented by the library leftover
 * app.messaging.CallbackDispatcher (onItemHoverEnter, onItemHoverExit).
 */
public interface ClickListener {
    void onItemHoverExit(MessageToken messageToken, MessageCallback messageCallback);

    void onItemHoverEnter(MessageToken messageToken, MessageCallback messageCallback);
}
