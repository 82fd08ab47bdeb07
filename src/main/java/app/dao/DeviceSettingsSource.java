/*
 * Abstract contract for a device settings store: writes return a Completable, and reads return
 * Flowable streams whose storage subclasses supply.
 */
package app.dao;

import app.model.Selection;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

public abstract class DeviceSettingsSource {
    public abstract Completable setSelectedId(int id);

    public abstract Completable insert(Selection selection);

    public abstract Flowable selectAll();

    public abstract Flowable selectedIndex();

    public abstract Flowable getAll();
}
