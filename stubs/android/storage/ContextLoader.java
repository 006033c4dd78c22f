package storage;

/**
 * Stand-in for transport-runtime's SQLiteEventStore.Function (apply = loadContexts), implemented
 * by the library leftover app.lottery.ui.TransportContextLoader.
 */
public interface ContextLoader {
    Object loadContexts(Object obj);
}
