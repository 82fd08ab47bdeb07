/*
 * Drives the rock light screen: loads the light's database row, keeps a Bluetooth connection to
 * the device and sends per-group commands. setPayload stores the connection payload and, when
 * sendEnabled, asks DeviceManager to connect with deviceListener. That listener runs a status read
 * on connect and publishes every other state, reconnecting after a disconnect. Group button taps
 * go through setGroupState, and readGroup queries one group. Each Rx subscription is handed to
 * addDisposable, and onCleared detaches the device listener before the base cleanup.
 */
package com.zennolia.projectx.ui.rock_light;

import com.jeremyliao.liveeventbus.LiveEventBus;
import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.manager.ReadStatusTask;
import com.zennolia.projectx.manager.SlotResetTask;
import com.zennolia.projectx.manager.WifiInfoReader;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.widget.ZalveVioGroupButton;

import app.action.ConnectionRunnable;
import app.action.DeviceStateRunnable;
import app.action.FormatInitRunnable;
import app.devicesetup.MultiCallback;
import app.devicesetup.MultiCallback2;
import app.zalvevio.ZalveVioFailureHandler;
import app.zalvevio.ZalveVioFragmentArgs;
import app.zalvevio.ZalveVioFlagObserver;
import app.zalvevio.ZalveVioStateHandler;
import app.sensors.BleScanner;
import app.state.TaskHandler;
import app.ui.observers.ChangeObserver;
import app.ui.observers.UiObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import relation.KeyRequest;

import types.ControllerState;

import connection.ConnectionManager;

import com.jeremyliao.liveeventbus.core.Observable;


import java.util.Arrays;
import java.util.Objects;

/**
 * View model for one rock light, keyed by zalveVioId and zalveVioAddress. It tracks six light
 * groups and the device connection state.
 */
public final class ZalveVioViewModel2 extends AppViewModel {
   /**
    * A single instance, so the object passed to connect in setPayload is the same one
    * removeListener detaches in disconnectDevice.
    */
   public final DeviceStateListener deviceListener = new DeviceStateListener();
   /**
    * Null until setPayload runs; Arrays.equals treats two nulls as equal, so a first null payload
    * does not trigger a disconnect.
    */
   public byte[] payload = null;
   /**
    * When false, setPayload only stores the payload and never opens a connection.
    */
   public boolean sendEnabled = false;
   /**
    * -1 means no group is active; in selecting mode a tap on this index is ignored.
    */
   public int activeGroup = -1;
   public String deviceName = "";
   public String deviceVersion = "";
   /**
    * Both arrays hold one slot per group, so groupIndex must be 0 to 5 or readGroup and
    * onButtonClick throw ArrayIndexOutOfBoundsException.
    */
   public final boolean[] groupEnabled = new boolean[6];
   public final ControllerState[] groupStatus = new ControllerState[6];
   /**
    * onButtonLongPress and setGroupState unbox this with requireNonNull, so it must never be set
    * to null.
    */
   public final MutableLiveData<Boolean> busy = new MutableLiveData(Boolean.FALSE);
   /** A request of the screen's edit panels (regroup, group settings) is under way. */
   public final MutableLiveData<Boolean> loading = new MutableLiveData<>(Boolean.FALSE);
   public final MutableLiveData<Boolean> otaRunning = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData<Boolean> cameraReady = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData<Boolean> preparing = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData<boolean[]> groupStates = new MutableLiveData<>(new boolean[6]);
   public final MutableLiveData<Boolean> connecting = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData<Boolean> groupSelecting = new MutableLiveData(Boolean.FALSE);
   public final MutableLiveData<KeyRequest> deviceInfo = new MutableLiveData<>();
   public final MutableLiveData<DeviceState> deviceState = new MutableLiveData(DeviceState.STATE_DISCONNECTED);
   public final MutableLiveData<Boolean> connected = new MutableLiveData<>(true);
   public final MutableLiveData<Integer> selectedGroup = new MutableLiveData<>(-1);
   public final MutableLiveData<Boolean> bound = new MutableLiveData<>(true);
   public final MutableLiveData<Boolean> pendingSelect = new MutableLiveData(Boolean.FALSE);
   public final ConnectionManager connectionManager = new ConnectionManager();
   public boolean wasTrue = false;
   /**
    * Same LiveData object as connectionManager.liveState, exposed under this view model.
    */
   public final MutableLiveData connectionState;
   public final Observable<String> messageEvent;
   public final Observable<Boolean> transBackEvent;
   public final Observable<Void> showOtaEvent;
   public final Observable<Void> showPreparingEvent;
   public final Observable<Void> showNotConnectEvent;
   public final Observable<Void> bluetoothDisabledEvent;
   public final AppDatabase database;
   public final DeviceManager deviceManager;
   public final BleScanner permissionChecker;
   public final int zalveVioId;
   public final String zalveVioAddress;
   public final ZalveVioGroupButton.ZalveVioGroupButtonListener groupButtonListener = new ZalveVioGroupButton.ZalveVioGroupButtonListener() {
      @Override
      public boolean onButtonLongPress() {
         // Acts as a latch: the first long press sets busy true and returns true, and each later
         // one returns false until busy is set false again.
         Boolean busy = ZalveVioViewModel2.this.busy.getValue();
         Objects.requireNonNull(busy);
         if (busy) {
            return false;
         }
         else {
            ZalveVioViewModel2.this.busy.setValue(true);
            return true;
         }
      }

      @Override
      public void onButtonClick(ZalveVioGroupButton button) {
         int groupIndex = button.getGroupIndex();
         Boolean state;
         // In multi-edit mode a tap only flips the button's selection and sends nothing to the
         // device.
         if (button.editMultiMode) {
            boolean selected = button.isSelected();
            button.setSelected(selected ^ true);
            return;
         }
         else if (Boolean.TRUE.equals(ZalveVioViewModel2.this.groupSelecting.getValue())) {
            if (ZalveVioViewModel2.this.groupEnabled[groupIndex]) {
               if (ZalveVioViewModel2.this.activeGroup == groupIndex) {
                  return;
               }

               ZalveVioViewModel2.this.pendingSelect.setValue(true);
               state = true;
            }
            else {
               ZalveVioViewModel2.this.groupSelecting.setValue(false);
               ZalveVioViewModel2.this.pendingSelect.setValue(false);
               state = null;
            }
         }
         else {
            // A null state makes setGroupState fall back to the current busy value.
            state = null;
         }

         ZalveVioViewModel2.this.setGroupState(groupIndex, state);
      }
   };

