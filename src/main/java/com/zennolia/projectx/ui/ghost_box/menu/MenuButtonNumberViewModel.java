/*
 * Holds the state of the button-count screen and loads the stored preset for one keypad. The
 * constructor starts a one-shot database read filtered by device id and address. The first result
 * goes to one MenuButtonNumberConsumer built with this view model, and an error goes to a second
 * one. Until then, keyPadLayout and isSaving keep their defaults. Factory takes the id and address
 * from the owning fragment's arguments and passes them to the constructor.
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
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.core.Observable;
import app.menu.MenuButtonNumberConsumer;
import app.menu.MenuButtonNumberFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.KeyPadLayoutType;

public final class MenuButtonNumberViewModel extends AppViewModel {

    /**
     * Starts at LAYOUT_8_BUTTONS. The value stays if the query completes without an element,
     * because completion only runs EMPTY_ACTION.
     */
    public final MutableLiveData<KeyPadLayoutType> keyPadLayout = new MutableLiveData<>(KeyPadLayoutType.LAYOUT_8_BUTTONS);
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    // The name the shared lambda groups use for it.
    public final MutableLiveData<Boolean> loading = isSaving;
    public final DeviceManager settingsManager;
    public final int deviceId;
    public final String deviceName;
    public final Observable<String> messageEvent;



    public MenuButtonNumberViewModel(@NonNull Application application, final int deviceId,
                                     final String address) {
        super(application);

        final AppDatabase db = ((MainApplication) application).getDatabase();
        this.settingsManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        // deviceName stores the address argument, which is the same value the preset query filters
        // on.
        this.deviceName = address;
        messageEvent = i_2.e(MenuButtonNumberViewModel.class, "mMessageEvent");


        // firstElement keeps only the first emission and then cancels the upstream, so later
        // changes to the stored preset don't reach this view model. observeOn(mainThread) delivers
        // that single result, or the error, on the main thread, where LiveData setValue is
        // permitted.
        final Flowable flowable = db.presetDao().findByKeypad(deviceId, address).observeOn(Schedulers.io());
        final Maybe flowableObserveOn = flowable.firstElement().observeOn(AndroidSchedulers.mainThread());
        final MenuButtonNumberConsumer consumer = new MenuButtonNumberConsumer(this, 0);
        final MenuButtonNumberConsumer errorCallback = new MenuButtonNumberConsumer(this, 1);
        // A success goes to consumer and an error to errorCallback. A completion with no element
        // runs EMPTY_ACTION, which does nothing.
        final MaybeCallbackObserver subscriber = new MaybeCallbackObserver<>(consumer, errorCallback, Functions.EMPTY_ACTION);
        flowableObserveOn.subscribe(subscriber);

        // The subscriber is also the Disposable for this read, and it is registered with the base
        // class through addDisposable.
        addDisposable(subscriber);

    }


    /**
     * Captures the fragment's navigation arguments once, when constructed. requireArguments throws
     * IllegalStateException if the fragment has no arguments bundle.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String deviceName;

        public Factory(@NonNull Fragment owner) {
            super(owner);
            MenuButtonNumberFragmentArgs args = MenuButtonNumberFragmentArgs.fromBundle(owner.requireArguments());
            // The vehicle id argument becomes deviceId, and the keypad address becomes deviceName.
            deviceId = args.getVehicleId();
            deviceName = args.getKeypadAddress();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(@NonNull Application app) {
            return new MenuButtonNumberViewModel(app, deviceId, deviceName);
        }
    }

}
