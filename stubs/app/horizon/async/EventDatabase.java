// Stand-in for datatransport's SQLiteEventStore (Firebase is not served): events are never stored
package app.horizon.async;
// here, so loading finds none.
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import app.events.QuerySpec;

public final class EventDatabase {
    public final QueryOptions config;

    public EventDatabase(QueryOptions config) {
        this.config = config;
    }

    /** loadEvents: the events of the context, at most limit. */
    public ArrayList loadEvents(SQLiteDatabase db, QuerySpec spec, int limit) {
        return new ArrayList();
    }

    /** tryWithCursor */
    public static <T> T withCursor(Cursor cursor, Step<Cursor, T> step) {
        try {
            return step.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Function */
    public interface Step<I, O> {
        O apply(I input);
    }

    /** Metadata */
    public static final class MetadataEntry {
        public final String key;
        public final String value;

        public MetadataEntry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
