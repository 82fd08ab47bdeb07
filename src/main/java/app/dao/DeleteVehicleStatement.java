/*
 * Room adapter that removes the Vehicle row whose integer id matches a VehicleProfile's id field.
 */
package app.dao;

import app.model.VehicleProfile;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class DeleteVehicleStatement extends EntityDeletionOrUpdateAdapter {
    public DeleteVehicleStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `Vehicle` WHERE `id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object value) {
        // The id is bound as a long to the single placeholder. For example, id 3 runs the delete
        // with `id` = 3.
        statement.bindLong(1, ((VehicleProfile) value).id);
    }
}
