/*
 * Holds the setting categories of one camera, which WifiConnector looks up by cameraSsid when the
 * view model is built. If the camera exists, its categories LiveData is observed with this view
 * model as owner through ObserverDispatcher. If not, categoriesLiveData gets an empty list at
 * once. The factory copies the navigation arguments from the fragment and passes them to the
 * constructor.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.listeners.ObserverDispatcher;
import com.jeremyliao.liveeventbus.core.Observable;
import app.nav.args.WCSettingCategoryListFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.manager.WifiConnector;

import java.util.ArrayList;
import java.util.List;

public final class WCSettingCategoryListViewModel extends AppViewModel {
    public final int vehicleId;
    public final String cameraAddress;
    public final String cameraSsid;
    public final int popupHomeAction;


    public final MutableLiveData<CameraDevice> cameraLiveData = new MutableLiveData<>(null);
    /**
     * Starts with no value, so its observers receive nothing until a list is set.
     */
    public final MutableLiveData<List<WCSettingCategory>> categoriesLiveData = new MutableLiveData<>();

    public final Observable<String> messageEvent;


    public WCSettingCategoryListViewModel(Application app, int vehicleId, String cameraAddress, String cameraSsid, int popupHomeAction) {
        super(app);

        final WifiConnector connector = WifiConnector.getInstance(app);

        this.vehicleId = vehicleId;
        this.cameraAddress = cameraAddress;
        this.cameraSsid = cameraSsid;
        this.popupHomeAction = popupHomeAction;
        messageEvent = i_2.e(WCSettingCategoryListViewModel.class, "mMessageEvent");


        final CameraDevice camera = connector.getDevice(cameraSsid);
        // setValue requires the main thread; the value is null when no device is known for
        // cameraSsid.
        cameraLiveData.setValue(camera);
        if (camera != null) {
            camera.categories.observe(this, new ObserverDispatcher(this, 10));
        } else {
            // Without a camera, the empty list lets the fragment's observer run and show an empty
            // list instead of waiting for a value that never comes.
            categoriesLiveData.setValue(new ArrayList<>());
        }
    }


    public static final class WCSettingCategoryListViewModelFactory extends FragmentViewModelFactory {
        public final int vehicleId;
        public final String cameraAddress;
        public final String cameraSsid;
        public final int popupHomeAction;


        @Override
        public final ViewModel createViewModel(Application application) {
            return new WCSettingCategoryListViewModel(
                    application, vehicleId, cameraAddress, cameraSsid, popupHomeAction);
        }

        public WCSettingCategoryListViewModelFactory(Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException without an arguments bundle. The four
            // values are copied once and reused by createViewModel.
            WCSettingCategoryListFragmentArgs args = WCSettingCategoryListFragmentArgs.fromBundle(fragment.requireArguments());
            vehicleId = args.getVehicleId();
            cameraAddress = args.getCameraAddress();
            cameraSsid = args.getCameraSsid();
            popupHomeAction = args.getPopupHomeAction();
        }
    }
}
