/*
 * Rx Action that loads the record for id from the device DAO, stores name in its settings field
 * and upserts it back. Both DAO calls block the thread that runs the action until they finish.
 */
package com.zennolia.projectx.manager;

import app.model.LightRecord;
import io.reactivex.rxjava3.functions.Action;
import com.zennolia.projectx.db.AppDatabase;

public final class DeviceRenameTask
        implements Action
{
    public final DeviceManager service;
    public final int id;
    public final String name;
    
    public
    DeviceRenameTask (int key, DeviceManager service, String name)
    {
        this.service = service;
        id = key;
        this.name = name;
    }
    
    @Override
    public
    void run ()
    {
        AppDatabase database=service.database;
        LightRecord light= (LightRecord) database.deviceDao ().getPreset(id).blockingFirst();
        light.settings=name;
        database.deviceDao ().upsert(light).blockingAwait();
    }
}
