package app.dao;

import app.model.DeviceInfo;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class DeleteDeviceStatement extends d_2 {
    public DeleteDeviceStatement(i_2 database) {
        super(database, 0);
    }

    /**
     * The single placeholder is the device's string key. A null key takes the A branch and a
     * non-null key takes the q branch.
     */
    @Override
    public String c() {
        return "DELETE FROM `Device` WHERE `id` = ?";
    }

    @Override
    public void e(f_2 statement, Object value) {
        String id = ((DeviceInfo) value).key;
        if (id == null) {
            statement.A(1);
        } else {
            statement.q(1, id);
        }
    }
}
