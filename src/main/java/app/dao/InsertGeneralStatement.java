/*
 * Room insertion adapter that writes a Selection as one General row, replacing any row it
 * conflicts with.
 */
package app.dao;

import app.model.Selection;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertGeneralStatement extends EntityInsertionAdapter {
    public InsertGeneralStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `General` (`id`,`vehicle_id`) VALUES (?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // index fills `id` and pending fills `vehicle_id`. If `id` is the key, a second insert
        // with index 2 replaces the first row instead of failing.
        Selection value = (Selection) o;
        statement.bindLong(1, value.index);
        statement.bindLong(2, value.pending);
    }
}
