package app.dao;

import app.model.VehicleProfile;

import s1.d_2;
import s1.i_2;
import x1.f_2;

public final class DeleteVehicleStatement extends d_2 {
    public DeleteVehicleStatement(i_2 database) {
        super(database, 0);
    }

    @Override
    public String c() {
        return "DELETE FROM `Vehicle` WHERE `id` = ?";
    }

    /**
     * The row is matched on the integer id alone, and no other vehicle field is read.
     */
    @Override
    public void e(f_2 statement, Object value) {
        statement.X(1, ((VehicleProfile) value).id);
    }
}
