package app.dao;

import app.model.LightRecord;

import s1.i_2;

import java.util.concurrent.Callable;

public final class InsertZalveVioPresetsCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final LightRecord[] zalveVioPresets;
    public InsertZalveVioPresetsCallable(DeviceDao2 database, LightRecord[] zalveVioPresets)
    {
        this.database = database;
        this.zalveVioPresets = zalveVioPresets;
    }
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.zalveVioPresetInsertionAdapter.g(zalveVioPresets);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
