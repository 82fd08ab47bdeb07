package app.dao;

import app.model.ZalveVioConfig;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class InsertZalveVioInfoStatement extends d_2 {
    public InsertZalveVioInfoStatement(i_2 database) {
        super(database, 1);
    }

    /**
     * Inserting an existing rock_light_id replaces that row instead of failing.
     */
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `ZalveVioInfo` (`rock_light_id`,`rock_light_address`,`low_v_recovery`,`low_v_l_level`,`low_v_l_time`,`low_v_ll_level`,`low_v_lacking`,`version`) VALUES (?,?,?,?,?,?,?,?)";
    }

    /**
     * There are eight placeholders in column order. colorA to colorD fill the four low_v columns,
     * and flag is stored as 1 or 0.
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
        statement.X(3, value.colorA);
        statement.X(4, value.colorB);
        statement.X(5, value.colorC);
        statement.X(6, value.colorD);
        statement.X(7, value.flag ? 1 : 0);
        statement.X(8, value.mode);
    }
}
