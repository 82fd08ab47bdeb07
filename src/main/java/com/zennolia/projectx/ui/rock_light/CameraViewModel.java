/*
 * Holds the connection to one Wi-Fi camera for a vehicle screen and exposes its state as LiveData
 * and bus events. The constructor wires a database watch on the vehicle, a one-second tick and two
 * LiveEventBus subscriptions, and hands each Rx subscriber to addDisposable. connect() records a
 * target and, only while isActive is true and Wi-Fi is on, asks WifiConnector to connect with
 * connectionListener. That listener's callbacks fill camera and connectionState and send failures
 * through handleError. disconnect() detaches the listener and resets that state, and onCleared()
 * calls it.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Application;

import androidx.activity.b0_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.action.ObserverDispatcher;
import app.horizon.async.MapOperator;
import lambdas.IndexedFunction;
import app.camera.task.CaptureMode;
import app.ui.click2.ChangeObserver;
import connection.ConnectionManager;
import errors.CameraException;
import com.jeremyliao.liveeventbus.core.Observable;
import app.dao.SettingMapper;
import mapping.StatusMapper;
import app.zalvevio.ZalveVioCamFragmentArgs;
import app.zalvevio.ZalveVioErrorConsumer2;
import app.util.Toasts;
import app.zalvevio.ZalveVioStateConsumer;
import app.zalvevio.ZalveVioToFullScreenDirections;
import app.zalvevio.SwitchingCallback;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.WifiConnector;
import com.zennolia.projectx.model.DeviceState;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableMap;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class CameraViewModel extends AppViewModel
{
	/**
	 * Static and shared by every instance; it formats dates as month/day/four-digit year with
	 * English names whatever the device locale.
	 */
	public static final SimpleDateFormat DATE_FORMAT=new SimpleDateFormat("MM/dd/yyyy", Locale.ENGLISH);

	public final int deviceType;
	public final String deviceKey;

	/**
	 * deviceName, deviceId and passwordBytes hold the last target given to connect(), which
	 * compares new arguments against them to decide whether to tear down the current connection.
	 */
	public String deviceName;
	public String deviceId=null;
	public byte[] passwordBytes=null;

	public final Observable<String> messageEvent;
	public final Observable<Void> othersConnectedEvent;
	public final Observable<String> passwordErrorEvent;
	public final Observable<Void> wifiDisableEvent;

	public final MutableLiveData<Boolean> loading=new MutableLiveData<>(false);
	public final MutableLiveData<String> message=new MutableLiveData<>();
	public final MutableLiveData<CameraDevice> camera=new MutableLiveData<>(null);
	public final MutableLiveData<DeviceState> connectionState=new MutableLiveData<>(DeviceState.STATE_DISCONNECTED);
	/**
	 * Raw type; the constructor assigns eventSource.liveState itself, so both names refer to one
	 * object.
	 */
	public final MutableLiveData sourceData;
	public final MutableLiveData<Boolean> enabled=new MutableLiveData<>(false);

	public final LiveData<Boolean> readyState;
	public final LiveData<String> statusText;

	public final ConnectionManager eventSource=new ConnectionManager();

	public final WifiConnector deviceManager;

	public final ConnectionListener connectionListener=new ConnectionListener();

	public CaptureMode mediaType=CaptureMode.VIDEO;
	/**
	 * While false, connect() stores the target but starts no connection.
	 */
	public boolean isActive=false;

	/**
	 * Set by connect() when WifiConnector does not yet know the camera. It gates the broadcasts on
	 * LIVE_CONNECT_STATE_KEY and the notifier observer, and every disconnect() clears it.
	 */
	public boolean needsNotify=false;

	public CameraViewModel(Application application, int deviceType, String deviceKey)
	{
		super(application);

		// Receives the vehicle updates; nothing reads it
		MutableLiveData<Object> vehicleData=new MutableLiveData<>();

		AppDatabase database=((MainApplication)application).getDatabase();
		deviceManager=WifiConnector.getInstance(application);

		this.deviceType=deviceType;
		this.deviceKey=deviceKey;
		sourceData=eventSource.liveState;

		// Both derived values are recomputed through their mapper each time camera is set,
		// including the null that disconnect() or a non-connected state sets.
		readyState=Transformations.switchMap(camera, new SettingMapper(this, 3));

		statusText=Transformations.switchMap(camera, new StatusMapper(this, 2));

		messageEvent=androidx.activity.i_2.e(CameraViewModel.class, "mMessageEvent");

		othersConnectedEvent=androidx.activity.i_2.e(CameraViewModel.class, "mOthersConnectedEvent");

		passwordErrorEvent=androidx.activity.i_2.e(CameraViewModel.class, "mPasswordErrorEvent");

		wifiDisableEvent=androidx.activity.i_2.e(CameraViewModel.class, "mWifiDisableEvent");

		// Database updates are moved to the main thread before they reach the subscriber;
		// RequestMax requests every item with no back-pressure limit.
		Flowable vehicleObservable=database.vehicleDao().observeVehicle(deviceType, deviceKey).observeOn(AndroidSchedulers.mainThread());
		LambdaSubscriber vehicleObserver=new LambdaSubscriber<>(new SwitchingCallback(vehicleData, 0), new ZalveVioErrorConsumer2(this, 2), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		vehicleObservable.subscribe(vehicleObserver);
		addDisposable(vehicleObserver);

		// Flowable.interval emits 0, 1, 2, … once per second on a background scheduler, and the
		// mapped values arrive on the main thread. With ON_ERROR_MISSING, an error reaching this
		// subscriber goes to RxJava's global error handler.
		Flowable ticks=new FlowableMap<>(Flowable.interval(1L, TimeUnit.SECONDS), new IndexedFunction(20)).observeOn(AndroidSchedulers.mainThread());
		LambdaSubscriber tickObserver=new LambdaSubscriber<>(new ZalveVioStateConsumer(this, 1), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		ticks.subscribe(tickObserver);
		addDisposable(tickObserver);

		// Both bus subscriptions use this view model as their lifecycle owner.
		LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new app.ui.observers.ObserverDispatcher(this, 18));

		LiveEventBus.get(ZalveVioFragment.SELECT_INDEX_KEY).observe(this, new ChangeObserver(this, 17));
	}

	public final void handleError(Throwable throwable)
	{
		String errorMessage;

		if(throwable instanceof CameraException)
		{
			CameraException e=(CameraException)throwable;
			// The exception code is reduced to 1, 2 or 3 for the cases handled here; any other
			// value falls through to the generic message.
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
			// Objects.equals accepts a null message; such a null falls through and is posted to
			// messageEvent.
			if(Objects.equals(errorMessage, "ERROR_AUTHENTICATING") ||
				Objects.equals(errorMessage, "ERROR_CONTROL_BY_SYSTEM"))
			{
				passwordErrorEvent.post(errorMessage);
				return;
			}
		}

		messageEvent.post(errorMessage);
	}

	public final void connect(String deviceName, String deviceId, boolean isRetry, byte[] passwordBytes)
	{
		// A changed name, id or password always disconnects first, even when the new values are
		// null. With nothing changed, a retry returns at once, while a non-retry call goes on and
		// runs the connection path again.
		if(!Objects.equals(this.deviceName, deviceName) || !Objects.equals(this.deviceId, deviceId) || !Arrays.equals(this.passwordBytes, passwordBytes))
		{
			disconnect();
		}
		else if(isRetry)
		{
			return;
		}

		// With any argument null nothing further happens, so a call with nulls after a change only
		// disconnects.
		if(deviceName!=null && deviceId!=null && passwordBytes!=null)
		{
			this.deviceName=deviceName;
			this.deviceId=deviceId;
			this.passwordBytes=passwordBytes;

			if(!isActive)
			{
				return;
			}

			WifiConnector deviceManager=this.deviceManager;
			CameraDevice camera=deviceManager.getDevice(deviceId);
			// A camera already held in camera means the connection is in place and nothing is
			// redone; a camera unknown to the connector sets needsNotify.
			if(camera==null)
			{
				needsNotify=true;
			}
			else if(Objects.equals(this.camera.getValue(), camera))
			{
				return;
			}

			Boolean wifiEnabled=deviceManager.wifiEnabled.getValue();
			// Throws NullPointerException if the connector has not yet published a Wi-Fi state.
			Objects.requireNonNull(wifiEnabled);
			if(!wifiEnabled)
			{
				wifiDisableEvent.post(null);
				return;
			}

			// new String(byte[]) decodes the password with the platform default charset.
			deviceManager.connect(deviceName, deviceId, new String(passwordBytes), new MapOperator(12), connectionListener);
		}
	}

	/**
	 * Requires passwordBytes to be set, or it throws. Each byte is widened with its sign, for
	 * example 0xC3 becomes -61. ZalveVioViewModel.Factory narrows it back to the same byte.
	 */
	public final void publishConnectRequest()
	{
		int[] pass=new int[passwordBytes.length];
		for(int x=0;x<passwordBytes.length;x++)
		{
			pass[x]=passwordBytes[x];
		}
		b0_2.a(this, new ZalveVioToFullScreenDirections(deviceType, deviceKey, deviceName, deviceId, pass));
	}

	public final void disconnect()
	{
		deviceManager.removeListener(connectionListener);
		// Setting camera to null also resets readyState and statusText through their switchMap.
		camera.setValue(null);

		DeviceState state=connectionState.getValue();
		// Any state other than DISCONNECTED, an attempt still scanning or connecting included, is
		// forced to DISCONNECTED.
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
		// Detaches connectionListener and resets the connection state before the base cleanup
		// runs.
		disconnect();
		super.onCleared();
	}

	// @formatter:off
	public static final class Factory extends FragmentViewModelFactory
	{
		public final int deviceType;
		public final String deviceKey;

		public Factory(Fragment fragment)
		{
			super(fragment);

			// requireArguments() throws if the fragment was created without arguments.
			ZalveVioCamFragmentArgs args=ZalveVioCamFragmentArgs.fromBundle(fragment.requireArguments());
			deviceType=args.getVehicleId();
			deviceKey=args.getZalveVioAddress();
		}

		@Override
		public final ViewModel createViewModel(Application application)
		{
			return new CameraViewModel(application, deviceType, deviceKey);
		}
	}

	public final class ConnectionListener implements WifiConnector.StateListener
	{
		public final CameraViewModel viewModel=CameraViewModel.this;

		@Override
		public final void onStateChanged(String deviceId, DeviceState state, Throwable throwable)
		{
			Objects.toString(state);
			Objects.toString(throwable);
			e5.a_2.W();

			// The error is handled first, and the state below is still applied for the same
			// callback.
			if(throwable!=null)
			{
				handleError(throwable);
			}

			if(state==DeviceState.STATE_CONNECTED)
			{
				// If the connector does not hold the device, camera becomes null while the state
				// still reads CONNECTED, and no notifier observer is added.
				CameraDevice device=deviceManager.getDevice(deviceId);
				camera.setValue(device);
				connectionState.setValue(DeviceState.STATE_CONNECTED);

				if(needsNotify && device!=null)
				{
					device.notifier.observe(CameraViewModel.this, new ObserverDispatcher(this, 22));
				}
			}
			else
			{
				// Every other state clears camera and is copied into connectionState, then posted
				// on the bus when needsNotify is set.
				camera.setValue(null);
				connectionState.setValue(state);

				if(needsNotify)
				{
					LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).post(state);
				}
			}
		}
	}
}
