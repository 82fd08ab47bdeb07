package app.dao;

import app.model.LightRecord;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteZalveVioPresetsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightRecord[] zalveVioPresets;
    public DeleteZalveVioPresetsCallable(DeviceDao2 database, LightRecord[] zalveVioPresets)
    {
        this.database = database;
        this.zalveVioPresets = zalveVioPresets;
    }
    /**
     * l() is reached only when the delete returns normally. j() runs in finally on success or
     * exception.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.deleteZalveVioPresetAdapter.f(zalveVioPresets);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
