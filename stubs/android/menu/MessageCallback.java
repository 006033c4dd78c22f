package menu;

/**
 * Stand-in for the MenuItem passed to the library leftover app.messaging.CallbackDispatcher hover
 * callbacks.
 */
public class MessageCallback {
}