   public ZalveVioViewModel2(Application application, int zalveVioId, String rockAddress) {
      super(application);
      new MutableLiveData<>("DEVICE NAME");
      this.database = ((MainApplication)application).getDatabase();
      this.deviceManager = DeviceManager.getInstance(application);
      this.permissionChecker = BleScanner.getInstance();
      this.zalveVioId = zalveVioId;
      this.zalveVioAddress = rockAddress;
      this.connectionState = this.connectionManager.liveState;
      this.messageEvent = i_2.e(ZalveVioViewModel2.class, "mMessageEvent");
      this.transBackEvent = i_2.e(ZalveVioViewModel2.class, "mRockTransBackEvent");
      this.showOtaEvent = i_2.e(ZalveVioViewModel2.class, "mShowCameraOTAEvent");
      this.showPreparingEvent = i_2.e(ZalveVioViewModel2.class, "mShowCameraPreparingEvent");
      this.showNotConnectEvent = i_2.e(ZalveVioViewModel2.class, "mShowDeviceNotConnectDialogEvent");
      this.bluetoothDisabledEvent = i_2.e(ZalveVioViewModel2.class, "mBluetoothDisabledEvent");
      this.deviceManager.stateLiveData.observe(this, new ZalveVioFlagObserver(this, 0));
      // Rows are delivered on the main thread so the handlers can update LiveData with setValue.
      Flowable flowableGroup = this.database.zalveVioDao().loadZalveVio(zalveVioId, rockAddress).observeOn(AndroidSchedulers.mainThread());
      // RequestMax requests without bound, so every database emission reaches
      // ZalveVioStateHandler, and errors go to ZalveVioFailureHandler.
      LambdaSubscriber subscription2 = new LambdaSubscriber<>(new ZalveVioStateHandler(this, 0), new ZalveVioFailureHandler(this, 1), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
      flowableGroup.subscribe(subscription2);
      addDisposable(subscription2);
      this.connected.observe(this, new ChangeObserver(this, 29));
      LiveEventBus.get("LIVE_EVENT_ENTER_BACKGROUND").observe(this, new UiObserver(this, 28));
      LiveEventBus.get(ZalveVioFragment.SELECT_INDEX_KEY).observe(this, new ZalveVioFlagObserver(this, 1));
   }

   /**
    * Returns false only for STATE_WIFI_ON. STATE_OTA posts showOtaEvent and STATE_PREPARING posts
    * showPreparingEvent, both returning true. STATE_WIFI_OFF and any other state return true
    * without posting.
    */
   public final boolean handleState(ControllerState status) {
      if (status == ControllerState.STATE_WIFI_ON) {
         return false;
      }
      if (status != ControllerState.STATE_WIFI_OFF) {
         Observable<Void> tag;
         if (status == ControllerState.STATE_OTA) {
            tag = this.showOtaEvent;
         }
         else {
            if (status != ControllerState.STATE_PREPARING) {
               return true;
            }

            tag = this.showPreparingEvent;
         }

         tag.post(null);
      }

      return true;
   }

   /**
    * Queries one enabled group; a disabled group instead posts three empty strings on
    * SELECT_INDEX_KEY.
    */
   public final void readGroup(final int groupIndex) {
      if (this.groupEnabled[groupIndex]) {
         final ConnectionManager.ConnectionState connection = this.connectionManager.acquire();
         // With no connection from acquire, the read is skipped without any callback or event.
         if (connection == null) {
            return;
         }

         final DeviceManager deviceManager = this.deviceManager;
         final String address = this.zalveVioAddress;
         Objects.requireNonNull(address, "zalveVioAddress is null");
         // Device groups are numbered from 1, so index 0 is sent as group 1.
         Single query = DeviceManager.runInBackground(new WifiInfoReader(groupIndex + 1, deviceManager, address));
         Scheduler scheduler = AndroidSchedulers.mainThread();
         Single observed = new SingleObserveOn<>(query, scheduler);
         // Runs ConnectionRunnable with the acquired connection after success, error or disposal,
         // following the hop to the main thread.
         Single mapped = new SingleDoFinally<>(observed, new ConnectionRunnable(connection, 9));
         ConsumerSingleObserver callback = new ConsumerSingleObserver<>(new TaskHandler(20), new MultiCallback2(this, 8));
         mapped.subscribe(callback);
         this.addDisposable(callback);
      }
      else {
         LiveEventBus.get(ZalveVioFragment.SELECT_INDEX_KEY).post(new String[]{"", "", ""});
      }
   }

   /**
    * Publishes deviceInfo again after its row was changed in place (the random pairing password of
    * app.action.FragmentActionListener case 5), so the screen's observers see the change.
    */
   public final void refreshState() {
      this.deviceInfo.setValue(this.deviceInfo.getValue());
   }

   /**
    * Clears the OTA, camera-ready and preparing flags before posting true on transBackEvent.
    */
   public final void resetStates() {
      this.otaRunning.setValue(false);
      this.cameraReady.setValue(false);
      this.preparing.setValue(false);
      this.transBackEvent.post(true);
   }

   /**
    * An explicit value wins; null falls back to busy. For example, with busy false, (2, null)
    * sends false and (2, true) sends true.
    */
   public final void setGroupState(final int groupIndex, final Boolean newValue) {
      Boolean busyValue = this.busy.getValue();
      Objects.requireNonNull(busyValue);
      boolean state = busyValue;
      if (newValue != null) {
         state = newValue;
      }

      final int id = this.zalveVioId;
      final DeviceManager deviceManager = this.deviceManager;
      final String address = this.zalveVioAddress;
      Objects.requireNonNull(address, "zalveVioAddress is null");
      SlotResetTask task = new SlotResetTask(id, groupIndex, deviceManager, address, state);
      // The result goes to MultiCallback on error and FormatInitRunnable on completion; the
      // callback is kept through addDisposable.
      Completable action = DeviceManager.execute(task);
      CallbackCompletableObserver callback = new CallbackCompletableObserver(new MultiCallback(this, 3), new FormatInitRunnable(9));
      action.subscribe(callback);
      this.addDisposable(callback);
   }

   public final void setPayload(byte[] payload) {
      // A changed payload first detaches the listener. The same payload, as in the reconnect after
      // a disconnect, keeps it attached.
      if (!Arrays.equals(this.payload, payload)) {
         this.disconnectDevice();
      }

      this.payload = payload;
      if (this.sendEnabled) {
         final DeviceManager dm = this.deviceManager;
         String address = this.zalveVioAddress;
         // Skips connecting when DeviceManager already knows the device or when Bluetooth reports
         // disabled.
         if (dm.findDevice(address, address) != null) {
            return;
         }

         if (!this.permissionChecker.isEnabled()) {
            return;
         }

         dm.connect(this.getApplication(), address, this.deviceListener, payload);
      }
   }

   /**
    * Detaches deviceListener from the manager. Only CONNECTED or DISCONNECTING is forced to
    * DISCONNECTED and posted on LIVE_CONNECT_STATE_KEY; any other state is left unchanged and
    * nothing is posted.
    */
   public final void disconnectDevice() {
      final DeviceManager manager = this.deviceManager;
      final DeviceStateListener deviceListener = this.deviceListener;
      manager.removeListener(deviceListener);
      DeviceState current = this.deviceState.getValue();
      if (current == DeviceState.STATE_CONNECTED || current == DeviceState.STATE_DISCONNECTING) {
         current = DeviceState.STATE_DISCONNECTED;
         this.deviceState.setValue(current);
         LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).post(current);
      }
   }

