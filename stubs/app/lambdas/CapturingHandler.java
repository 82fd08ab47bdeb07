// Stand-in for datatransport's SQLiteEventStore metadata lambda (Firebase is not served): reads
package app.lambdas;
// (event_id, name, value) rows into the map of event id to its set of metadata entries.
import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import app.horizon.async.EventDatabase;

public final class CapturingHandler implements EventDatabase.Step<Cursor, Object> {
    public final Map map;
    public final int kind;

    public CapturingHandler(Map map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(id);
            if (set == null) {
                set = new HashSet();
                map.put(id, set);
            }
            set.add(new EventDatabase.MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
