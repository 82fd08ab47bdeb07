// Stand-in for datatransport's SQLiteEventStore (Firebase is not served): the event tables in one
// SQLite database; nothing in these runs uploads them.
package app.horizon.async;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class q_2 {
    /** The encoding events without one are stored with. */
    public static final w3.b_2 l = new w3.b_2("proto");

    /** The database the tables live in. */
    public final SQLiteDatabase database;

    public q_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** getDb */
    public final SQLiteDatabase s() {
        return database;
    }

    /** tryWithCursor: applies fn to the cursor and closes it. */
    public static <U> U G(Cursor cursor, a_2<Cursor, U> fn) {
        try {
            return fn.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** resetClientMetrics: drops the dropped-event counts and stamps the upload time. */
    public final void m() {
        database.beginTransaction();
        try {
            database.delete("log_event_dropped", null, null);
            ContentValues values = new ContentValues();
            // This takes wall-clock time directly; datatransport's store takes it from its
            // injected clock.
            values.put("last_metrics_upload_ms", System.currentTimeMillis());
            database.update("global_log_event_state", values, null, null);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /** recordLogEventDropped: adds count to the dropped events of the log source and reason. */
    public final void d(long count, c4.c_2.a_2 reason, String logSource) {
        String[] args = {logSource, String.valueOf(reason.ordinal())};
        // Here the lookup and the write below run outside a transaction, unlike datatransport's
        // store, which wraps both in one.
        android.database.Cursor cursor = database.rawQuery("SELECT 1 FROM log_event_dropped WHERE log_source = ? AND reason = ?", args);
        boolean exists;
        try {
            exists = cursor.getCount() > 0;
        } finally {
            cursor.close();
        }
        if (exists) {
            database.execSQL("UPDATE log_event_dropped SET events_dropped_count = events_dropped_count + ? WHERE log_source = ? AND reason = ?",
                    new Object[]{count, logSource, reason.ordinal()});
        } else {
            ContentValues values = new ContentValues();
            values.put("log_source", logSource);
            values.put("reason", reason.ordinal());
            values.put("events_dropped_count", count);
            database.insert("log_event_dropped", null, values);
        }
    }

    /** Function */
    public interface a_2<T, U> {
        U apply(T t);
    }

    /** Metadata: one key/value pair of an event. */
    public static final class b_2 {
        public final String a;
        public final String b;

        public b_2(String key, String value) {
            a = key;
            b = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof b_2 && a.equals(((b_2) o).a) && b.equals(((b_2) o).b);
        }

        @Override
        public int hashCode() {
            return a.hashCode() * 31 + b.hashCode();
        }
    }
}
