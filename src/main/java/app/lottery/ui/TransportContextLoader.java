/*
 * Serves two roles behind one class. As a ContextLoader it reads, from an SQLite database, each
 * transport context that at least one event refers to and builds an object from its backend name,
 * priority and Base64 extras. As a Function1 it answers every MotionEvent with false.
 */
package app.lottery.ui;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;
import android.view.MotionEvent;

import auth.AuthResponseHandler;
import kotlin.jvm.functions.Function1;
import app.priority.PriorityMapping;
import storage.ContextLoader;
import support.AuthResponseFactory;

import java.util.ArrayList;

public final class TransportContextLoader implements Function1, ContextLoader {
    /**
     * Stored at construction; neither method shown here reads it.
     */
    public final int kind;

    public TransportContextLoader(int i) {
        this.kind = i;
    }

    @Override // storage.ContextLoader
    public Object loadContexts(Object obj) {
        SQLiteDatabase sQLiteDatabase = (SQLiteDatabase) obj;
        // The join with events limits the result to contexts that have events, and distinct stops
        // a context with several events from appearing more than once.
        Cursor rawQuery = sQLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]);
        try {
            ArrayList arrayList = new ArrayList();
            // One built object per row, in cursor order; an empty result gives an empty list, not
            // null.
            while (rawQuery.moveToNext()) {
                AuthResponseHandler builder = AuthResponseFactory.create();
                builder.setBackendName(rawQuery.getString(1));
                // Column 2 holds the stored priority number, mapped back through
                // PriorityMapping.fromValue.
                builder.priority = PriorityMapping.fromValue(rawQuery.getInt(2));
                String string = rawQuery.getString(3);
                // A null extras column stays null; otherwise it is Base64-decoded with flag 0
                // (Base64.DEFAULT).
                builder.extras = string == null ? null : Base64.decode(string, 0);
                arrayList.add(builder.build());
            }
            return arrayList;
        } finally {
            // The cursor is closed in finally, so it is released even if building a row throws.
            rawQuery.close();
        }
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        MotionEvent motionEvent = (MotionEvent) obj;
        int i = InterceptFrameLayout.ZERO;
        return Boolean.FALSE;
    }
}
