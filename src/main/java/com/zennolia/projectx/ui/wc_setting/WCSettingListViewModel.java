/*
 * Holds the state for one setting's option list: the camera found by its ID, the setting for the
 * requested type, and the list the screen shows. The constructor looks the setting up as a
 * LocalSetting for the camera UID first and falls back to the camera's own setting. It then
 * observes the setting's live value through WCSettingOptionsObserver, which also receives the live
 * options. The nested factory reads the fragment's navigation arguments and passes them in.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.nav.args.WCSettingOptionListFragmentArgs;
import app.nav.args.WCSettingOptionsObserver;
import connection.ConnectionManager;
import com.jeremyliao.liveeventbus.core.Observable;
import app.camera.task.SettingKey;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.manager.WifiConnector;

import java.util.ArrayList;
import java.util.List;

public final class WCSettingListViewModel extends AppViewModel
{
	public final MutableLiveData<CameraDevice> cameraLiveData = new MutableLiveData<>(null);
	public final MutableLiveData<List<WCSettingItemAdapter.WCSettingItem>> settingsLiveData = new MutableLiveData<>();
	public final Observable<String> messageEvent;
	public final ConnectionManager sessionHolder = new ConnectionManager();
	public final MutableLiveData sessionLiveData;
	public final String cameraUid;
	public final int channelIndex;
	public final WCSettingType settingType;

	public WCSettingListViewModel(Application application, String cameraUid, String cameraId, int channelIndex, WCSettingType settingType)
	{
		super(application);
		WifiConnector wifiConnector = WifiConnector.getInstance(application);

		this.cameraUid = cameraUid;
		this.channelIndex = channelIndex;
		this.settingType = settingType;

		messageEvent = androidx.activity.i_2.e(WCSettingListViewModel.class, "mMessageEvent");
		sessionLiveData = sessionHolder.liveState;

		CameraDevice camera = wifiConnector.getDevice(cameraId);
		cameraLiveData.setValue(camera);

		if(camera != null)
		{
			SettingKey setting = LocalSetting.getInstance(getApplication(), cameraUid, settingType);
			// A local setting takes priority, and the camera's copy is consulted only when none
			// exists for this UID and type.
			if(setting == null)
			{
				setting = camera.getSetting(settingType);
			}

			if(setting != null)
			{
				MutableLiveData liveOptions = setting.getLiveOptions();
				setting.getLiveValue().observe(this, new WCSettingOptionsObserver(this, liveOptions));
				// Returning here means this constructor does not give settingsLiveData a value on
				// this path.
				return;
			}
		}

		// Reached with no camera or no setting, so observers get an empty list instead of no value
		// at all.
		settingsLiveData.setValue(new ArrayList<>());
	}

	public static final class WCSettingListViewModelFactory extends FragmentViewModelFactory
	{
		public final String cameraUid;
		public final String cameraId;
		public final int channelIndex;
		public final WCSettingType settingType;

		@Override
		public final ViewModel createViewModel(Application application)
		{
			return new WCSettingListViewModel(application, cameraUid, cameraId, channelIndex, settingType);
		}

		public WCSettingListViewModelFactory(Fragment fragment)
		{
			super(fragment);

			WCSettingOptionListFragmentArgs args = WCSettingOptionListFragmentArgs.fromBundle(fragment.requireArguments());
			args.getVehicleId();
			cameraUid = args.getCameraAddress();
			cameraId = args.getCameraSsid();
			// The argument names differ from the fields: the camera address becomes cameraUid, the
			// camera SSID becomes cameraId, and the popup-home action becomes channelIndex.
			channelIndex = args.getPopupHomeAction();
			settingType = args.getSettingType();
		}
	}
}
