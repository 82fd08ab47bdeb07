/*
 * Room adapter that deletes a Device row by its text id, taking the id from a DeviceInfo's key
 * field.
 */
package app.dao;

import app.model.DeviceInfo;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteDeviceStatement extends EntityDeletionOrUpdateAdapter {
    public DeleteDeviceStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Device` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        String id = ((DeviceInfo) value).key;
        // A null key is bound as SQL NULL, and `id` = NULL is never true, so such a DeviceInfo
        // deletes no row.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
    }
}
