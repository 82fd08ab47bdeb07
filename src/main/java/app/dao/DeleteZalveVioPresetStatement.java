package app.dao;

import app.model.LightRecord;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class DeleteZalveVioPresetStatement extends d_2 {
    public DeleteZalveVioPresetStatement(i_2 database) {
        super(database, 0);
    }

    /**
     * The preset row is matched on its id column, which is filled from the record's version.
     */
    @Override
    public String c() {
        return "DELETE FROM `ZalveVioPreset` WHERE `id` = ?";
    }

    @Override
    public void e(f_2 statement, Object value) {
        statement.X(1, ((LightRecord) value).version);
    }
}
