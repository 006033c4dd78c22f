package events;

import android.database.sqlite.SQLiteDatabase;

import reason.ReasonCode;

/**
 * Stand-in for transport-runtime's SQLiteEventStore, used by the library leftover in app.screens.ActionWrapper (runTask).
 */
public class EventStore {
    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public static String buildIdList(Iterable ids) {
        return "()";
    }

    public void recordDrop(long count, ReasonCode reason, String logSource) {
    }
}
