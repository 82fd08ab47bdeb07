/*
 * Handles a failed reconnect action: it disconnects the connection, then schedules a kind-0
 * DeferredActionRunnable that asks the manager to scan for the same address again with reconnect
 * set.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.functions.Consumer;
import android.content.Context;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;

import app.ble.cascade.CascadeBleDevice;

public final class ErrorRetryConsumer implements Consumer
{
    public final ScanResultHandler callback;
    public final CascadeBleDevice connection;
    public final Context context;
    public final String address;
    public final byte[] payload;

    public ErrorRetryConsumer(final ScanResultHandler callback, final CascadeBleDevice connection,
                              final Context context, final String address, final byte[] payload)
    {
        this.callback = callback;
        this.connection = connection;
        this.context = context;
        this.address = address;
        this.payload = payload;
    }

    @Override
    public final void accept(final Object it)
    {
        final Context context = this.context;
        final String address = this.address;
        final byte[] payload = this.payload;

        connection.disconnect2();
        // The error arrives on an io thread because ConnectResultConsumer observes on io before
        // doOnError, so subscribeOn moves the scan restart onto the Android main thread.
        Completable.fromRunnable(new DeferredActionRunnable(0, address, callback, context, payload)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
    }
}
