/*
 * Rx Action that, depending on mode, either writes a keypad's stored configuration to a Cascade
 * BLE device or prunes group entries. Both paths first load the keypad row for slot and address
 * with a blocking DAO call. restore builds the engine config, key statuses and encoded node
 * states, then writes them in that order to the device returned by requireDevice. remove compares
 * the group stored under key in groupsByAddress with the paired light states.
 */
package com.zennolia.projectx.manager;

import app.ble.cascade.CascadeBleDevice;
import app.device.DeviceStatus;
import app.device.EngineConfig;
import app.model.KeyPad;
import app.model.LightState;
import io.reactivex.rxjava3.functions.Action;
import relation.DeviceListResponse;
import types.DeviceGroup;
import types.PairState;

import java.util.ArrayList;
import java.util.List;

public final class DeviceTask
        implements Action
{
    public final int mode,slot;
    public final DeviceManager service;
    public final String key,address;
    
    public
    DeviceTask (int slot, int mode, DeviceManager service, String address, String key)
    {
        this.mode=mode;
        this.service = service;
        this.slot=slot;
        this.address = address;
        this.key=key;
    }
    
    @Override
    public
    void run ()
            throws Throwable
    {
        /* mode 0 prunes the group, any other mode restores the device */
        switch (mode)
        {
            case 0:
                remove ();
                break;
            default:
                restore ();
                break;
        }
    }
    private void
    restore ()
            throws Throwable
    {
        
        DeviceListResponse     model = service.database.deviceDao ().getKeypad (slot,address).blockingGet ();
        KeyPad        local =model.keyPad;
        // Each stored KeyPad value is copied into its EngineConfig slot, and all three refresh
        // flags are set to true along with them.
        EngineConfig engine=new EngineConfig ();
        engine.engineOffEnable=local.backlightOn;
        engine.engineOffTimeout=local.colorR;
        engine.engineOffRefresh=true;
        engine.lowVRecovery=local.colorG;
        engine.lowVLLevel=local.colorB;
        engine.lowVLTime=local.colorW;
        engine.lowVLlLevel=local.brightness;
        engine.lowVProtectionRefresh=true;
        engine.backlightBrightness=local.maxBrightness;
        engine.unset=false;
        engine.backlightRefresh=true;
        DeviceStatus[] status= DeviceManager.toStatusArray (model, model.lightStates);
    
        byte[] state= DeviceManager.encodeNodeStates (model);
    
        CascadeBleDevice device = service.requireDevice (key, address);
    
        // The writes run in sequence and the first non-null error is thrown, so a failed config
        // write skips the key-state and data writes.
        Exception err = (Exception) device.writeConfig(address, engine).error;
        if (err != null)
            throw err;
    
        err = (Exception) device.writeKeyStates(address, status).error;
        if (err != null)
            throw err;
    
        err = (Exception) device.writeData(address, state).error;
        if (err != null)
            throw err;
    }
    
    private void
    remove ()
            throws Throwable
    {
        /* remove dangling group entries */
        DeviceListResponse   model = service.database.deviceDao ().getKeypad (slot,address).blockingGet ();
        // Names of paired light states that have a ghostName make up the keep list; unpaired
        // states and null names are ignored.
        List<String> valid =new ArrayList<> ();
        DeviceGroup groups;
        for (LightState item : model.lightStates)
        {
            if (item.pairState==PairState.STATE_PAIRED)
            {
                if (item.ghostName != null)
                {
                    valid.add(item.ghostName);
                }
            }
        }
    
        List<String> dangling = new ArrayList <>();
        groups = service.groupsByAddress.get(key);
        if (groups != null) {
            for (String device: new ArrayList <> (groups.nodes.keySet()))
            {
                // The node at address is always kept, and every other node missing from the keep
                // list is collected. With nodes A, B, C, address A and keep list [B], only C is
                // removed.
                if (!device.equals(address) && !valid.contains(device)) {
                    dangling.add(device);
                }
            }
        }
        // Removals run one at a time and each blocks until it is done; an error thrown by one
        // stops the rest.
        for (String device: dangling)
            service.removeFromGroup( key, device).blockingAwait();
        
    }
}
