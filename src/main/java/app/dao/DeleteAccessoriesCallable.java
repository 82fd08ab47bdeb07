/*
 * Applies the KeyPad update adapter held by a DeviceDao2 to an array of KeyPad values within one
 * Room transaction, and returns null from call.
 */
package app.dao;

import app.model.KeyPad;

import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public final class DeleteAccessoriesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final KeyPad[] accessories;
    public DeleteAccessoriesCallable(DeviceDao2 database, KeyPad[] accessories)
    {
        this.database = database;
        this.accessories = accessories;
    }
    @Override
    public Void call() throws Exception {
        RoomDatabase database = this.database.__db;
        database.beginTransaction();
        try {
            this.database.__updateAdapterOfKeyPad.handleMultiple(accessories);
            // This line is reached only after handleMultiple returns, so if any element throws,
            // endTransaction in finally rolls back the changes already made for earlier elements.
            database.setTransactionSuccessful();
            return null;
        } finally {
            database.endTransaction();
        }
    }
}
