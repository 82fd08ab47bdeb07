/*
 * Runs one of two deferred actions chosen by kind, and the meaning of target, extra and extra2
 * depends on that choice. Kind 0, used by ErrorRetryConsumer, restarts a scan for the address with
 * reconnect set to true. Every other kind treats target as the device, extra as the manager and
 * extra2 as a DeviceConfig. Unless the address is blocked, it takes the first emission of the
 * device query for the KEYPAD_WITH_GHOST_BOX and GHOST_BOX_CONTROLLER types, maps it with the
 * address and config, and completes through a FragmentCallback built on the device DAO.
 */
package com.zennolia.projectx.manager;

import android.content.Context;

import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import java.util.Objects;

import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceConfig;
import app.dao.DeviceDao;
import app.state.FragmentCallback;
import encoding.ActionType;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableElementAtMaybe;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeFlatMapCompletable;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeMap;
import io.reactivex.rxjava3.schedulers.Schedulers;

public final class DeferredActionRunnable implements Runnable
{
    /**
     * 0 selects the scan restart; any other value selects the database branch.
     */
    public final int kind;
    public final Object target;
    public final Object extra;
    public final String address;
    public final Object extra2;

    public DeferredActionRunnable(final int kind, final String address, final Object target, final Object extra, final Object extra2)
    {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
        this.address = address;
        this.extra2 = extra2;
    }

    @Override
    public final void run()
    {
        final String address = this.address;
        final Object extra2 = this.extra2;
        final Object extra = this.extra;
        final Object target = this.target;

        switch (kind)
        {
            case 0:
                ((ScanResultHandler) target).manager.startScan((Context) extra, address, (byte[]) extra2, true);
                break;
            default:
                final BleDevice device = (CascadeBleDevice) target;
                final CascadeBleDevice.Callback listener = (CascadeBleDevice.Callback) extra;
                final DeviceConfig config = (DeviceConfig) extra2;
                final byte[] DEFAULT_ADDRESS = CascadeBleDevice.DEFAULT_ADDRESS;
                // The same extra object serves as both callback and manager, so it must be a
                // DeviceManager.
                final DeviceManager manager = (DeviceManager) listener;
                device.getAddress2();
                Objects.toString(config);
                ActionType.trace();

                if (!manager.blockedAddresses.contains(address))
                {
                    final AppDatabase database = manager.database;
                    final DeviceDao dao = database.deviceDao();
                    final Flowable query = dao
                        .observeDevices(DeviceType.KEYPAD_WITH_GHOST_BOX, DeviceType.GHOST_BOX_CONTROLLER)
                        .subscribeOn(Schedulers.io());
                    // Takes element 0 of the query; if the Flowable completes without emitting,
                    // the Maybe is empty and neither the mapper nor the update runs.
                    final FlowableElementAtMaybe source = new FlowableElementAtMaybe<>(query, 0);
                    final androidx.fragment.app.g_2 mapper = new androidx.fragment.app.g_2(9, address, config);
                    final MaybeMap mapped = new MaybeMap<>(source, mapper);
                    final DeviceDao updateDao = database.deviceDao();
                    final FragmentCallback callback = new FragmentCallback(updateDao, 13);
                    new MaybeFlatMapCompletable<>(mapped, callback).subscribe();
                }
                break;
        }
    }
}
