package menu;

/**
 * Stand-in for appcompat's MenuBuilder, passed to the library leftover
 * app.messaging.CallbackDispatcher hover callbacks.
 */
public class MessageToken {
}
