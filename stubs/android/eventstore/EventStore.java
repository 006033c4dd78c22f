/*
 * Unlike SQLiteEventStore, inTransaction never runs its function here, and withCursor neither
 * applies it nor closes the cursor.
 */
package eventstore;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import metrics.DropReason;

/**
 * Stand-in for transport-runtime's SQLiteEventStore, used by the library leftover in app.screens.ActionRunnable (runDatabaseTask).
 */
public class EventStore implements EventCleanup {
    public final Clock clock = new Clock();
    public final Config config = new Config();

    public static final class Clock {
        public long getTime() {
            return System.currentTimeMillis();
        }
    }

    public static final class Config {
        public long eventCleanupAge;
    }

    public SQLiteDatabase getDatabase() {
        throw new UnsupportedOperationException();
    }

    public void recordDropped(long count, DropReason reason, String logSource) {
    }

    public Object inTransaction(Object function) {
        return java.util.Collections.emptyList();
    }

    public static Object withCursor(Cursor cursor, Object function) {
        return null;
    }
}
