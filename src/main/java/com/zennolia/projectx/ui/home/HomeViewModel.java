package com.zennolia.projectx.ui.home;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import livedata.SingleLiveEvent;
import mb.f_2;
import app.viewmodel.AppViewModel;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.AccountManager;
import com.zennolia.projectx.manager.BannerManager;
import com.zennolia.projectx.manager.DeviceController;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * State for the home screen. It holds the tile list fed from the home table, the edit-mode flag,
 * and delete handling.
 */
public final class HomeViewModel extends AppViewModel
{
    public final AppDatabase database;
    public final AccountManager connectionManager;
    public final BannerManager deviceManager;

	public final MutableLiveData<List<HomeDeviceAdapter.DeviceItem>> devices;
	public final MutableLiveData<Boolean> editMode;

    public final SingleLiveEvent<String> messageEvent;
	public final SingleLiveEvent<HomeDeviceAdapter.DeviceItem> deleteCheckEvent;


	public lb.d_2 connectSubscription;
	public lb.d_2 deviceSubscription;

	public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);
	public final MutableLiveData<String> status = new MutableLiveData<>("");

	/**
	 * -1 means nothing is selected.
	 */
	public int selectedIndex = -1;

    public HomeViewModel(@NonNull final Application application)
    {
        super(application);

		this.database = ((MainApplication) application).getDatabase();

		// Called only so the controller exists. The returned instance is unused.
		DeviceController.getInstance(application);
		// The check and the creation share one lock, so concurrent view models end up sharing a
		// single instance.
		synchronized (BannerManager.class) {
			if (BannerManager.instance == null) {
				BannerManager.instance = new BannerManager(application);
			}
		}
		deviceManager = BannerManager.instance;
		connectionManager = AccountManager.getInstance(application);

        // Starts empty rather than null, so observers and the reorder save have a list before the
        // database first emits.
        devices = new MutableLiveData<>(Collections.emptyList());
		editMode = new MutableLiveData<>(false);

		messageEvent = androidx.activity.i_2.e(HomeViewModel.class, "mMessageEvent");
		deleteCheckEvent = androidx.activity.i_2.e(HomeViewModel.class, "mDeleteCheckEvent");

		final va.g_2 itemsFlowable = database.homeDao().getAll()
			.j(ua.c_2.a());
		// Each emission from the home table replaces the whole tile list.
		final lb.d_2 subscriber = new lb.d_2<>((List<HomeDeviceAdapter.DeviceItem> items) -> {
				devices.setValue(items);
			}, ab.a_2.d);
		itemsFlowable.l(subscriber);
		addDisposable(subscriber);
    }

	public void deleteItem(final HomeDeviceAdapter.DeviceItem item) {
		Objects.requireNonNull(item, "item is null");
		final va.a_2 completable = database.deviceDao().delete(item.device)
			.s(sb.a_2.c)
			.o(ua.c_2.a());
		// A failure is reported through its message. Success needs no action here.
		final cb.d_2 observer = new cb.d_2(
			error -> messageEvent.send(error.getMessage()),
			() -> { }
		);
		completable.b(observer);
		addDisposable(observer);
	}

	@Override
	public void onCleared()
	{
		// Released and nulled, so a repeated clear does nothing more.
		if (null != connectSubscription)
		{
			f_2.b(connectSubscription);
			connectSubscription = null;
		}
		super.onCleared();
	}
}
