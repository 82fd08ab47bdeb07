/*
 * Room insertion adapter that stores a HeadLight as a HeadLightInfo row, replacing a conflicting
 * row instead of failing.
 */
package app.dao;

import app.model.HeadLight;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class InsertHeadLightInfoStatement extends EntityInsertionAdapter {
    public InsertHeadLightInfoStatement(RoomDatabase database) {
        super(database);
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `HeadLightInfo` (`head_light_id`,`head_light_address`,`ssid`) VALUES (?,?,?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Object o) {
        // Placeholders follow the column list: headLightId goes to `head_light_id`,
        // headLightAddress to `head_light_address`, and label to `ssid`. Each null string is bound
        // as SQL NULL, so a HeadLight with no label stores NULL in `ssid`.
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
    }
}
