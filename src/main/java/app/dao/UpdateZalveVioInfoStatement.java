package app.dao;

import app.model.ZalveVioConfig;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class UpdateZalveVioInfoStatement extends d_2 {
    public UpdateZalveVioInfoStatement(i_2 database) {
        super(database, 0);
    }

    /**
     * With UPDATE OR ABORT, a constraint violation stops this statement and undoes its own
     * changes.
     */
    @Override
    public String c() {
        return "UPDATE OR ABORT `ZalveVioInfo` SET `rock_light_id` = ?,`rock_light_address` = ?,`low_v_recovery` = ?,`low_v_l_level` = ?,`low_v_l_time` = ?,`low_v_ll_level` = ?,`low_v_lacking` = ?,`version` = ? WHERE `rock_light_id` = ?";
    }

    /**
     * Positions 1 to 8 follow the SET column order, and position 9 is the WHERE key. Both read
     * zalveVioId, so this update can never change a row's key.
     */
    @Override
    public void e(f_2 statement, Object o) {
        ZalveVioConfig value = (ZalveVioConfig) o;
        String id = value.zalveVioId;
        if (id == null) {
            statement.A(1);
        } else {
            statement.q(1, id);
        }
        String address = value.zalveVioAddress;
        if (address == null) {
            statement.A(2);
        } else {
            statement.q(2, address);
        }
        // colorA to colorD fill low_v_recovery through low_v_ll_level, in that order.
        statement.X(3, value.colorA);
        statement.X(4, value.colorB);
        statement.X(5, value.colorC);
        statement.X(6, value.colorD);
        // low_v_lacking is stored as 1 or 0.
        statement.X(7, value.flag ? 1 : 0);
        statement.X(8, value.mode);
        String id2 = value.zalveVioId;
        if (id2 == null) {
            statement.A(9);
        } else {
            statement.q(9, id2);
        }
    }
}
