/*
 * Holds the fixed list of device types offered for a vehicle, plus two string event channels for
 * the screen. The factory reads the vehicle id from the fragment's navigation arguments and passes
 * it to the constructor, which stores it as homeId. The device list is built once in the
 * constructor and published through LiveData.
 */
package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.devicesetup.AddDeviceFragmentArgs;
import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.List;

public final class DeviceListViewModel
        extends AppViewModel {

    public final int homeId;

    @NonNull
    public final MutableLiveData<List<DeviceListAdapter.DeviceItem>>
            devices;

    @NonNull
    public final Observable<String> messageEvent =
            androidx.activity.i_2.e(DeviceListViewModel.class,
                    "mMessageEvent");
    // The name the shared lambda groups use for it.
    public final Observable<String> errorMessage = messageEvent;

    @NonNull
    public final Observable<String> adClickEvent =
            androidx.activity.i_2.e(DeviceListViewModel.class,
                    "mAdClickEvent");

    public DeviceListViewModel(@NonNull final Application application,
                               final int homeId) {
        super(application);

        this.homeId = homeId;

        // The list always holds these three entries in this order: headlight, rock light, switch
        // boxes. homeId has no effect on it.
        final List<DeviceListAdapter.DeviceItem> initialDevices =
                new ArrayList<>();
        initialDevices.add(
                new DeviceListAdapter.DeviceItem(DeviceType.HEADLIGHT));
        initialDevices.add(
                new DeviceListAdapter.DeviceItem(DeviceType.ROCK_LIGHT));
        initialDevices.add(
                new DeviceListAdapter.DeviceItem(DeviceType.SWITCH_BOXES));

        devices =
                new MutableLiveData<>(initialDevices);
    }

    public static final class DeviceListViewModelFactory
            extends FragmentViewModelFactory {

        public final int homeId;

        public DeviceListViewModelFactory(
                @NonNull final androidx.fragment.app.Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // the factory must be built for a fragment opened with AddDeviceFragmentArgs. The id
            // is read once here, and every view model this factory creates gets the same value.
            homeId =
                    AddDeviceFragmentArgs.fromBundle(fragment.requireArguments())
                            .getVehicleId();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(
                @NonNull final Application application) {
            return new DeviceListViewModel(application, homeId);
        }
    }
}
