package com.zennolia.projectx.ui.ghost_box.menu;

import android.app.Application;

import androidx.activity.i_2;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import auth.AuthCallback;
import event.SingleLiveEvent;
import app.menu.MenuButtonNumberConsumer;
import app.menu.MenuButtonNumberFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.KeyPadLayoutType;

/**
 * View model for MenuButtonNumberFragment. It subscribes once, at construction, to the presets of
 * one keypad, and exposes layout, saving state and one-shot messages.
 */
public final class MenuButtonNumberViewModel extends AppViewModel {

    /**
     * LAYOUT_8_BUTTONS is the value observers see before anything sets another.
     */
    public final MutableLiveData<KeyPadLayoutType> keyPadLayout = new MutableLiveData<>(KeyPadLayoutType.LAYOUT_8_BUTTONS);
    public final MutableLiveData<Boolean> isSaving = new MutableLiveData<>(false);
    public final DeviceManager settingsManager;
    public final int deviceId;
    public final String deviceName;
    public final SingleLiveEvent<String> messageEvent;



    public MenuButtonNumberViewModel(@NonNull Application application, final int deviceId,
                                     final String address) {
        super(application);

        final AppDatabase db = ((MainApplication) application).getDatabase();
        this.settingsManager = DeviceManager.getInstance(application);
        this.deviceId = deviceId;
        // The keypad address is stored as deviceName and is also the second key of the preset
        // lookup.
        this.deviceName = address;
        messageEvent = i_2.e(MenuButtonNumberViewModel.class, "mMessageEvent");


        // Presets are looked up by device id and keypad address. Results go to the consumer and
        // errors to the error callback.
        final va.g_2 flowable = db.presetDao().findByKeypad(deviceId, address).j(sb.a_2.c);
        final va.j_2 flowableObserveOn = new eb.h_2<>(flowable).d(ua.c_2.a());
        final MenuButtonNumberConsumer consumer = new MenuButtonNumberConsumer(this, 0);
        final AuthCallback errorCallback = new AuthCallback(this, 23);
        final fb.b_2 subscriber = new fb.b_2<>(consumer, errorCallback);
        flowableObserveOn.a(subscriber);

        // addDisposable is the only place in this class that keeps a reference to the
        // subscription.
        addDisposable(subscriber);

    }


    /**
     * Reads the vehicle id and keypad address from the owner's argument bundle once, when the
     * factory is built. Every view model it creates gets those same two values.
     */
    public static final class Factory extends FragmentViewModelFactory {
        public final int deviceId;
        public final String deviceName;

        public Factory(@NonNull Fragment owner) {
            super(owner);
            MenuButtonNumberFragmentArgs args = MenuButtonNumberFragmentArgs.fromBundle(owner.c0());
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
