/*
 * Builds the add-device lists by merging stored device states for one keypad with live BLE scan
 * results. The constructor subscribes to the stored entries for the type code and address. Each
 * scan result batch rebuilds allItems through buildDeviceList, and partitionDevices then splits
 * allItems into matchedItems and unmatchedItems; selectDevice repeats that split after marking a
 * choice. The selection fields are shared state: selectedAddress decides each item's selected flag
 * and selectedMac decides which items count as staged.
 */
package com.zennolia.projectx.ui.add_device;

import android.app.Application;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;

import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.dao.VehicleFilter;
import app.device.DeviceAdvertisement;
import app.model.LightState;
import app.rx2.TaggedCallback;
import app.sensors.BleScanner;
import app.state.TaskHandler;
import app.ui.observers.AddDeviceSearchFragmentArgs;
import app.ui.observers.ObserverDispatcher;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import model.DeviceKind;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import sorting.FileNameComparator;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class AddDeviceViewModel extends AppViewModel
{
    public final AppDatabase database;
    public final MutableLiveData<DeviceListAdapter.DeviceItem> selectedItem = new MutableLiveData<>();
    /**
     * Read by buildDeviceList and isStaged, which compare each ghostName against device addresses.
     */
    public final ArrayList<LightState> savedDevices = new ArrayList<>();
    public final HashSet<String> knownAddresses = new HashSet<>();

    public String selectedAddress = null;
    public DeviceType selectedType = null;
    /**
     * isStaged compares this array by content with each item's macBytes, and items built from
     * saved states carry this same array.
     */
    public byte[] selectedMac = null;
    public boolean selectionPending = false;

    public final MutableLiveData<List<DeviceListAdapter.DeviceItem>> allItems;
    public final MutableLiveData<List<DeviceListAdapter.DeviceItem>> matchedItems;
    public final MutableLiveData<List<DeviceListAdapter.DeviceItem>> unmatchedItems;
    public final DeviceManager deviceManager;
    public final BleScanner scanner;
    public final int typeCode;
    public final String groupName;
    public final int sessionId;

    public final LiveData<Boolean> hasSelection;
    public final Observable<String> messageEvent;
    public final Observable<Void> occupiedEvent;
    public final Observable<Void> bluetoothDisabledEvent;

    public BleScanner.ScanCallback scanCallback;
    
    public final SharedPreferences stagingPrefs;



    public AddDeviceViewModel(Application application, int type, String address, int sessionId)
    {
        super(application);

        database = ((MainApplication)application).getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        scanner = BleScanner.getInstance();
        this.typeCode = type;
        this.groupName = address;
        this.sessionId = sessionId;
        
        allItems = new MutableLiveData<>(Collections.emptyList());
        matchedItems = new MutableLiveData<>(Collections.emptyList());
        unmatchedItems = new MutableLiveData<>(Collections.emptyList());

        final MutableLiveData<DeviceListAdapter.DeviceItem> selectedItemRef = selectedItem;
        VehicleFilter filter = new VehicleFilter(this, 1);

        hasSelection = Transformations.map(selectedItemRef, filter);
        
        messageEvent = i_2.e(AddDeviceViewModel.class, "mMessageEvent");
        occupiedEvent = i_2.e(AddDeviceViewModel.class, "mAddDeviceOccupiedEvent");
        bluetoothDisabledEvent = i_2.e(AddDeviceViewModel.class, "mBluetoothDisabledEvent");
        
        stagingPrefs = getApplication().getSharedPreferences("DeviceStagingName", Context.MODE_PRIVATE);
        
        deviceManager.stateLiveData.observe(this, new ObserverDispatcher(this, 1));
        
        Single stream = database
                .deviceDao()
                .getKeyPadWithKeys(type, address)
                .observeOn(AndroidSchedulers.mainThread());
        TaggedCallback callback = new TaggedCallback(this, 16);
        handlers.CompletableErrorLogger handler = new handlers.CompletableErrorLogger(15);
        ConsumerSingleObserver observer = new ConsumerSingleObserver<>(callback, handler);

        stream.subscribe(observer);

        addDisposable(observer);
    }



    /**
     * Marks one device as chosen: each item whose address equals the chosen address is rebuilt
     * with selected true and every other item with false, then both lists are recomputed.
     */
    public final void selectDevice(DeviceListAdapter.DeviceItem item)
    {
        Objects.requireNonNull(item, "item is null");

        selectedAddress = item.address;
        selectedType = item.deviceType;

        List<DeviceListAdapter.DeviceItem> items = allItems.getValue();
        Objects.requireNonNull(items);
        ArrayList<DeviceListAdapter.DeviceItem> list = new ArrayList<>(items);

        // DeviceItem does not override equals, so indexOf finds only the same instance. An item
        // not found leaves the copy unchanged, but selectedItem is still set and the lists are
        // still repartitioned.
        if (list.indexOf(item) == -1)
        {
            allItems.setValue(list);
            selectedItem.setValue(item);
            partitionDevices();

        } else {
            for (int i = 0; i < list.size(); i++) {
                DeviceListAdapter.DeviceItem deviceItem = list.get(i);
                String str = deviceItem.address;

                String str2 = selectedAddress;
                boolean z = Objects.equals(str2, str);
                // Items are immutable, so each one is replaced by a copy carrying the flag; with
                // selectedAddress X, the item at X gets true and all others get false.
                list.set(i, new DeviceListAdapter.DeviceItem(deviceItem,z));
            }

            allItems.setValue(list);
            selectedItem.setValue(item);
            partitionDevices();
        }

        // occupiedEvent fires only when the item is not staged and hasAddress is true; any other
        // item returns quietly.
        boolean isStaged = isStaged(item);

        if (isStaged)
            return;
        if (!item.hasAddress)
            return;

        occupiedEvent.post(null);
    }



    /**
     * Collects items from saved states and from scan results into a map keyed by address. An
     * address seen in a scan therefore replaces the entry built from saved states, and repeated
     * scan results keep the last one. The list is then sorted with FileNameComparator(1).
     */
    public final ArrayList<DeviceListAdapter.DeviceItem> buildDeviceList(List<ScanResult> scanResults)
    {
        HashMap<String, DeviceListAdapter.DeviceItem> map = new HashMap<>();
        ArrayList<LightState> saved = savedDevices;
        boolean selected = false;

        for (LightState lightState : saved)
        {
            String address = lightState.ghostName;
            // A saved state without a name or a type stops the whole build with an exception.
            Objects.requireNonNull(address);
            DeviceType deviceType = lightState.ghostType;
            Objects.requireNonNull(deviceType);
            boolean isSelected = Objects.equals(selectedAddress, address);
            selected |= isSelected;

            boolean inUse = false;

            // A saved device enters the list only if the device manager finds it under groupName
            // or under the name of any saved state; otherwise it is dropped.
            if (deviceManager.findDevice(groupName, address) != null)
                inUse = true;

            boolean onState = false;
            boolean offState = false;

            for (LightState state : saved)
            {
                String str4 = state.ghostName;
                Objects.requireNonNull(str4);

                if (!inUse)
                {
                    if (deviceManager.findDevice(str4, address) != null)
                        inUse = true;
                }

                // All saved states with the same name are ORed together: if one is on for the mode
                // and another is off, both flags are true. These two flags fill the item's inUse
                // and isHidden slots.
                if (address.equals(str4))
                {
                    onState |= state.isOnForMode();
                    offState |= state.isOffForMode();
                }
            }

            if (inUse)
            {
                String str6 = stagingPrefs.getString(address, "");
                map.put(address, new DeviceListAdapter.DeviceItem(getApplication(), selectedMac, address, deviceType, isSelected, onState, offState, str6));
            }
        }

        for (ScanResult result : scanResults)
        {
            DeviceAdvertisement parse = DeviceAdvertisement.parse(result.getScanRecord());

            // Only advertisements that parse and report a ghost box or rock light type are used,
            // and only when BleDevice yields a CascadeBleDevice; these entries skip the
            // device-manager check applied to saved ones.
            if (parse != null &&
                    (parse.deviceType == DeviceKind.TYPE_GHOST_BOX || parse.deviceType == DeviceKind.TYPE_ROCK_LIGHT))
            {
                BleDevice scan = BleDevice.fromScanResult(result);
                if (scan instanceof CascadeBleDevice)
                {
                    String address = scan.getAddress2();
                    boolean isSelected = Objects.equals(selectedAddress, address);
                    selected |= isSelected;
                    boolean onState = false;
                    boolean offState = false;

                    for (LightState savedDevice : saved)
                    {
                        if (Objects.equals(address, savedDevice.ghostName)) {
                            onState |= savedDevice.isOnForMode();
                            offState |= savedDevice.isOffForMode();
                        }
                    }

                    // The stored staging name, or an empty string when none is stored, goes to
                    // DeviceItem, which picks the display name from it.
                    String str11 = stagingPrefs.getString(address, "");
                    map.put(address, new DeviceListAdapter.DeviceItem(getApplication(), parse, (CascadeBleDevice)scan, isSelected, onState, offState, str11));
                }
            }
        }

        ArrayList<DeviceListAdapter.DeviceItem> arrayList = new ArrayList<>(map.values());
        // If no item matched, the selection is cleared, so a device that comes back in a later
        // scan is shown unselected.
        if (!selected)
        {
            selectedAddress = null;
            selectedType = null;
        }

        Collections.sort(arrayList, new FileNameComparator(1));
        return arrayList;
    }



    /**
     * An item counts as staged only when its address is among the saved ghostName values and its
     * macBytes equal selectedMac by content. Two null arrays count as equal, so while selectedMac
     * is null, items built from saved states match and scan items match only if their password
     * bytes are null.
     */
    public final boolean isStaged(DeviceListAdapter.DeviceItem deviceItem)
    {
        Objects.requireNonNull(deviceItem, "item is null");

        ArrayList<String> arrayList = new ArrayList<>();

        for (LightState lightState : this.savedDevices)
        {
            String ghostName = lightState.ghostName;
            arrayList.add(ghostName);
        }

        String address = deviceItem.address;
        boolean isMatch = arrayList.contains(address) && Arrays.equals(this.selectedMac, deviceItem.macBytes);

        return isMatch;
    }



    public final void partitionDevices()
    {
        List<DeviceListAdapter.DeviceItem> items = this.allItems.getValue();
        Objects.requireNonNull(items);

        ArrayList<DeviceListAdapter.DeviceItem> deviceItems = new ArrayList<>();
        ArrayList<DeviceListAdapter.DeviceItem> arrayList2 = new ArrayList<>();

        for (int i = 0; i < items.size(); i++)
        {
            boolean isStaged = isStaged(items.get(i));
            if (isStaged)
                deviceItems.add(items.get(i));
            else
                arrayList2.add(items.get(i));
        }

        this.matchedItems.setValue(deviceItems);
        this.unmatchedItems.setValue(arrayList2);
    }



    /**
     * Each call replaces scanCallback with a new instance, so onPause stops the latest scan. Every
     * result list rebuilds allItems from scratch before partitioning.
     */
    public final void startScan()
    {
        this.scanCallback = new BleScanner.ScanCallback()
        {
            @Override
            public final void onResults(List<ScanResult> list)
            {
                AddDeviceViewModel viewModel = AddDeviceViewModel.this;

                viewModel.allItems.setValue(viewModel.buildDeviceList(list));
                viewModel.partitionDevices();
            }
        };

        BleScanner scanner = this.scanner;
        BleScanner.ScanCallback callback = this.scanCallback;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        boolean isScanStarted = scanner.startScan(timeUnit, callback);

        // A false return is reported as a message asking the user to open Bluetooth; scanCallback
        // stays set even then.
        if (isScanStarted)
            return;

        String msg_openBluetooth = getString2(R.string.msg_open_bluetooth);
        messageEvent.post(msg_openBluetooth);
    }



    public static final class AddDeviceViewModelFactory extends FragmentViewModelFactory
    {
        public final int typeCode;
        public final String groupName;
        public final int sessionId;



        /**
         * requireArguments throws when the fragment has no arguments. The three values are copied
         * once here and passed to every view model this factory creates.
         */
        public AddDeviceViewModelFactory(androidx.fragment.app.Fragment fragment)
        {
            super(fragment);

            AddDeviceSearchFragmentArgs bundle = AddDeviceSearchFragmentArgs.fromBundle(fragment.requireArguments());
            this.typeCode = bundle.getVehicleId();
            this.groupName = bundle.getKeypadAddress();
            this.sessionId = bundle.getKeypadKeyIndex();
        }



        @Override
        public final ViewModel createViewModel(Application application)
        {
            return new AddDeviceViewModel(application, this.typeCode, this.groupName, this.sessionId);
        }
    }
}
