package app.dao;

import app.model.LightRecord;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class InsertZalveVioPresetStatement extends d_2 {
    public InsertZalveVioPresetStatement(i_2 database) {
        super(database, 1);
    }

    /**
     * nullif(?, 0) turns a version of 0 into NULL for the id column, and any other value is
     * written as given. OR REPLACE swaps out a row whose key already exists.
     */
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `ZalveVioPreset` (`id`,`rock_light_id`,`rock_light_address`,`name`,`info_data`,`group_data`) VALUES (nullif(?, 0),?,?,?,?,?)";
    }

    /**
     * The binding order matches the update statement, without its trailing WHERE key.
     */
    @Override
    public void e(f_2 statement, Object o) {
        LightRecord value = (LightRecord) o;
        statement.X(1, value.version);
        String id = value.zalveVioId;
        if (id == null) {
            statement.A(2);
        } else {
            statement.q(2, id);
        }
        String address = value.zalveVioAddress;
        if (address == null) {
            statement.A(3);
        } else {
            statement.q(3, address);
        }
        String name = value.settings;
        if (name == null) {
            statement.A(4);
        } else {
            statement.q(4, name);
        }
        String info = value.mapJson;
        if (info == null) {
            statement.A(5);
        } else {
            statement.q(5, info);
        }
        String groups = value.listJson;
        if (groups == null) {
            statement.A(6);
        } else {
            statement.q(6, groups);
        }
    }
}
