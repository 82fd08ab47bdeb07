/*
 * Loads the ghost box controller devices of one vehicle from the app database and keeps a list of
 * device states for the screen. The constructor starts a database query on an IO thread, delivers
 * its results on the main thread to a callback bound to this view model, and registers the
 * subscription with the base view model. The factory supplies the vehicle id from the fragment's
 * arguments.
 */
package com.zennolia.projectx.ui.home;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.devicesetup.MultiCallback3;
import app.devicesetup.AddSwitchBoxesArgs;
import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.DeviceType;

import java.util.ArrayList;
import java.util.List;

public final class GhostBoxViewModel

        extends AppViewModel {

    /**
     * Starts as an empty, non-null list, so observers receive an empty list before anything else
     * is posted.
     */
    @NonNull
    public final MutableLiveData<List<DeviceStateAdapter.DeviceState2>>
            deviceStates =
            new MutableLiveData<>(new ArrayList<>());

    @NonNull
    public final Observable<String> messageEvent =
            androidx.activity.i_2.e(GhostBoxViewModel.class,
                    "mMessageEvent");

    public final int homeId;
    @NonNull
    public final AppDatabase database;

    public GhostBoxViewModel(@NonNull final Application application,
                             final int homeId) {
        super(application);

        // The cast requires the Application to be a MainApplication. Any other class throws
        // ClassCastException here, before homeId is set.
        database = ((MainApplication) application).getDatabase();

        this.homeId = homeId;
        // load the ghost box controllers of this vehicle
        final Flowable devicesSource =
                database.deviceDao().getDevicesByType(homeId,
                                DeviceType.GHOST_BOX_CONTROLLER)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
        // Each emission goes to MultiCallback3, which is bound to this view model. Errors have no
        // handler of their own and go to RxJava's global error handler, completion does nothing,
        // and RequestMax asks for unbounded emissions on subscribe.
        final LambdaSubscriber observer = new LambdaSubscriber<>(
                new MultiCallback3(this, 36),
                Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        devicesSource.subscribe(observer);
        addDisposable(observer);
    }

    public static final class GhostBoxViewModelFactory
            extends FragmentViewModelFactory {

        public final int homeId;

        public GhostBoxViewModelFactory(
                @NonNull final androidx.fragment.app.Fragment fragment) {
            super(fragment);

            homeId =
                    AddSwitchBoxesArgs.fromBundle(fragment.requireArguments())
                            .getVehicleId();
        }

        @NonNull
        @Override
        public final ViewModel createViewModel(
                @NonNull final Application application) {
            return new GhostBoxViewModel(application, homeId);
        }
    }
}
