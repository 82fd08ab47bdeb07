/*
 * Turns the Integer[] of key indexes produced by a device step into a Completable that saves the
 * visible flag on those keys through KeyPadFlagSaver.
 */
package com.zennolia.projectx.manager;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.functions.Function;

public final class PostSaveFunction implements Function {
    public final DeviceManager deviceManager;
    public final int deviceId;
    public final String address;
    public final boolean visible;

    public PostSaveFunction(DeviceManager deviceManager, int deviceId, String address, boolean visible) {
        this.deviceManager = deviceManager;
        this.deviceId = deviceId;
        this.address = address;
        this.visible = visible;
    }

    @Override
    public final Object apply(Object o) {
        int deviceId = this.deviceId;
        String address = this.address;
        boolean visible = this.visible;
        // The input must be an Integer[], as returned by KeyPadConfigApplier, KeyPadMasterAssigner
        // and KeyPadModeCalculator; anything else fails with ClassCastException.
        Integer[] keyIndexes = (Integer[]) o;
        DeviceManager deviceManager = this.deviceManager;
        // fromRunnable defers the blocking database work until the Completable is subscribed.
        return Completable.fromRunnable(new KeyPadFlagSaver(deviceId, deviceManager, address, visible, keyIndexes));
    }
}
