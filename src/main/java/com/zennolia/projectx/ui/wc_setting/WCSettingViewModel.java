/*
 * Holds the state for a camera's settings list in one category and sends individual setting
 * changes. The constructor finds the camera by ID and observes that category's live list with
 * WCSettingViewModelObserver. For a HisiliconCamera it also follows the stored settings rows for
 * the camera index and UID; for other cameras it watches the Wi-Fi password setting's label.
 * sendSetting writes one setting, guarded by the session holder, and chains a headlight-position
 * step after a default-setting reset. The nested factory builds the view model from the list
 * fragment's navigation arguments.
 */
package com.zennolia.projectx.ui.wc_setting;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.action.ActionIndexRunnable;
import app.action.DateFormatInitRunnable;
import app.nav.args.WCSettingErrorHandler;
import app.nav.args.WCSettingListFragmentArgs;
import app.nav.args.WCSettingViewModelObserver;
import connection.ConnectionManager;
import app.devicesetup.MultiCallback2;
import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import androidx.fragment.app.Fragment;
import app.listeners.FragmentObserver;
import app.camera.task.DispatchRunnable;
import app.camera.task.SettingKey;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.camera.WCSettingType;
import com.zennolia.projectx.camera.hisilicon.ActionRunnable;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.camera.hisilicon.RunnableSubscriber;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.WifiConnector;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class WCSettingViewModel extends AppViewModel
{
	public final int cameraIndex;
	public final String cameraUid;
	public final String cameraId;
	public final int channelIndex;
	public final WCSettingCategory category;

	public String pendingValue;

	public final AppDatabase database;
	public final MutableLiveData<CameraDevice> cameraLiveData = new MutableLiveData<>(null);
	public final MutableLiveData<List<SettingKey>> settingsLiveData = new MutableLiveData<>();
	public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>(false);
	public final MutableLiveData sessionLiveData;
	public final Observable<String> messageEvent;
	public final Observable<String> wifiHintEvent;
	public final ConnectionManager sessionHolder = new ConnectionManager();
	public final AtomicReference<Runnable> pendingTask = new AtomicReference<>();

	public boolean busy = false;
	/** Set by the list screen's menu (advanced mode): the settings rebuild then lists every setting. */
	public boolean advancedMode = false;

	public WCSettingViewModel(Application application, int cameraIndex, String cameraUid, String cameraId, int channelIndex, WCSettingCategory category)
	{
		super(application);
		// The application must be a MainApplication, or this cast throws ClassCastException.
		database = ((MainApplication) application).getDatabase();
		WifiConnector wifiConnector = WifiConnector.getInstance(application);

		this.cameraIndex = cameraIndex;
		this.cameraUid = cameraUid;
		this.cameraId = cameraId;
		this.channelIndex = channelIndex;
		this.category = category;

		sessionLiveData = sessionHolder.liveState;
		messageEvent = androidx.activity.i_2.e(WCSettingViewModel.class, "mMessageEvent");
		wifiHintEvent = androidx.activity.i_2.e(WCSettingViewModel.class, "mWifiHintEvent");

		CameraDevice camera = wifiConnector.getDevice(cameraId);
		cameraLiveData.setValue(camera);
		if(camera != null)
		{
			// Once a camera is found, a null category or a category missing from categoryLists
			// throws NullPointerException instead of yielding an empty list.
			Objects.requireNonNull(category, "category is null");
			LiveData liveData = (MutableLiveData) camera.categoryLists.get(category);
			Objects.requireNonNull(liveData);
			liveData.observe(this, new WCSettingViewModelObserver(this, camera));
			if(camera instanceof HisiliconCamera)
			{
				// observeOn moves each database emission to the main thread before the handler
				// sees it.
				final Flowable flowable = database.cameraSettingDao().observeSettings(cameraIndex, cameraUid).observeOn(AndroidSchedulers.mainThread());
				WCSettingErrorHandler settingsHandler = new WCSettingErrorHandler(this, 0);
				MultiCallback2 errorCallback = new MultiCallback2(this, 14);
				// RequestMax requests without limit, so every emitted settings list reaches
				// WCSettingErrorHandler; MultiCallback2 takes errors, and completion does nothing.
				LambdaSubscriber observer = new LambdaSubscriber<>(settingsHandler, errorCallback, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
				flowable.subscribe(observer);
				addDisposable(observer);
			}
			else
			{
				// Only non-Hisilicon cameras reach this, and only those that expose the Wi-Fi
				// password setting.
				SettingKey setting = camera.getSetting(WCSettingType.SYSTEM_CHANGE_WIFI_PASSWORD);
				if(setting != null)
				{
					setting.getLiveLabel(getApplication()).observe(this, new FragmentObserver(this, 12));
				}
			}
		}
		else
		{
			// Without a camera the list is set to empty so the screen still receives a value.
			settingsLiveData.setValue(new ArrayList<>());
		}
	}

	/**
	 * Writes a setting with a null value, either locally or to the camera, and subscribes to the
	 * result. Nothing happens when the session holder yields no session or when no camera is
	 * present.
	 */
	public final void sendSetting(SettingKey setting)
	{
		ConnectionManager.ConnectionState session = sessionHolder.acquire();
		if(session != null)
		{
			CameraDevice camera = cameraLiveData.getValue();
			if(camera != null)
			{
				final Completable request;
				if(setting instanceof LocalSetting)
				{
					LocalSetting localSetting = (LocalSetting) setting;
					ActionRunnable action = new ActionRunnable(3, localSetting, null);
					RunnableSubscriber subscriber = new RunnableSubscriber(action, 1);
					request = Completable.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
				}
				else
				{
					request = camera.setSetting(setting, null);
				}

				final Completable followUp;
				// A default-setting reset also runs the stored headlight position through
				// DispatchRunnable. Other types, or a headlight lookup that is not a LocalSetting,
				// get an already-complete step.
				if(setting.settingType == WCSettingType.SYSTEM_DEFAULT_SETTING)
				{
					Application application = getApplication();
					SettingKey headlightPosition = LocalSetting.getInstance(application, cameraUid, WCSettingType.SYSTEM_HEADLIGHT_POSITION);
					if(headlightPosition instanceof LocalSetting)
					{
						LocalSetting localHeadlight = (LocalSetting) headlightPosition;
						DispatchRunnable action = new DispatchRunnable(localHeadlight, 3);
						RunnableSubscriber subscriber = new RunnableSubscriber(action, 1);
						followUp = Completable.create(subscriber).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
					}
					else
					{
						followUp = Completable.complete();
					}
				}
				else
				{
					followUp = Completable.complete();
				}

				// andThen subscribes to followUp only after request completes, so a failed request
				// skips the headlight step; doFinally then runs once for the whole chain on
				// success, error or disposal.
				Completable chained = request
					.andThen(followUp)
					.doFinally(new ActionIndexRunnable(session, 13));

				// Errors go to WCSettingErrorHandler, and completion runs DateFormatInitRunnable.
				CallbackCompletableObserver pair = new CallbackCompletableObserver(new WCSettingErrorHandler(this, 1), new DateFormatInitRunnable(11));
				chained.subscribe(pair);
				addDisposable(pair);
			}
		}
	}

	public static final class WCSettingViewModelFactory extends FragmentViewModelFactory
	{
		public final int cameraIndex;
		public final String cameraUid;
		public final String cameraId;
		public final int channelIndex;
		public final WCSettingCategory category;

		@Override
		public final ViewModel createViewModel(Application application)
		{
			return new WCSettingViewModel(application, cameraIndex, cameraUid, cameraId, channelIndex, category);
		}

		/**
		 * requireArguments throws IllegalStateException when the fragment has no arguments. Here
		 * cameraIndex comes from the vehicle ID argument, and the other fields use the same
		 * mapping as the option-list factory.
		 */
		public WCSettingViewModelFactory(Fragment fragment)
		{
			super(fragment);
			WCSettingListFragmentArgs args = WCSettingListFragmentArgs.fromBundle(fragment.requireArguments());
			cameraIndex = args.getVehicleId();
			cameraUid = args.getCameraAddress();
			cameraId = args.getCameraSsid();
			channelIndex = args.getPopupHomeAction();
			category = args.getCategory();
		}
	}

}
