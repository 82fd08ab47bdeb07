package app.dao;

import app.model.HeadLight;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class UpdateHeadLightInfoStatement extends d_2 {
    public UpdateHeadLightInfoStatement(i_2 database) {
        super(database, 0);
    }

    /**
     * Position 4 is the WHERE key.
     */
    @Override
    public String c() {
        return "UPDATE OR ABORT `HeadLightInfo` SET `head_light_id` = ?,`head_light_address` = ?,`ssid` = ? WHERE `head_light_id` = ?";
    }

    /**
     * Both position 1 and position 4 read headLightId, so the key never changes. The ssid column
     * is filled from label, and each null string takes the A branch.
     */
    @Override
    public void e(f_2 statement, Object o) {
        HeadLight value = (HeadLight) o;
        String id = value.headLightId;
        if (id == null) {
            statement.A(1);
        } else {
            statement.q(1, id);
        }
        String address = value.headLightAddress;
        if (address == null) {
            statement.A(2);
        } else {
            statement.q(2, address);
        }
        String ssid = value.label;
        if (ssid == null) {
            statement.A(3);
        } else {
            statement.q(3, ssid);
        }
        String id2 = value.headLightId;
        if (id2 == null) {
            statement.A(4);
        } else {
            statement.q(4, id2);
        }
    }
}
