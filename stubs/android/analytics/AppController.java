package analytics;

/**
 * Stand-in for play-services-measurement's controller (its clock), read by the library leftover
 * CallbackDispatcher.onEvent.
 */
public class AppController {
    public Object clock;
}
