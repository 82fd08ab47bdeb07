/*
 * Rx Action that sets both LED channels of the device at address to GLOW or OFF, depending on
 * glow, passing the same extra arguments 1 and 10 for each channel. It sends the config with
 * writeStatus. A non-null error from the write is rethrown from run.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceConfig;
import io.reactivex.rxjava3.functions.Action;
import types.LedMode;

public final class LedGlowTask
        implements Action
{
    public final boolean glow;
    public final String address;
    public final DeviceManager service;
    
    public
    LedGlowTask (DeviceManager service, String address,boolean glow)
    {
        this.glow=glow;
        this.service = service;
        this.address = address;
    }
    
    @Override
    public
    void run ()
            throws Throwable
    {
        DeviceManager service=this.service;
        String key = null;
        CascadeBleDevice device = service.requireDevice (key,address);
        LedMode mode=glow ? LedMode.GLOW : LedMode.OFF;
        DeviceConfig.Builder builder = new DeviceConfig.Builder ();
        builder.setChannel1Mode(mode, 1, 10);
        builder.setChannel2Mode(mode, 1, 10);
        Exception err = (Exception) device.writeStatus(builder.config, address).error;
        if (err != null)
            throw err;
    }
}
