/*
 * Room insertion adapter that writes a LightRecord as a ZalveVioPreset row, where a version of 0
 * leaves the id NULL.
 */
package app.dao;

import app.model.LightRecord;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertZalveVioPresetStatement extends EntityInsertionAdapter {
    public InsertZalveVioPresetStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // nullif(?, 0) turns a bound 0 into NULL. A record with version 0 inserts with a NULL
        // `id`, while version 7 is written as 7. INSERT OR REPLACE then overwrites any row the new
        // one conflicts with.
        return "INSERT OR REPLACE INTO `ZalveVioPreset` (`id`,`rock_light_id`,`rock_light_address`,`name`,`info_data`,`group_data`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // The binding order matches the column list: version, zalveVioId, zalveVioAddress, then
        // settings into `name`, mapJson into `info_data` and listJson into `group_data`. Each null
        // string is bound as SQL NULL rather than as text.
        LightRecord value = (LightRecord) o;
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
    }
}
