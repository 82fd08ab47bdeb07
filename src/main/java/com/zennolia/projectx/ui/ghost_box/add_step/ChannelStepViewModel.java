/*
 * Holds the state of one add-step screen for a channel key. Its Factory copies the fragment's
 * navigation arguments into fields and hands them to the constructor. The constructor seeds
 * LiveData, derives title, subtitle and channel text through Transformations.map, and obtains a
 * message event stream. Depending on isExisting and sameDeviceKeyIndex, the constructor may then
 * call loadChannel. loadChannel reads the first matching row from the database DAO and passes it,
 * or an error, to callbacks on the main thread, and registers each subscription with
 * addDisposable.
 */
package com.zennolia.projectx.ui.ghost_box.add_step;

import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.schedulers.Schedulers;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.ui.support.AddStepStateConsumer;
import app.ui.support.LowVoltageFragmentArgs;
import app.ui.support.UnitFormatter;
import app.ui.support.SuffixFormatter;
import com.jeremyliao.liveeventbus.core.Observable;
import functions.UiVirtualFunction;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.model.GhostBoxChannel;



public final class ChannelStepViewModel extends AppViewModel {

    public final AppDatabase db;
    public final DeviceManager dm;
    // The name the save button's click group reads it by.
    public final DeviceManager preferences;

    public final int ghostBoxId;
    public final String ghostBoxName;
    public final String channelName;
    public final int channelNumber;
    public final DeviceType deviceType;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Built with false and then set from the constructor argument, so any observer attached later
     * sees the argument's value from the start.
     */
    public final MutableLiveData<Boolean> isExisting;

    /**
     * Seed value for title, which is recomputed from this whenever it changes while title has
     * active observers.
     */
    public final MutableLiveData<Integer> channelLimit = new MutableLiveData<>(22);
    /**
     * Seed value for subtitle, recomputed the same way whenever this changes.
     */
    public final MutableLiveData<Integer> channelCount = new MutableLiveData<>(28);

    public final LiveData<String> title;
    public final LiveData<String> subtitle;
    public final LiveData<String> channel;
    public final Observable<String> messageEvent;
    // The name the shared lambda groups use for it.
    public final Observable<String> errorMessage;

    public ChannelStepViewModel(Application application,
                                int ghostBoxId,
                                String ghostBoxName,
                                String channelName,
                                int channelNumber,
                                boolean isExisting,
                                int sameDeviceKeyIndex,
                                DeviceType deviceType,
                                GhostBoxChannel initialChannel) {
        super(application);

        isLoading = new MutableLiveData<>(false);
        this.isExisting = new MutableLiveData<>(false);
        // Requires the Application to be MainApplication; any other class fails here with
        // ClassCastException.
        db = ((MainApplication) application).getDatabase();
        dm = DeviceManager.getInstance(application);
        // The same DeviceManager instance as dm, not a second manager.
        preferences = dm;

        this.ghostBoxId = ghostBoxId;
        this.ghostBoxName = ghostBoxName;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        // setValue must run on the main thread, so the view model has to be built there.
        this.isExisting.setValue(isExisting);
        this.deviceType = deviceType;
        this.title = Transformations.map(this.channelLimit, new SuffixFormatter(1));
        this.subtitle = Transformations.map(channelCount, new UnitFormatter(0));
        // The source LiveData is local and never changed, so channel only ever holds the one
        // mapping of initialChannel.
        this.channel = Transformations.map(new MutableLiveData<>(initialChannel), new app.ui.support.UiFunctionAdapter(this, 0));
        this.messageEvent = i_2.e(ChannelStepViewModel.class, "mMessageEvent");
        errorMessage = messageEvent;

        // Not existing: load the row for channelNumber. Existing: load the row for
        // sameDeviceKeyIndex unless it is -1. For example, isExisting true with index 3 calls
        // loadChannel(3), while index -1 loads nothing.
        if (!isExisting) {
            loadChannel(channelNumber);
        } else if (sameDeviceKeyIndex != -1) {
            loadChannel(sameDeviceKeyIndex);
        }
    }

    /**
     * Subscribes to the first row the DAO emits for ghostBoxId, keyIndex and channelName. Each
     * call adds its own subscription.
     */
    public final void loadChannel(int keyIndex) {
        Flowable channelQuery = db.ghostBoxDao()
            .getByKeyIndex(ghostBoxId, keyIndex, channelName)
            .observeOn(Schedulers.io());
        // firstElement keeps only the first emission and then ends the query. If the Flowable
        // completes without emitting, the Maybe completes empty and only the empty completion
        // action runs.
        Maybe observable = channelQuery.firstElement().observeOn(AndroidSchedulers.mainThread());
        // The first callback receives the loaded row and the second any error; completion without
        // a row does nothing.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(new UiVirtualFunction(this, 20), new AddStepStateConsumer(this, 1), Functions.EMPTY_ACTION);
        observable.subscribe(observer);
        // Hands the observer to the base view model's disposable tracking.
        addDisposable(observer);
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final int ghostBoxId;
        public final String ghostBoxName;
        public final String channelName;
        public final int channelNumber;
        public final boolean isExisting;
        public final int sameDeviceKeyIndex;
        public final DeviceType deviceType;
        public final GhostBoxChannel channel;

        /**
         * Arguments are read eagerly; requireArguments throws IllegalStateException if the
         * fragment has none.
         */
        public Factory(Fragment fragment) {
            super(fragment);

            final Bundle arguments = fragment.requireArguments();
            final LowVoltageFragmentArgs args = LowVoltageFragmentArgs.fromBundle(arguments);

            // Argument getters and field names differ, and this mapping decides which value the
            // view model sees as ghostBoxId, ghostBoxName, channelName and channelNumber.
            ghostBoxId = args.getVehicleId();
            ghostBoxName = args.getNode0Address();
            channelName = args.getKeypadAddress();
            channelNumber = args.getKeypadKeyIndex();
            isExisting = args.getInitStep();
            sameDeviceKeyIndex = args.getSameDeviceKeyIndex();
            deviceType = args.getChildDeviceType();
            channel = args.getGhostBoxChannel();
        }

        /**
         * Passes the stored arguments through in constructor order.
         */
        @Override
        public final ViewModel createViewModel(Application application) {
            return new ChannelStepViewModel(application, ghostBoxId, ghostBoxName, channelName, channelNumber, isExisting,
                sameDeviceKeyIndex, deviceType, channel);
        }
    }
}
