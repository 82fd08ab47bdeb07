/*
 * Exposes the single-row General table as Rx streams. Writes are Completables that run a callable
 * when subscribed, and reads are Room queries wrapped as Flowables over the General table. The
 * insert statement and the UPDATE statement are built once in the constructor and shared with the
 * callables, which reach them through the dao reference passed in.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import app.model.Selection;
import app.rx2.RoomRx;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

/**
 * Room implementation of the General table DAO. The table holds one row, id 0, whose vehicle_id
 * is the selected vehicle (-1 when none is selected).
 */
public final class GeneralDao extends DeviceSettingsSource {
    public final RoomDatabase database;

    public final InsertGeneralStatement insertGeneralStatement;

    public final SharedSQLiteStatement deleteGeneralStatement;

    public GeneralDao(final RoomDatabase database) {
        this.database = database;
        this.insertGeneralStatement = new InsertGeneralStatement(database);
        // Despite the field name, this statement is an UPDATE without a WHERE clause, so it
        // rewrites vehicle_id on every row. With the single row kept here, that value is the
        // selected id.
        this.deleteGeneralStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE General SET vehicle_id = ?";
            }
        };
    }

    @Override
    public Completable setSelectedId(final int id) {
        // Nothing runs until the Completable is subscribed. fromCallable then calls the callable
        // once per subscription.
        return Completable.fromCallable(new DeleteGeneralByIdCallable(this, id));
    }

    @Override
    public Completable insert(final Selection selection) {
        return Completable.fromCallable(new InsertGeneralCallable(this, selection));
    }

    @Override
    public Flowable selectAll() {
        final String _sql = "SELECT * FROM General";
        // The second argument of acquire is the number of bound parameters. It is zero because the
        // SQL has no placeholders.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RoomRx.createObservable(database, false, new String[]{"General"}, new QueryGeneralsCallable(this, _statement));
    }

    @Override
    public Flowable selectedIndex() {
        final String _sql = "SELECT vehicle_id FROM General";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // selectedIndex and getAll run the same query with the same callable, so both emit the
        // same vehicle_id.
        return RoomRx.createObservable(database, false, new String[]{"General"}, new QueryFirstIntCallable(this, _statement));
    }

    @Override
    public Flowable getAll() {
        final String _sql = "SELECT vehicle_id FROM General";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return RoomRx.createObservable(database, false, new String[]{"General"}, new QueryFirstIntCallable(this, _statement));
    }
}
