/*
 * Backs the icon picker: it keeps the selected icon and publishes it as a list of IconItem rows,
 * holds loading and editable flags and a LiveEventBus message channel, and on construction runs a
 * one-shot query for the keypad row. setSelectedIcon always ends with a one-entry list holding
 * ICON_ROCK_LIGHTS, marked selected when it equals selectedIcon. The query's first result goes to
 * SettingsUpdateHandler on the main thread. The Factory takes room, device and group values and
 * the editable flag from navigation arguments.
 */
package com.zennolia.projectx.ui.rock_light.add_step;

import android.app.Application;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.listeners.SelectIconFragmentArgs;
import app.listeners.SettingsUpdateHandler;
import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxIcon;

import com.jeremyliao.liveeventbus.LiveEventBus;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;

import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public final class ZalveVioSelectIconViewModel extends AppViewModel {

    public DeviceType deviceType;
    public final MutableLiveData<List<ZalveVioIconAdapter.IconItem>> iconItems = new MutableLiveData<>();
    public final MutableLiveData<String> searchText = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);
    public final MutableLiveData<Boolean> isEditable = new MutableLiveData<>(false);

    /**
     * Defaults to the only icon the list offers, so the constructor's first setSelectedIcon call
     * marks it selected.
     */
    public GhostBoxIcon selectedIcon = GhostBoxIcon.ICON_ROCK_LIGHTS;
    public final DeviceManager deviceManager;

    public final int roomId;
    public final String deviceName;
    public final String deviceMac;
    public final int groupId;

    public final Observable<String> messageEvent;

    public ZalveVioSelectIconViewModel(Application application, int roomId, String deviceName, String deviceMac, int groupId, boolean isEditable) {
        super(application);
        MainApplication app = (MainApplication) application;
        AppDatabase db = app.getDatabase();
        deviceManager = DeviceManager.getInstance(application);
        this.roomId = roomId;
        this.deviceName = deviceName;
        this.deviceMac = deviceMac;
        this.groupId = groupId;

        // The editable flag comes from the init-step argument.
        this.isEditable.setValue(isEditable);

        // The key is the class's toString, which begins with "class ", followed by
        // "mMessageEvent"; the fragment observes this same observable.
        messageEvent = LiveEventBus.get(ZalveVioSelectIconViewModel.class+"mMessageEvent");
        // Publishes the initial one-row list before the query starts.
        setSelectedIcon(selectedIcon);

        final Flowable query = db.zalveVioDao().loadKeypad(roomId, deviceMac).observeOn(Schedulers.io());
        final Maybe single = query.firstElement().observeOn(AndroidSchedulers.mainThread());
        // With ON_ERROR_MISSING a query error is passed to RxJava's global error handler instead
        // of being handled here; an empty result just completes.
        final MaybeCallbackObserver disposable = new MaybeCallbackObserver<>(new SettingsUpdateHandler(this, 0), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        single.subscribe(disposable);
        addDisposable(disposable);
    }

    public final void setSelectedIcon(GhostBoxIcon icon) {
        selectedIcon = icon;
        // A null icon publishes null first; the loop then picks the first icon as the selection,
        // so observers see null followed by the list.
        if (icon == null)
            iconItems.setValue(null);
        List<ZalveVioIconAdapter.IconItem> items = new ArrayList<>();
        // The candidate list holds only ICON_ROCK_LIGHTS, so a non-null icon other than that one
        // leaves no row selected; setSelectedIcon(null) ends with that one row selected.
        for (GhostBoxIcon item : Collections.singletonList(GhostBoxIcon.ICON_ROCK_LIGHTS)) {
            if (selectedIcon == null) {
                selectedIcon = item;
            }
            items.add(new ZalveVioIconAdapter.IconItem(item, item == selectedIcon));
        }
        iconItems.setValue(items);
    }


    public static final class Factory extends FragmentViewModelFactory {
        public final int roomId;
        public final String deviceName;
        public final String deviceMac;
        public final int groupId;
        public final boolean isEditable;

        public Factory(Fragment fragment) {
            super(fragment);
            // Getters named as in the edit screen's arguments feed different fields here:
            // getVehicleId becomes roomId and getKeypadKeyIndex becomes groupId.
            SelectIconFragmentArgs args = SelectIconFragmentArgs.fromBundle(fragment.requireArguments());
            roomId = args.getVehicleId();
            deviceName = args.getNode0Address();
            deviceMac = args.getKeypadAddress();
            groupId = args.getKeypadKeyIndex();

            isEditable = args.getIsInitStep();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new ZalveVioSelectIconViewModel(application, roomId, deviceName, deviceMac, groupId, isEditable);
        }
    }
}
