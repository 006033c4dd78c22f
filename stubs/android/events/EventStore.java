/*
 * Unlike SQLiteEventStore, getDatabase always throws here, and buildIdList ignores its ids.
 */
package events;

import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import reason.ReasonCode;
import transport.PriorityRequest;

/**
 * Stand-in for transport-runtime's SQLiteEventStore, used by the library leftover in app.screens.ActionWrapper (runTask, attachEventMetadata).
 */
public class EventStore {
    public EventConfig config;

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public static String buildIdList(Iterable ids) {
        return "()";
    }

    public void recordDrop(long count, ReasonCode reason, String logSource) {
    }

    public ArrayList loadEvents(SQLiteDatabase database, PriorityRequest request, int limit) {
        return null;
    }
}