   @Override
   public final void onCleared() {
      // Detaching here keeps the manager from calling back into a cleared view model.
      this.disconnectDevice();
      super.onCleared();
   }

   /**
    * Builds the view model from the owning fragment's navigation arguments, which are read once in
    * the constructor.
    */
   public static final class ZalveVioViewModelFactory extends FragmentViewModelFactory {
      public final String zalveVioAddress;
      public final int zalveVioId;

      public ZalveVioViewModelFactory(Fragment fragment) {
         super(fragment);
         // The factory takes the id and address from the fragment's navigation arguments;
         // getVehicleId supplies zalveVioId.
         ZalveVioFragmentArgs args = ZalveVioFragmentArgs.fromBundle(fragment.requireArguments());
         this.zalveVioId = args.getVehicleId();
         this.zalveVioAddress = args.getZalveVioAddress();
      }

      @Override
      public final ViewModel createViewModel(Application application) {
         return new ZalveVioViewModel2(application, this.zalveVioId, this.zalveVioAddress);
      }
   }

   public final class DeviceStateListener implements DeviceManager.DeviceStateListener {
      public final ZalveVioViewModel2 outer = ZalveVioViewModel2.this;

      @Override
      public final void onDeviceStateChanged(String address, DeviceState state) {
         Objects.toString(state);
         e5.a_2.W();
         DeviceState connectedState = DeviceState.STATE_CONNECTED;
         ZalveVioViewModel2 viewModel = ZalveVioViewModel2.this;
         // On connect the address is added to blockedAddresses and a connection is acquired, even
         // if null. ReadStatusTask then runs, followed by DeviceStateRunnable with the address and
         // that connection. This branch sets no deviceState itself and returns early.
         if (state == connectedState) {
            final DeviceManager dm = viewModel.deviceManager;
            Objects.requireNonNull(address, "address is null");
            dm.blockedAddresses.add(address);
            final ConnectionManager.ConnectionState cs = viewModel.connectionManager.acquire();
            final DeviceManager dm2 = viewModel.deviceManager;
            String rockAddress = viewModel.zalveVioAddress;
            Objects.requireNonNull(rockAddress, "zalveVioAddress is null");
            ReadStatusTask task = new ReadStatusTask(viewModel.zalveVioId, dm2, rockAddress);
            Completable action = DeviceManager.execute(task).andThen(Completable.fromAction(new DeviceStateRunnable(this, address, cs, 1)));
            CallbackCompletableObserver callback = new CallbackCompletableObserver(new MultiCallback(this, 4), new FormatInitRunnable(10));
            action.subscribe(callback);
            viewModel.addDisposable(callback);
            return;
         }
         // Every other state is stored and also posted on the bus for listeners outside this view
         // model.
         viewModel.deviceState.setValue(state);
         LiveEventBus.get(ZalveVioFragment.LIVE_CONNECT_STATE_KEY).post(state);
         if (state == DeviceState.STATE_DISCONNECTED) {
            // Passing the stored payload back makes Arrays.equals match, so nothing is detached.
            // If sendEnabled is true and Bluetooth is on, this reconnects with the same listener.
            viewModel.setPayload(viewModel.payload);
         }

      }
   }
}
