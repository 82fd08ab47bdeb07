package app.dao;

import app.model.KeyPad;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteAccessoriesCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final KeyPad[] accessories;
    public DeleteAccessoriesCallable(DeviceDao2 database, KeyPad[] accessories)
    {
        this.database = database;
        this.accessories = accessories;
    }
    /**
     * l() runs only if the call on keyPadInfoUpdateAdapter returns normally. j() always runs in
     * finally.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.keyPadInfoUpdateAdapter.f(accessories);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
