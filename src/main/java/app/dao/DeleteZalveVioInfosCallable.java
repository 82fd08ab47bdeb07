package app.dao;

import app.model.ZalveVioConfig;

import s1.i_2;

import java.util.concurrent.Callable;

public final class DeleteZalveVioInfosCallable implements Callable<Void> {
    public final DeviceDao2 database;
    public final ZalveVioConfig[] zalveVioInfos;
    public DeleteZalveVioInfosCallable(DeviceDao2 database, ZalveVioConfig[] zalveVioInfos)
    {
        this.database = database;
        this.zalveVioInfos = zalveVioInfos;
    }
    /**
     * l() runs only if the call on zalveVioInfoUpdateAdapter returns normally. j() always runs in
     * finally.
     */
    @Override
    public Void call() throws Exception {
        i_2 database = this.database.database;
        database.c();
        try {
            this.database.zalveVioInfoUpdateAdapter.f(zalveVioInfos);
            database.l();
            return null;
        } finally {
            database.j();
        }
    }
}
