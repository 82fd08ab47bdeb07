/*
 * Room insertion adapter that writes a ZalveVioConfig as one ZalveVioInfo row, replacing any
 * conflicting row.
 */
package app.dao;

import app.model.ZalveVioConfig;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertZalveVioInfoStatement extends EntityInsertionAdapter {
    public InsertZalveVioInfoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `ZalveVioInfo` (`rock_light_id`,`rock_light_address`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`version`) VALUES (?,?,?,?,?,?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // bind fills the eight placeholders in column order. The id and address strings come
        // first, with null bound as NULL. Then colorA to colorD go into low_v_recovery,
        // low_v_l_level, low_v_l_time and low_v_ll_level, and mode goes into `version`.
        ZalveVioConfig value = (ZalveVioConfig) o;
        String id = value.zalveVioId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String address = value.zalveVioAddress;
        if (address == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, address);
        }
        statement.bindLong(3, value.colorA);
        statement.bindLong(4, value.colorB);
        statement.bindLong(5, value.colorC);
        statement.bindLong(6, value.colorD);
        // SQLite has no boolean column type, so flag is stored in `low_v_lacking` as 1 for true
        // and 0 for false.
        statement.bindLong(7, value.flag ? 1 : 0);
        statement.bindLong(8, value.mode);
    }
}
