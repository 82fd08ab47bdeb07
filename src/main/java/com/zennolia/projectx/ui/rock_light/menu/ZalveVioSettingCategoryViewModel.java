/*
 * Holds one setting category's fixed fields and the streams its screen watches. The nested factory
 * reads the creating fragment's navigation arguments and passes four of them to the constructor.
 * The constructor derives isEnabled from the last of them, exposes a fresh ConnectionManager's
 * live state as valueLiveData, and looks up two named event channels.
 */
package com.zennolia.projectx.ui.rock_light.menu;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import connection.ConnectionManager;
import com.jeremyliao.liveeventbus.core.Observable;
import zalvevio.nav.ZalveVioSettingCategoryListFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.manager.WifiConnector;

public final class ZalveVioSettingCategoryViewModel extends AppViewModel {

    public final ConnectionManager messageSource = new ConnectionManager();
    public final WifiConnector repository;
    public final MutableLiveData valueLiveData;
    public final MutableLiveData<Boolean> isEnabled = new MutableLiveData<>(Boolean.FALSE);
    public final Observable<String> messageEvent;
    public final Observable<Void> cameraDialogEvent;
    public final int settingId;
    public final String settingName;
    public final String settingType;
    public final String settingValue;

    public ZalveVioSettingCategoryViewModel(Application application,
                                             int settingId,
                                             String settingName,
                                             String settingType,
                                             String settingValue) {
        super(application);

        repository = WifiConnector.getInstance(application);

        this.settingId = settingId;
        this.settingName = settingName;
        this.settingType = settingType;
        this.settingValue = settingValue;

        // isEnabled starts FALSE and is set to true here only when settingValue is non-empty; a
        // null settingValue throws a NullPointerException at this line.
        isEnabled.setValue(!settingValue.equals(""));

        // valueLiveData is an alias of messageSource.liveState, not a copy; messageSource already
        // exists here because field initializers run before the constructor body.
        valueLiveData = messageSource.liveState;

        messageEvent = i_2.e(ZalveVioSettingCategoryViewModel.class, "mMessageEvent");
        cameraDialogEvent = i_2.e(ZalveVioSettingCategoryViewModel.class,
                "mShowCameraNotConnectDialogEvent");
    }

    public static final class ZalveVioSettingCategoryViewModelFactory extends FragmentViewModelFactory {

        public final int settingId;
        public final String settingName;
        public final String settingType;
        public final String settingValue;

        public ZalveVioSettingCategoryViewModelFactory(Fragment fragment) {
            super(fragment);
            // requireArguments throws if the fragment has no arguments bundle, so this factory can
            // only be built for a fragment opened with its navigation arguments.
            ZalveVioSettingCategoryListFragmentArgs args = ZalveVioSettingCategoryListFragmentArgs.fromBundle(fragment.requireArguments());

            // The arguments map by position: vehicle id to settingId, the address to settingName,
            // the camera address to settingType, and the camera SSID to settingValue, which in
            // turn decides isEnabled.
            this.settingId = args.getVehicleId();
            this.settingName = args.getZalveVioAddress();
            this.settingType = args.getCameraAddress();
            this.settingValue = args.getCameraSsid();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            // Each call builds a new view model from the values captured when the factory was
            // created, not from the fragment's current arguments.
            return new ZalveVioSettingCategoryViewModel(application, settingId, settingName, settingType, settingValue);
        }
    }
}
