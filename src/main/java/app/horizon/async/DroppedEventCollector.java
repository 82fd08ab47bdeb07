/*
 * Walks a cursor of rows holding an int in column 0 and a string in column 1 and reports each row
 * to the store's d method with a reason picked by kind: 0 gives MESSAGE_TOO_OLD, any other value
 * MAX_RETRIES_REACHED. An empty cursor produces no calls, and apply always returns null, so its
 * effect lies wholly in the calls to d.
 */
package app.horizon.async;

import android.database.Cursor;

import app.horizon.async.q_2;

public final class DroppedEventCollector implements q_2.a_2 {
    public final int kind;
    public final q_2 store;

    public DroppedEventCollector(q_2 store, int kind) {
        this.kind = kind;
        this.store = store;
    }

    @Override // q_2.a_2
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                Cursor cursor = (Cursor) obj;
                while (cursor.moveToNext()) {
                    int id = cursor.getInt(0);
                    String string = cursor.getString(1);
                    this.store.d(id, c4.c_2.a_2.MESSAGE_TOO_OLD, string);
                }
                return null;
            default:
                Cursor cursor2 = (Cursor) obj;
                while (cursor2.moveToNext()) {
                    int id2 = cursor2.getInt(0);
                    String string2 = cursor2.getString(1);
                    this.store.d(id2, c4.c_2.a_2.MAX_RETRIES_REACHED, string2);
                }
                return null;
        }
    }
}
