/*
 * Holds the home screen state. devices carries the home tiles, which toItems rebuilds each time
 * the home DAO emits, and editMode carries the edit flag; items and editing are these same two
 * LiveData objects under other names. The constructor sets up the database, the shared managers
 * and two main-thread subscriptions, and the second of these follows the selection DAO's selected
 * index. deleteItem removes a device row off the main thread and posts any error message.
 * Subscriptions are passed to addDisposable, and onCleared cancels connectSubscription before the
 * base clean-up runs.
 */
package com.zennolia.projectx.ui.home;

import app.model.DeviceInfo;
import com.zennolia.projectx.R;
import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.jeremyliao.liveeventbus.core.Observable;
import io.reactivex.rxjava3.internal.subscriptions.SubscriptionHelper;
import app.viewmodel.AppViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.manager.DeviceManager;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class HomeViewModel extends AppViewModel
{
    public final AppDatabase database;
    public final AccountManager connectionManager;
    public final BannerManager deviceManager;

	public final MutableLiveData<List<HomeDeviceAdapter.DeviceItem>> devices;
	public final MutableLiveData<Boolean> editMode;
	// The tiles and the edit flag under the names the shared lambda groups use.
	public final MutableLiveData<List<HomeDeviceAdapter.DeviceItem>> items;
	public final MutableLiveData<Boolean> editing;

    public final Observable<String> messageEvent;
	public final Observable<HomeDeviceAdapter.DeviceItem> deleteCheckEvent;


	public LambdaSubscriber connectSubscription;
	public LambdaSubscriber deviceSubscription;

	public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public final MutableLiveData<String> status = new MutableLiveData<>("");

	/**
	 * Starts at -1 until the selection subscription sets it.
	 */
	public int selectedIndex = -1;

    public HomeViewModel(@NonNull final Application application)
    {
        super(application);

		this.database = ((MainApplication) application).getDatabase();

		DeviceManager.getInstance(application);
		// The shared BannerManager is created once, under the class lock, so two view models built
		// at the same moment cannot each create one.
		synchronized (BannerManager.class) {
			if (BannerManager.instance == null) {
				BannerManager.instance = new BannerManager(application);
			}
		}
		deviceManager = BannerManager.instance;
		connectionManager = AccountManager.getInstance(application);

        devices = new MutableLiveData<>(Collections.emptyList());
		editMode = new MutableLiveData<>(false);
		// These are aliases, not copies: setValue on items is setValue on devices.
		items = devices;
		editing = editMode;

		messageEvent = androidx.activity.i_2.e(HomeViewModel.class, "mMessageEvent");
		deleteCheckEvent = androidx.activity.i_2.e(HomeViewModel.class, "mDeleteCheckEvent");

		final Flowable itemsFlowable = database.homeDao().getAll()
			.observeOn(AndroidSchedulers.mainThread());
		// Each emission of the stored device list replaces the whole tile list. RequestMax asks
		// for every emission, and errors go to RxJava's missing-handler path.
		final LambdaSubscriber subscriber = new LambdaSubscriber<>((List<DeviceInfo> items) -> {
				devices.setValue(toItems(items));
			}, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		itemsFlowable.subscribe(subscriber);
		addDisposable(subscriber);
		// The selected vehicle (General): MultiCallback2 kind 1 keeps selectedIndex, which the
		// tiles hand to the screens they open, and follows that vehicle's devices.
		final LambdaSubscriber selection = new LambdaSubscriber<>(new app.devicesetup.MultiCallback2(this, 1),
			Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
		database.selectionDao().selectedIndex().observeOn(AndroidSchedulers.mainThread()).subscribe(selection);
		addDisposable(selection);
    }

	/**
	 * The home tiles: one per stored device of the selected vehicle, in their stored order, then
	 * the add-device tile.
	 */
	public final List<HomeDeviceAdapter.DeviceItem> toItems(final List<DeviceInfo> stored) {
		// Example: two stored devices give three tiles. Both device tiles are tinted with
		// R.color.light, and the add tile comes last with its own selector tint.
		final List<HomeDeviceAdapter.DeviceItem> items = new java.util.ArrayList<>();
		for (final DeviceInfo device : stored) {
			items.add(new HomeDeviceAdapter.DeviceItem(device, androidx.core.content.ContextCompat.getColorStateList(getApplication(), R.color.light)));
		}
		items.add(new HomeDeviceAdapter.DeviceItem(R.drawable.gb_btn_adddevice_cross, getString2(R.string.label_add_device_upper),
				androidx.core.content.ContextCompat.getColorStateList(getApplication(), R.color.selector_dark4_p_black)));
		return items;
	}

	public void deleteItem(final HomeDeviceAdapter.DeviceItem item) {
		Objects.requireNonNull(item, "item is null");
		// The delete runs on the io scheduler and reports back on the main thread.
		final Completable completable = database.deviceDao().delete(item.device)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
		// A failure posts its message through messageEvent; success does nothing here.
		final CallbackCompletableObserver observer = new CallbackCompletableObserver(
			error -> messageEvent.post(error.getMessage()),
			() -> { }
		);
		completable.subscribe(observer);
		addDisposable(observer);
	}

	@Override
	public void onCleared()
	{
		// connectSubscription is cancelled by hand and then cleared; the subscriptions handed to
		// addDisposable are left to the base class.
		if (null != connectSubscription)
		{
			SubscriptionHelper.cancel(connectSubscription);
			connectSubscription = null;
		}
		super.onCleared();
	}
}
