/*
 * Room update adapter that overwrites every column of a ZalveVioInfo row from a ZalveVioConfig,
 * locating the row by its rock_light_id.
 */
package app.dao;

import app.model.ZalveVioConfig;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateZalveVioInfoStatement extends EntityDeletionOrUpdateAdapter {
    public UpdateZalveVioInfoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint failure undo just this statement and raise an error, which a
        // surrounding transaction's caller sees as an exception.
        return "UPDATE OR ABORT `ZalveVioInfo` SET `rock_light_id` = ?,`rock_light_address` = ?,`low_v_recovery` = ?,`low_v_l_level` = ?,`low_v_l_time` = ?,`low_v_ll_level` = ?,`low_v_lacking` = ?,`version` = ? WHERE `rock_light_id` = ?";
    }

    /**
     * Positions 1 to 8 follow the SET column order, and position 9 is the WHERE key. Both read
     * zalveVioId, so this update can never change a row's key.
     */
    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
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
        // colorA to colorD land in low_v_recovery, low_v_l_level, low_v_l_time and low_v_ll_level,
        // the same mapping the insert adapter uses.
        statement.bindLong(3, value.colorA);
        statement.bindLong(4, value.colorB);
        statement.bindLong(5, value.colorC);
        statement.bindLong(6, value.colorD);
        // flag becomes 1 or 0 in low_v_lacking, and mode goes into the version column.
        statement.bindLong(7, value.flag ? 1 : 0);
        statement.bindLong(8, value.mode);
        String id2 = value.zalveVioId;
        // When zalveVioId is null, the WHERE clause compares with NULL, which is never true, so no
        // row is updated.
        if (id2 == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, id2);
        }
    }
}
