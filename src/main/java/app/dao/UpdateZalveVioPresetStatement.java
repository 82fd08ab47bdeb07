package app.dao;

import app.model.LightRecord;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class UpdateZalveVioPresetStatement extends d_2 {
    public UpdateZalveVioPresetStatement(i_2 database) {
        super(database, 0);
    }

    /**
     * With OR ABORT, a constraint violation stops only this statement.
     */
    @Override
    public String c() {
        return "UPDATE OR ABORT `ZalveVioPreset` SET `id` = ?,`rock_light_id` = ?,`rock_light_address` = ?,`name` = ?,`info_data` = ?,`group_data` = ? WHERE `id` = ?";
    }

    /**
     * Positions 1 and 7 both take version, so the id column is set to the value it is matched on.
     * The name, info_data and group_data columns take settings, mapJson and listJson.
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
        statement.X(7, value.version);
    }
}
