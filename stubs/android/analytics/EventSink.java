package analytics;

import component.BaseComponent;

/**
 * Stand-in for play-services-measurement's logging component, the target of the library leftover
 * app.messaging.CallbackDispatcher.log.
 */
public class EventSink extends BaseComponent {
}
