package com.zennolia.projectx.manager;

import android.content.Context;

import app.ble.cascade.CascadeBleDevice;

/**
 * On an error, drops the connection and then schedules a rescan of the same address with reconnect
 * set.
 */
public final class ErrorRetryConsumer implements ya.b_2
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
    public final void b(final Object it)
    {
        final Context context = this.context;
        final String address = this.address;
        final byte[] payload = this.payload;

        // Disconnects before the rescan so the new scan does not start while the old link is still
        // up.
        connection.disconnect();
        va.a_2.m(new DeferredActionRunnable(0, address, callback, context, payload)).s(ua.c_2.a()).q();
    }
}
