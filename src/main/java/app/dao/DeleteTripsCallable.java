/*
 * Hands an array of ZalveVioState values to the DeviceDao2's ZalveVioState update adapter inside
 * one Room transaction, through a Callable whose result is null.
 */
package app.dao;

import app.model.ZalveVioState;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteTripsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final ZalveVioState[] trips;
    public DeleteTripsCallable(DeviceDao2 database, ZalveVioState[] trips)
    {
        this.database = database;
        this.trips = trips;
    }
    /**
     * l() runs only if zalveVioGroupUpdateAdapter returns normally. j() always runs in finally.
     */
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            // handleMultiple executes the adapter's statement once per element. An exception here
            // leaves the transaction unmarked, so endTransaction undoes the changes already made
            // for earlier elements.
            this.database.__updateAdapterOfZalveVioState.handleMultiple(trips);
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
