/*
 * Room update adapter that rewrites all columns of a ZalveVioPreset row from a LightRecord,
 * finding the row by the record's version used as its id.
 */
package app.dao;

import app.model.LightRecord;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateZalveVioPresetStatement extends EntityDeletionOrUpdateAdapter {
    public UpdateZalveVioPresetStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // There is no nullif here, unlike the insert adapter, so a record with version 0 looks for
        // a row whose id is 0 rather than one with a NULL id.
        return "UPDATE OR ABORT `ZalveVioPreset` SET `id` = ?,`rock_light_id` = ?,`rock_light_address` = ?,`name` = ?,`info_data` = ?,`group_data` = ? WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        LightRecord value = (LightRecord) o;
        // version fills both `id` in the SET list and the WHERE key at position 7. A record with
        // version 5 updates row 5 and leaves its id at 5.
        statement.bindLong(1, value.version);
        String id = value.zalveVioId;
        if (id == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, id);
        }
        String address = value.zalveVioAddress;
        if (address == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, address);
        }
        // settings maps to `name`, mapJson to `info_data` and listJson to `group_data`. Null
        // strings are bound as SQL NULL.
        String name = value.settings;
        if (name == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, name);
        }
        String info = value.mapJson;
        if (info == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, info);
        }
        String groups = value.listJson;
        if (groups == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, groups);
        }
        statement.bindLong(7, value.version);
    }
}
