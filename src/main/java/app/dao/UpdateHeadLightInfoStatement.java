/*
 * Room update adapter that rewrites a HeadLightInfo row's three columns from a HeadLight, matching
 * the row by its head_light_id.
 */
package app.dao;

import app.model.HeadLight;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class UpdateHeadLightInfoStatement extends EntityDeletionOrUpdateAdapter {
    public UpdateHeadLightInfoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        // With UPDATE OR ABORT, a constraint violation undoes only this statement's change and
        // raises an error. Earlier work in an enclosing transaction is left for the caller to
        // commit or roll back.
        return "UPDATE OR ABORT `HeadLightInfo` SET `head_light_id` = ?,`head_light_address` = ?,`ssid` = ? WHERE `head_light_id` = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        HeadLight value = (HeadLight) o;
        String id = value.headLightId;
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, id);
        }
        String address = value.headLightAddress;
        if (address == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, address);
        }
        String ssid = value.label;
        if (ssid == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, ssid);
        }
        // Position 4 reads headLightId again, so the key written is the key matched and stays
        // unchanged. A null id binds NULL here, which matches no row, so nothing is updated.
        String id2 = value.headLightId;
        if (id2 == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, id2);
        }
    }
}
