package app.dao;

import app.model.LightRecord;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteZalveVioPresetBatchCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightRecord[] zalveVioPresetBatch;
    public DeleteZalveVioPresetBatchCallable(DeviceDao2 database, LightRecord[] zalveVioPresetBatch)
    {
        this.database = database;
        this.zalveVioPresetBatch = zalveVioPresetBatch;
    }
    /**
     * l() runs only if the call on zalveVioPresetUpdateAdapter returns normally. j() always runs
     * in finally, whether it succeeds or throws.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.zalveVioPresetUpdateAdapter.f(zalveVioPresetBatch);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
