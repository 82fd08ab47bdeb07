/*
 * Backs the setting list screen for one vehicle id and name. It keeps the device manager, a
 * ConnectionManager whose live state is exposed as dataLiveData, and a message event. On
 * construction it reads the matching record from the vehicle DAO once, on the main thread, and
 * hands the result or error to callbacks bound to this view model. That subscription is registered
 * with addDisposable.
 */
package com.zennolia.projectx.ui.rock_light.menu;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.zalvevio.SwitchingCallback;
import connection.ConnectionManager;
import app.devicesetup.MultiCallback3;
import com.jeremyliao.liveeventbus.core.Observable;
import zalvevio.nav.ZalveVioSettingListFragmentArgs;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;

public final class ZalveVioSettingViewModel extends AppViewModel {

    public final ConnectionManager eventSource = new ConnectionManager();
    public final DeviceManager repository;
    public final MutableLiveData dataLiveData;
    public final MutableLiveData<Integer> intLiveData = new MutableLiveData<>();
    public final Observable<String> messageEvent;
    public final int settingId;
    public final String settingName;

    public ZalveVioSettingViewModel(Application application,
                                     int settingId,
                                     String settingName) {
        super(application);
        new MutableLiveData<>();

        // The application must be MainApplication, or this cast throws ClassCastException; the
        // database is needed only to start the one-time query below.
        AppDatabase database = ((MainApplication) application).getDatabase();

        repository = DeviceManager.getInstance(application);

        this.settingId = settingId;
        this.settingName = settingName;

        // dataLiveData refers to the same LiveData object as eventSource.liveState.
        dataLiveData = eventSource.liveState;

        messageEvent = i_2.e(ZalveVioSettingViewModel.class, "mMessageEvent");

        // observeOn moves emissions to the Android main thread, so both the success and the error
        // callback run there.
        Flowable source = database.vehicleDao()
                .getZalveVio(this.settingId, settingName)
                .observeOn(AndroidSchedulers.mainThread());
        // firstElement keeps only the first emission and then cancels the upstream Flowable, so
        // later changes to the record are not delivered; if the source completes without emitting,
        // only the empty completion action runs.
        Maybe single = source.firstElement();
        SwitchingCallback onSuccess = new SwitchingCallback(this, 9);
        MultiCallback3 onError = new MultiCallback3(this, 8);
        // MaybeCallbackObserver is both the observer and the Disposable, which is why the same
        // object is subscribed and then passed to addDisposable.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(onSuccess, onError, Functions.EMPTY_ACTION);
        single.subscribe(observer);
        addDisposable(observer);
    }

    public static final class ZalveVioSettingViewModelFactory extends FragmentViewModelFactory {

        public final int settingId;
        public final String settingName;

        public ZalveVioSettingViewModelFactory(Fragment fragment) {
            super(fragment);
            ZalveVioSettingListFragmentArgs args = ZalveVioSettingListFragmentArgs.fromBundle(fragment.requireArguments());

            // Only the vehicle id and the address argument are read; they become settingId and
            // settingName, the two query keys used in the view model's constructor.
            this.settingId = args.getVehicleId();
            this.settingName = args.getZalveVioAddress();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new ZalveVioSettingViewModel(application, settingId, settingName);
        }
    }
}
