/*
 * Reacts to a Boolean connect outcome for one address. On true it binds the connection to the
 * manager as handle and listener and gives it a StreamStateTask config. A reconnect then runs a
 * TaskCallbackDispatcher action on the io scheduler, with ErrorRetryConsumer handling failure,
 * while a first connect reports STATE_CONNECTED at once. On false it starts another scan, but only
 * while the manager still lists the address in devices.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Context;

import com.zennolia.projectx.model.DeviceState;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import app.ble.cascade.CascadeBleDevice;
import app.auth.callback.TaskCallbackDispatcher;
import app.camera.task.StreamStateTask;

public final class ConnectResultConsumer implements Consumer
{
    public final ScanResultHandler callback;
    public final CascadeBleDevice connection;
    public final boolean reconnect;
    public final String address;
    public final Context context;
    public final byte[] payload;

    public ConnectResultConsumer(final ScanResultHandler callback, final CascadeBleDevice connection,
                                 final boolean reconnect, final String address, final Context context,
                                 final byte[] payload)
    {
        this.callback = callback;
        this.connection = connection;
        this.reconnect = reconnect;
        this.address = address;
        this.context = context;
        this.payload = payload;
    }

    @Override
    public final void accept(final Object it)
    {
        final Context context = this.context;
        final String address = this.address;
        final byte[] payload = this.payload;

        final DeviceManager manager = callback.manager;
        if ((Boolean) it)
        {
            final CascadeBleDevice value = connection;
            value.handle = manager;
            value.config = new StreamStateTask(callback, reconnect, address, value);
            value.listener = manager;

            if (reconnect)
            {
                final TaskCallbackDispatcher action = new TaskCallbackDispatcher(13, value, address);
                // Because observeOn(io) comes before doOnError, ErrorRetryConsumer runs on an io
                // thread; the empty error handler in subscribe keeps the already handled error
                // from reaching RxJava's global error hook.
                Completable.create(action).observeOn(Schedulers.io()).doOnError(new ErrorRetryConsumer(callback, value, context, address, payload)).subscribe(() -> { }, error -> { });
            }
            else
            {
                manager.notifyDeviceState(address, DeviceState.STATE_CONNECTED);
            }
        }
        else
        {
            // Without this check, a device dropped from devices would be scanned for again.
            if (manager.devices.containsKey(address))
            {
                manager.startScan(context, address, payload, reconnect);
            }
        }
    }
}
