/*
 * Holds the state of a program step for one key: two seeded counters drive title and subtitle, and
 * channel drives programLabel. The Factory copies the fragment arguments into the constructor. The
 * constructor loads the key's row through loadChannel, for channelNumber when the step is not
 * existing, or for sameDeviceKeyIndex when it is existing and that index is not -1. Loaded rows
 * and errors reach callbacks on the main thread.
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

import app.ui.support.AddStepProgressConsumer;
import app.ui.support.OverCProtectionFragmentArgs;
import addstep.StepCountFormatter;
import app.ui.support.SuffixFormatter;
import com.jeremyliao.liveeventbus.core.Observable;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.GhostBoxChannel;



public final class ProgramStepViewModel extends AppViewModel {

    public final AppDatabase db;
    public final DeviceManager dm;
    // The name the save button's click group reads it by.
    public final DeviceManager preferences;

    public final int ghostBoxId;
    public final String ghostBoxName;
    public final String channelName;
    public final int channelNumber;
    public final MutableLiveData<Boolean> isLoading;
    // The name the shared lambda groups use for it.
    public final MutableLiveData<Boolean> loading;
    public final MutableLiveData<Boolean> isExisting;
    /**
     * Seed values for title and subtitle, which are recomputed while observed whenever these
     * change.
     */
    public final MutableLiveData<Integer> channelLimit = new MutableLiveData<>(19);
    public final MutableLiveData<Integer> channelCount = new MutableLiveData<>(39);

    public final LiveData<String> title;
    public final LiveData<String> subtitle;
    public final LiveData<String> programLabel;
    /**
     * channel is kept as a field, so setting it later updates programLabel.
     */
    public final MutableLiveData<GhostBoxChannel> channel;
    public final Observable<String> messageEvent;

    public ProgramStepViewModel(Application application,
                                int ghostBoxId,
                                String ghostBoxName,
                                String channelName,
                                int channelNumber,
                                boolean isExisting,
                                int sameDeviceKeyIndex,
                                GhostBoxChannel initialChannel) {
        super(application);

        isLoading = new MutableLiveData<>(false);

        loading = isLoading;
        this.isExisting = new MutableLiveData<>(false);
        // Fails with ClassCastException unless the Application is MainApplication.
        db = ((MainApplication) application).getDatabase();
        dm = DeviceManager.getInstance(application);
        preferences = dm;

        this.ghostBoxId = ghostBoxId;
        this.ghostBoxName = ghostBoxName;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        this.isExisting.setValue(isExisting);
        this.title = Transformations.map(this.channelLimit, new SuffixFormatter(2));
        this.subtitle = Transformations.map(channelCount, new StepCountFormatter(1));
        this.channel = new MutableLiveData<>(initialChannel);
        this.programLabel = Transformations.map(channel, new app.ui.support.UiFunctionAdapter(this, 1));
        this.messageEvent = i_2.e(ProgramStepViewModel.class, "mMessageEvent");

        // For example, isExisting false loads channelNumber, while isExisting true with
        // sameDeviceKeyIndex -1 loads nothing and keeps initialChannel.
        if (!isExisting) {
            loadChannel(channelNumber);
        } else if (sameDeviceKeyIndex != -1) {
            loadChannel(sameDeviceKeyIndex);
        }
    }

    /**
     * Each call starts another subscription for ghostBoxId, keyIndex and channelName; earlier ones
     * are not cancelled here.
     */
    public final void loadChannel(int keyIndex) {
        Flowable channelQuery = db.ghostBoxDao()
            .getByKeyIndex(ghostBoxId, keyIndex, channelName)
            .observeOn(Schedulers.io());
        // Only the first emitted row is used; an empty completion runs only the empty action.
        Maybe observable = channelQuery.firstElement().observeOn(AndroidSchedulers.mainThread());
        // The same callback class handles both success and error, told apart by its second
        // argument.
        MaybeCallbackObserver observer = new MaybeCallbackObserver<>(new AddStepProgressConsumer(this, 0), new AddStepProgressConsumer(this, 1), Functions.EMPTY_ACTION);
        observable.subscribe(observer);
        addDisposable(observer);
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final int ghostBoxId;
        public final String ghostBoxName;
        public final String channelName;
        public final int channelNumber;
        public final boolean isExisting;
        public final int sameDeviceKeyIndex;
        public final GhostBoxChannel channel;

        public Factory(Fragment fragment) {
            super(fragment);

            final Bundle arguments = fragment.requireArguments();
            final OverCProtectionFragmentArgs args = OverCProtectionFragmentArgs.fromBundle(arguments);

            ghostBoxId = args.getVehicleId();
            ghostBoxName = args.getNode0Address();
            channelName = args.getKeypadAddress();
            channelNumber = args.getKeypadKeyIndex();
            isExisting = args.isInitStep();
            // Together with isExisting, this decides which key index the constructor loads.
            sameDeviceKeyIndex = args.getSameDeviceKeyIndex();
            channel = args.getGhostBoxChannel();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new ProgramStepViewModel(application, ghostBoxId, ghostBoxName, channelName, channelNumber, isExisting,
                sameDeviceKeyIndex, channel);
        }
    }
}
