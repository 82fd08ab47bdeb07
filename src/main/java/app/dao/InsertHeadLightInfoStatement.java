package app.dao;

import app.model.HeadLight;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class InsertHeadLightInfoStatement extends d_2 {
    public InsertHeadLightInfoStatement(i_2 database) {
        super(database, 1);
    }

    /**
     * An existing head_light_id is replaced rather than rejected.
     */
    @Override
    public String c() {
        return "INSERT OR REPLACE INTO `HeadLightInfo` (`head_light_id`,`head_light_address`,`ssid`) VALUES (?,?,?)";
    }

    /**
     * label fills ssid. Each null string goes through A instead of q.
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
    }
}
