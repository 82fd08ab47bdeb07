// Stand-in for datatransport's SQLiteEventStore helpers (Firebase is not served).
package persistence;
import android.database.Cursor;

public final class EventStore {
    private EventStore() {
    }

    /** tryWithCursor */
    public static Object withCursor(Cursor cursor, Operation operation) {
        try {
            return operation.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** Function */
    public interface Operation {
        Object apply(Object input);
    }
}
