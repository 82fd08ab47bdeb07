/*
 * Maps a Boolean from an upstream Rx step to a Single: true short-circuits to Single.just(TRUE),
 * while false runs a mode-1 PairStateTask in the background with the captured manager, device id
 * and addresses, and that task's result becomes the emitted value.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

public final class ConditionalPairFunction implements Function
{
    public final DeviceManager manager;
    public final int deviceId;
    public final String keyPadAddress;
    public final String node0Address;

    public ConditionalPairFunction(final DeviceManager manager, final int deviceId, final String keyPadAddress,
                                   final String node0Address)
    {
        this.manager = manager;
        this.deviceId = deviceId;
        this.keyPadAddress = keyPadAddress;
        this.node0Address = node0Address;
    }

    @Override
    public final Object apply(final Object it)
    {
        final DeviceManager manager = this.manager;
        if ((Boolean) it)
        {
            return Single.just(Boolean.TRUE);
        }
        else
        {
            // The argument order with the int first picks PairStateTask's mode-1 constructor.
            return DeviceManager.runInBackground(new PairStateTask(manager, deviceId, keyPadAddress, node0Address));
        }
    }
}
