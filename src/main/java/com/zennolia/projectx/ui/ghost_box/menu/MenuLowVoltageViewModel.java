/*
 * Holds the state of the low-voltage screen for either a keypad with ghost box or a rock light.
 * Two integer LiveData values carry defaults of 22 and 28, and title and subtitle are mapped from
 * them. The constructor chooses a one-shot preset query by device type and sends its first row, or
 * an error, on the main thread to that type's consumer pair. Factory takes the id, address and
 * type from the fragment's arguments.
 */
package com.zennolia.projectx.ui.ghost_box.menu;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.core.Observable;
import app.ime.ImeCallbackAdapter;
import app.menu.ConnectConsumer;
import app.menu.DeviceArgs;
import app.menu.ErrorConsumer;
import app.menu.StateConsumer;
import app.ui.support.LabelFormatter;
import app.ui.support.StatusMapper;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;

public final class MenuLowVoltageViewModel extends AppViewModel {

    /**
     * Defaults to 22 until a loaded preset changes it; title is derived from it.
     */
    public final MutableLiveData<Integer> primaryValue = new MutableLiveData<>(22);
    /**
     * Defaults to 28 until changed; subtitle is derived from it.
     */
    public final MutableLiveData<Integer> secondaryValue = new MutableLiveData<>(28);
    // Under the name the shared lambda groups use.
    public final MutableLiveData<Integer> lowVoltageThreshold = primaryValue;
    /**
     * This is the same object as secondaryValue, so a write through either name updates subtitle.
     */
    public final MutableLiveData<Integer> dimmingLevel = secondaryValue;
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    public final DeviceManager settingsManager;
    public final int deviceId;
    public final String deviceName;
    public final DeviceType deviceType;
    public final LiveData<String> title;
    public final LiveData<String> subtitle;
    public final  Observable<String> messageEvent;


   /**
    * The constructor needs deviceType to pick a query. All fields and mappings are set before the
    * query starts, so consumers called back later always find them assigned.
    */
   public MenuLowVoltageViewModel(@NonNull Application application, final int deviceId,final String address, final DeviceType deviceType) {
        super(application);
        final AppDatabase db = ((MainApplication) application).getDatabase();
        this.settingsManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        this.deviceName = address;
        this.deviceType = deviceType;
        // Transformations.map recomputes title through LabelFormatter(1) on each primaryValue
        // change, but only while title has an active observer. The mapping runs on the main
        // thread.
        title = Transformations.map(primaryValue, new LabelFormatter(1));
        // subtitle follows secondaryValue through StatusMapper(1) in the same way.
        subtitle = Transformations.map(secondaryValue, new StatusMapper(1));
        messageEvent = i_2.e(MenuLowVoltageViewModel.class, "mMessageEvent");

       // The query depends on the type. KEYPAD_WITH_GHOST_BOX queries findByKeypad and ROCK_LIGHT
       // queries findByZalveVio. Any other type, or null, runs no query, so the defaults 22 and 28
       // stay.
       if (deviceType == DeviceType.KEYPAD_WITH_GHOST_BOX) {
           Flowable flowable = db.presetDao().findByKeypad(deviceId, address).observeOn(Schedulers.io());
           // firstElement takes one row and then cancels the upstream. The main-thread observeOn
           // delivers it where LiveData setValue is allowed.
           Maybe flowableObserveOn = flowable.firstElement().observeOn(AndroidSchedulers.mainThread());
           ImeCallbackAdapter consumer = new ImeCallbackAdapter(this, 28);
           ErrorConsumer errorConsumer = new ErrorConsumer(this, 0);
           // A success goes to the ImeCallbackAdapter and an error to the ErrorConsumer. An empty
           // completion runs the no-op EMPTY_ACTION.
           MaybeCallbackObserver resultSubscriber = new MaybeCallbackObserver<>(consumer, errorConsumer, Functions.EMPTY_ACTION);
           flowableObserveOn.subscribe(resultSubscriber);
           addDisposable(resultSubscriber);
       }

       else if (deviceType == DeviceType.ROCK_LIGHT){
           // Rock light presets use findByZalveVio with the same id and address, with their own
           // consumer and error consumer.
           Flowable flowable = db.presetDao().findByZalveVio(deviceId, address).observeOn(Schedulers.io());
           // This is the same one-shot, main-thread delivery as in the keypad branch.
           Maybe flowableObserveOn = flowable.firstElement().observeOn(AndroidSchedulers.mainThread());
           StateConsumer consumer = new StateConsumer(this, 0);
           ConnectConsumer errorConsumer = new ConnectConsumer(this, 0);
           MaybeCallbackObserver resultSubscriber = new MaybeCallbackObserver<>(consumer, errorConsumer, Functions.EMPTY_ACTION);
           flowableObserveOn.subscribe(resultSubscriber);
           // In either branch, the subscriber is the Disposable for the read and is registered
           // with addDisposable.
           addDisposable(resultSubscriber);

       }

    }

    /**
     * Unlike the other menu factories, this one reads DeviceArgs and takes the device address and
     * type. requireArguments throws IllegalStateException if the fragment has no bundle.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String deviceName;
        public final DeviceType deviceType;

        public Factory(@NonNull Fragment owner) {
            super(owner);
            DeviceArgs args = DeviceArgs.fromBundle(owner.requireArguments());
            deviceId = args.getVehicleId();
            deviceName = args.getDeviceAddress();
            deviceType = args.getDeviceType();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application app) {
            return new MenuLowVoltageViewModel(app, deviceId, deviceName,deviceType);
        }
    }

}
