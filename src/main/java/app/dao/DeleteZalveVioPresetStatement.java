/*
 * Room adapter that deletes one ZalveVioPreset row, using a LightRecord's version field as the id
 * key.
 */
package app.dao;

import app.model.LightRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteZalveVioPresetStatement extends EntityDeletionOrUpdateAdapter {
    public DeleteZalveVioPresetStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `ZalveVioPreset` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The id placeholder receives version. For example, a LightRecord with version 12 deletes
        // the row whose id is 12.
        statement.bindLong(1, ((LightRecord) value).version);
    }
}
