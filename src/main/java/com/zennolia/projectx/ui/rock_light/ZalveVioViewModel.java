/*
 * Drives a full-screen camera view for one vehicle. It holds a Wi-Fi camera connection the way
 * CameraViewModel does and also sends group-selection commands to the device at deviceAddress. The
 * Factory rebuilds the password bytes from navigation arguments. The constructor stores them,
 * wires database, tick and background-event subscriptions, and calls connect() with deviceModel as
 * the camera id. Group buttons report through groupListener, which sends a slot reset and reads
 * slot information back. ConnectionListener callbacks fill cameraLiveData and connectionState, and
 * disconnect(), which onCleared() calls, resets them.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.action.ActionSlotRunnable;
import app.action.MultiFormatRunnable;
import app.horizon.async.MapOperator;
import app.camera.task.CaptureMode;
import connection.ConnectionManager;
import errors.CameraException;
import com.jeremyliao.liveeventbus.core.Observable;
import relation.KeyRequest;
import app.dao.LiveDataMapper;
import app.dao.SettingMapper;
import app.zalvevio.KeypadArgs;
import app.ui.observers.ChangeObserver;
import app.ui.observers.ObserverDispatcher;
import app.zalvevio.ZalveVioDeviceHandler;
import app.zalvevio.ZalveVioErrorHandler3;
import app.zalvevio.ZalveVioFullScreenFragmentArgs;
import app.zalvevio.ZalveVioStatusHandler;
import app.zalvevio.ZalveVioWifiHandler;
import lambdas.IndexedFunction;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.SlotResetTask;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.manager.WifiInfoReader;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import app.util.Toasts;

public final class ZalveVioViewModel extends AppViewModel
{
	public static final SimpleDateFormat DATE_FORMAT=new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

	public final int deviceType;
	public final String deviceAddress;

	public String deviceName;
	public String deviceId=null;
	public byte[] passwordBytes=null;
	/**
	 * The password given at construction; passwordBytes takes this value only once connect()
	 * accepts it.
	 */
	public byte[] initialPasswordBytes;
	/**
	 * The constructor passes this to connect() as the camera id.
	 */
	public String deviceModel;

	public final Observable<String> messageEvent;
	public final Observable<Void> othersConnectedEvent;
	public final Observable<String> passwordErrorEvent;
	public final Observable<Void> wifiDisableEvent;

	public final MutableLiveData<Boolean> loading=new MutableLiveData<>(false);
	public final MutableLiveData<String> errorMessage=new MutableLiveData<>();
	public final MutableLiveData<CameraDevice> cameraLiveData=new MutableLiveData<>(null);
	public final MutableLiveData<DeviceState> connectionState=new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
	public final MutableLiveData<Boolean> enabled=new MutableLiveData<>(false);
	public final MutableLiveData<KeyRequest> groupStates=new MutableLiveData<>();
	/**
	 * The constructor assigns eventSource.liveState itself, so both names refer to one object.
	 */
	public final MutableLiveData eventAvailable;

	public final LiveData<Boolean> readyState;
	public final LiveData<String> statusText;

	public final ConnectionManager eventSource=new ConnectionManager();

	public final DeviceManager commandManager;

	public final ConnectionListener connectionListener=new ConnectionListener();

	public CaptureMode mediaType=CaptureMode.VIDEO;
	public boolean isActive=false;

	/**
	 * Set when connect() finds the camera unknown to WifiConnector. It gates the bus broadcasts
	 * and the notifier observer, and every disconnect() clears it.
	 */
	public boolean needsNotify=false;
	/**
	 * onButtonClick compares against this to skip a press on the group already selected, but does
	 * not change it.
	 */
	public int selectedGroup;
	/**
	 * One flag per group index 0 to 5; a button index outside that range throws
	 * ArrayIndexOutOfBoundsException in onButtonClick.
	 */
	public final boolean[] groupEnabled=new boolean[6];
	public final WifiConnector deviceManager;

	public final ZalveVioGroupButton.ZalveVioGroupButtonListener groupListener=new ZalveVioGroupButton.ZalveVioGroupButtonListener()
	{
		@Override
		public final boolean onButtonLongPress()
		{
			// Returning false leaves long presses unhandled by this listener.
			return false;
		}

		@Override
		public final void onButtonClick(ZalveVioGroupButton button)
		{
			int value=button.getGroupIndex();
			// A press on a disabled group or on the current group sends nothing.
			if(groupEnabled[value] && selectedGroup!=value)
			{
				int deviceType=ZalveVioViewModel.this.deviceType;
				DeviceManager commandManager=ZalveVioViewModel.this.commandManager;
				String deviceAddress=ZalveVioViewModel.this.deviceAddress;

				Objects.requireNonNull(deviceAddress, "zalveVioAddress is null");
				// The reset is sent even when the slot read below is skipped.
				Completable resetCompletable=DeviceManager.execute(new SlotResetTask(deviceType, value, commandManager, deviceAddress, true));
				CallbackCompletableObserver resetObserver=new CallbackCompletableObserver(new ZalveVioWifiHandler(ZalveVioViewModel.this, 1), new MultiFormatRunnable(4));
				resetCompletable.subscribe(resetObserver);
				addDisposable(resetObserver);

				// acquire() may return null, and then no slot information is read.
				ConnectionManager.ConnectionState eventSourceValue=ZalveVioViewModel.this.eventSource.acquire();
				if(eventSourceValue!=null)
				{
					// Slots are numbered from 1: group index 0 reads slot 1, and index 5 reads
					// slot 6.
					final int slot=value+1;
					Objects.requireNonNull(deviceAddress, "zalveVioAddress is null");
					Single infoSingle=DeviceManager.runInBackground(new WifiInfoReader(slot, commandManager, deviceAddress));
					Single observedSingle=new SingleObserveOn<>(infoSingle, AndroidSchedulers.mainThread());
					// The finally action gets the acquired state and runs on success, on error or
					// on disposal, so every acquire that reaches this branch is followed by it.
					Single mappedSingle=new SingleDoFinally<>(observedSingle, new ActionSlotRunnable(eventSourceValue, 11));
					// Results go to ZalveVioWifiHandler and errors to ZalveVioStatusHandler, both
					// on the main thread because of the observeOn above.
					ConsumerSingleObserver infoObserver=new ConsumerSingleObserver<>(new ZalveVioWifiHandler(ZalveVioViewModel.this, 2), new ZalveVioStatusHandler(ZalveVioViewModel.this, 2));
					mappedSingle.subscribe(infoObserver);
					addDisposable(infoObserver);
				}
			}
		}
	};

	public ZalveVioViewModel(Application application, int deviceType, String deviceAddress, String deviceName, String deviceModel, byte[] initialPasswordBytes)
	{
		super(application);

		AppDatabase database=((MainApplication)application).getDatabase();
		commandManager=DeviceManager.getInstance(application);
		deviceManager=WifiConnector.getInstance(application);

		this.deviceType=deviceType;
		this.deviceAddress=deviceAddress;
		this.deviceName=deviceName;
		this.deviceModel=deviceModel;
		this.initialPasswordBytes=initialPasswordBytes;
		eventAvailable=eventSource.liveState;

		readyState=Transformations.switchMap(cameraLiveData, new LiveDataMapper(this, 4));

		statusText=Transformations.switchMap(cameraLiveData, new SettingMapper(this, 4));

		messageEvent=androidx.activity.i_2.e(ZalveVioViewModel.class, "mMessageEvent");

		othersConnectedEvent=androidx.activity.i_2.e(ZalveVioViewModel.class, "mOthersConnectedEvent");

		passwordErrorEvent=androidx.activity.i_2.e(ZalveVioViewModel.class, "mPasswordErrorEvent");

		wifiDisableEvent=androidx.activity.i_2.e(ZalveVioViewModel.class, "mWifiDisableEvent");

		Flowable vehicleObservable=database.vehicleDao().observeVehicle(deviceType, deviceAddress).observeOn(AndroidSchedulers.mainThread());
		LambdaSubscriber vehicleObserver=new LambdaSubscriber<>(new ZalveVioDeviceHandler(this, 1), new ZalveVioErrorHandler3(this, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		vehicleObservable.subscribe(vehicleObserver);
		addDisposable(vehicleObserver);

		// One-second ticks, mapped and delivered on the main thread; errors go to RxJava's global
		// error handler.
		Flowable ticks=new FlowableMap<>(Flowable.interval(1L, TimeUnit.SECONDS), new IndexedFunction(18)).observeOn(AndroidSchedulers.mainThread());
		LambdaSubscriber tickObserver=new LambdaSubscriber<>(new KeypadArgs(this, 2), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		ticks.subscribe(tickObserver);
		addDisposable(tickObserver);

		LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new ChangeObserver(this, 25));

		// Placed after deviceManager is assigned because connect() calls disconnect(), which uses
		// it, whenever deviceModel differs from the still-null deviceId. isActive is still false
		// here, so this call only records deviceModel and the password.
		if(deviceModel!=null)
		{
			connect(deviceModel, initialPasswordBytes);
		}
	}

	public final void handleError(Throwable throwable)
	{
		String errorMessage;

		if(throwable instanceof CameraException)
		{
			CameraException e=(CameraException)throwable;
			// Codes 1, 2 and 3 each end in their own event or toast, and any other code posts the
			// exception message.
			int code=p.g_2.d(e.code);
			if(code==1)
			{
				othersConnectedEvent.post(null);
				return;
			}
			else if(code==2)
			{
				Toasts.make(getApplication(), R.string.msg_event_recording).show();
				return;
			}
			else if(code==3)
			{
				Toasts.make(getApplication(), R.string.msg_please_insert_sd_card).show();
				return;
			}

			errorMessage=e.getMessage();
		}
		else
		{
			errorMessage=throwable.getMessage();
			// These two messages go to passwordErrorEvent instead of messageEvent; a null message
			// falls through to messageEvent.
			if(Objects.equals(errorMessage, "ERROR_AUTHENTICATING") ||
				Objects.equals(errorMessage, "ERROR_CONTROL_BY_SYSTEM"))
			{
				passwordErrorEvent.post(errorMessage);
				return;
			}
		}

		messageEvent.post(errorMessage);
	}

	public final void connect(String deviceId, byte[] passwordBytes)
	{
		// There is no retry flag, as CameraViewModel.connect has. An unchanged id and password
		// skip the disconnect but still run the connection path.
		if(!Objects.equals(this.deviceId, deviceId) || !Arrays.equals(this.passwordBytes, passwordBytes))
		{
			disconnect();
		}

		// A null id or password stops here, after the disconnect above.
		if(deviceId!=null && passwordBytes!=null)
		{
			this.deviceId=deviceId;
			this.passwordBytes=passwordBytes;

			if(!isActive)
			{
				return;
			}

			WifiConnector deviceManager=this.deviceManager;
			CameraDevice camera=deviceManager.getDevice(deviceId);
			// A camera unknown to the connector sets needsNotify; one already held in
			// cameraLiveData returns without reconnecting.
			if(camera==null)
			{
				needsNotify=true;
			}
			else if(Objects.equals(this.cameraLiveData.getValue(), camera))
			{
				return;
			}

			Boolean wifiEnabled=deviceManager.wifiEnabled.getValue();
			// Throws NullPointerException when the connector has not yet published a Wi-Fi state.
			Objects.requireNonNull(wifiEnabled);
			if(!wifiEnabled)
			{
				wifiDisableEvent.post(null);
				return;
			}

			// deviceName comes from the constructor and connect() never changes it; the password
			// is decoded with the platform default charset.
			deviceManager.connect(deviceName, deviceId, new String(passwordBytes), new MapOperator(12), connectionListener);
		}
	}

	public final void disconnect()
	{
		// The listener is detached before any LiveData is reset.
		deviceManager.removeListener(connectionListener);
		cameraLiveData.setValue(null);

		DeviceState state=connectionState.getValue();
		// Only a real change of state is posted, and only when needsNotify is set; a view model
		// that is already disconnected posts nothing.
		if(state!=null && state!=DeviceState.STATE_DISCONNECTED)
		{
			connectionState.setValue(DeviceState.STATE_DISCONNECTED);
			if(needsNotify)
			{
				LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).post(DeviceState.STATE_DISCONNECTED);
			}
		}
		needsNotify=false;
	}

	@Override
	public final void onCleared()
	{
		disconnect();
		super.onCleared();
	}

	// @formatter:off
	public static final class Factory extends FragmentViewModelFactory
	{
		public final int deviceType;
		public final String deviceAddress;
		public final String deviceName;
		public final String deviceModel;
		public final byte[] initialPasswordBytes;

		public Factory(Fragment fragment)
		{
			super(fragment);

			ZalveVioFullScreenFragmentArgs args=ZalveVioFullScreenFragmentArgs.fromBundle(fragment.requireArguments());
			deviceType=args.getVehicleId();
			deviceAddress=args.getZalveVioAddress();
			deviceName=args.getCameraAddress();
			deviceModel=args.getCameraSsid();
			// The cast keeps the low eight bits: -61 becomes the byte 0xC3, and a value of 200
			// would become -56.
			int[] pass=args.getCameraPassword();
			initialPasswordBytes=new byte[pass.length];
			for(int x=0;x<pass.length;x++)
			{
				initialPasswordBytes[x]=(byte)pass[x];
			}
		}

		@Override
		public final ViewModel createViewModel(Application application)
		{
			return new ZalveVioViewModel(application, deviceType, deviceAddress, deviceName, deviceModel, initialPasswordBytes);
		}
	}

	public final class ConnectionListener implements WifiConnector.StateListener
	{
		public final ZalveVioViewModel viewModel=ZalveVioViewModel.this;

		@Override
		public final void onStateChanged(String deviceId, DeviceState state, Throwable throwable)
		{
			Objects.toString(state);
			Objects.toString(throwable);
			e5.a_2.W();

			if(throwable!=null)
			{
				// The error is handled first, and the state below is still applied for the same
				// callback.
				handleError(throwable);
			}

			if(state==DeviceState.STATE_CONNECTED)
			{
				// If the connector does not hold the device, cameraLiveData becomes null under a
				// CONNECTED state, and no notifier observer is added.
				CameraDevice device=deviceManager.getDevice(deviceId);
				cameraLiveData.setValue(device);
				connectionState.setValue(DeviceState.STATE_CONNECTED);

				if(needsNotify && device!=null)
				{
					device.notifier.observe(ZalveVioViewModel.this, new ObserverDispatcher(this, 20));
				}
			}
			else
			{
				// Any non-connected state clears the camera and is copied into connectionState,
				// then posted on the bus when needsNotify is set.
				cameraLiveData.setValue(null);
				connectionState.setValue(state);

				if(needsNotify)
				{
					LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).post(state);
				}
			}
		}
	}
}
