package component;

/**
 * Stand-in for play-services-measurement's base component (host = its controller), read by the
 * library leftover app.messaging.CallbackDispatcher (log, session manager).
 */
public class BaseComponent {
    public Object host;
}
