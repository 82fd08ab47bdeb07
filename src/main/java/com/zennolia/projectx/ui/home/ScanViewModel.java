/*
 * Runs the BLE scan for adding a device of one type. The constructor takes an id and a DeviceType
 * from the factory and subscribes to the stored devices with that id and type. Each emission
 * records their addresses in seenAddresses and restarts the scan. startScan maps the DeviceType to
 * an advertisement kind and gives the scanner a callback that turns each batch of results into
 * sorted ScanItem rows in devices. That callback keeps selectedDevice marked while it is still
 * seen, and a failed scanner start is reported through messageEvent.
 */
package com.zennolia.projectx.ui.home;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;

import android.app.Application;
import android.bluetooth.le.ScanResult;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.device.DeviceAdvertisement;
import app.ble.cascade.BleDevice;
import app.ble.cascade.CascadeBleDevice;
import app.sensors.BleScanner;
import app.devicesetup.SelectDeviceFragmentArgs;
import com.jeremyliao.liveeventbus.core.Observable;
import model.DeviceKind;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ScanViewModel extends AppViewModel
{
	public final AppDatabase database;
	public final BleScanner scanner;
    public final MutableLiveData<List<ScanResultAdapter.ScanItem>> devices;
	public final Observable<String> messageEvent;
	public final Observable<Void> bluetoothDisabledEvent;

	/**
	 * Filled by the factory from the fragment's vehicleId argument and passed, with deviceType, to
	 * the DAO query.
	 */
	public final int deviceId;
	public final DeviceType deviceType;

	public final HashSet seenAddresses = new HashSet();

	@Nullable
	public BleScanner.ScanCallback scanCallback;

	@Nullable
	public ScanResultAdapter.ScanItem selectedDevice;

	public boolean scanning = false;

    public ScanViewModel(@NonNull final Application app, final int deviceId, @NonNull final DeviceType deviceType)
    {
        super(app);
        this.database = ((MainApplication) app).getDatabase();

		final DeviceManager deviceManager = DeviceManager.getInstance(app);
		this.deviceId = deviceId;
        this.deviceType = deviceType;
        this.scanner = BleScanner.getInstance();

        this.devices = new MutableLiveData<>(Collections.emptyList());
		this.messageEvent = androidx.activity.i_2.e(ScanViewModel.class, "mMessageEvent");
		this.bluetoothDisabledEvent = androidx.activity.i_2.e(ScanViewModel.class, "mBluetoothDisabledEvent");

		deviceManager.stateLiveData.observe(this, state -> { });

		final Flowable deviceFlowable = database.deviceDao().findDevice(deviceId, deviceType)
			.observeOn(AndroidSchedulers.mainThread());
		final LambdaSubscriber subscriber = new LambdaSubscriber<>(result -> {
				// The stored devices of this type are remembered, so choosing one again does not
				// write a fresh row (and its defaults) over it.
				for (Object device : (List) result) {
					seenAddresses.add(((app.model.DeviceInfo) device).address);
				}
				// The selection is kept across a restart but rebuilt unselected; the next batch
				// marks it again if its MAC is still seen.
				selectedDevice = selectedDevice == null ? null : new ScanResultAdapter.ScanItem(getApplication(), selectedDevice.broadcast, false);
				startScan();
			}, Throwable::printStackTrace, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		deviceFlowable.subscribe(subscriber);
		addDisposable(subscriber);
    }

	public void startScan()
	{
		final DeviceKind kind;
		// Only ordinals 1 and 4 have a scan kind. For any other type, startScan returns before
		// creating a callback, so no scan starts and devices keeps its last value.
		switch (deviceType.ordinal()) {
			case 1: {
				kind = DeviceKind.TYPE_ROCK_LIGHT;
				break;
			}
			case 4: {
				kind = DeviceKind.TYPE_KEY_PAD;
				break;
			}
			default: {
				return;
			}
		}

		scanCallback = new BleScanner.ScanCallback()
		{
			@Override
			public void onResults(List<ScanResult> results)
			{
				final ArrayList<ScanResultAdapter.ScanItem> list = new ArrayList<>();
				boolean selected = false;

				for (ScanResult result : results) {
					final DeviceAdvertisement dev = DeviceAdvertisement.parse(result.getScanRecord());

					if (null != dev && dev.deviceType == kind) {
						// Advertisements of the right kind are still dropped unless the scan
						// result maps to a CascadeBleDevice.
						if (!(BleDevice.fromScanResult(result) instanceof CascadeBleDevice)) {
							continue;
						}

						if (null != selectedDevice && Objects.equals(dev.deviceMac, selectedDevice.broadcast.deviceMac)) {
							list.add(new ScanResultAdapter.ScanItem(getApplication(), dev, true));
							selected = true;
						}
						else {
							list.add(new ScanResultAdapter.ScanItem(getApplication(), dev, false));
						}
					}
				}

				// If the selected device did not appear in this batch, the selection is dropped,
				// so a device that stops advertising cannot stay chosen.
				if (!selected) {
					selectedDevice = null;
				}

				// Sorting by label keeps the row order independent of the order in which results
				// arrive.
				Collections.sort(list, (first, second) -> first.label.compareTo(second.label));

				devices.setValue(list);
			}
		};

		// A false return from startScan is answered with the open-Bluetooth message.
		if (!scanner.startScan(TimeUnit.SECONDS, scanCallback)) {
			final String message = getString(R.string.msg_open_bluetooth);
			messageEvent.post(message);
		}
	}

    public static final class ScanViewModelFactory extends FragmentViewModelFactory
    {
        public final int deviceId;
		public final DeviceType deviceType;

		public ScanViewModelFactory(final Fragment fragment)
        {
            super(fragment);
			// The id and device type come from the navigation arguments; requireArguments throws
			// if the fragment has none.
			final SelectDeviceFragmentArgs args = SelectDeviceFragmentArgs.fromBundle(fragment.requireArguments());
			this.deviceId = args.getVehicleId();
			this.deviceType = args.getDeviceType();
        }

        @NonNull
        @Override
        public ViewModel createViewModel(@NonNull final Application app)
        {
            return new ScanViewModel(app, this.deviceId, this.deviceType);
        }
    }
}
