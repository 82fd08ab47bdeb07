/*
 * Holds the state of an edit-function step for one key. That state is three selection indices with
 * derived labels, three on/off toggles seeded from the icon, and a channel whose label is derived.
 * Many fields are second names for the same LiveData objects, so a write through either name is
 * seen by both. One UiObserver watches the three toggles for the view model's own lifecycle. When
 * the step is not existing, the constructor loads the key's row from the database and delivers it,
 * or an error, to callbacks on the main thread.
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

import app.ui.support.EditFunctionFragmentArgs;
import app.ui.support.LabelFormatter;
import app.ui.support.StatusMapper;
import app.rx2.TaggedCallback;
import com.jeremyliao.liveeventbus.core.Observable;
import app.ui.observers.UiObserver;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;
import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.model.GhostBoxChannel;
import com.zennolia.projectx.model.GhostBoxIcon;



public final class IconStepViewModel extends AppViewModel {

    public final DeviceManager dm;

    public final int ghostBoxId;
    public final String ghostBoxName;
    public final String channelName;
    public final int channelNumber;

    public final MutableLiveData<GhostBoxChannel> channel;

    /**
     * selectedIndex, maxRows and columnCount each feed one derived label in the constructor.
     */
    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>(0);
    public final MutableLiveData<Integer> maxRows = new MutableLiveData<>(9);
    public final MutableLiveData<Integer> columnCount = new MutableLiveData<>(0);
    public final MutableLiveData<Boolean> showProgress = new MutableLiveData<>(true);
    public final MutableLiveData<Boolean> isEditMode = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> hasIcon;
    public final MutableLiveData<Boolean> isLit;
    public final MutableLiveData<Boolean> isPowered;
    public final MutableLiveData<Boolean> isExisting;

    public final LiveData<String> title;
    public final LiveData<String> subtitle;
    public final LiveData<String> iconLabel;
    public final LiveData<String> channelLabel;
    // The channel label and the existing-key flag under the names the edit-function layout binds.
    public final LiveData<String> modeOneText;
    public final LiveData<Boolean> isEnabled;
    // The edit-function save reads the step's state under these names: the three mode toggles,
    // the three seek bar indices, the saving flag and the key's addresses.
    public final MutableLiveData<Boolean> isSaving = isEditMode;
    public final MutableLiveData<Boolean> firstToggle = showProgress;
    /**
     * Assigned in the constructor to isLit and isPowered.
     */
    public final MutableLiveData<Boolean> secondToggle;
    public final MutableLiveData<Boolean> thirdToggle;
    public final MutableLiveData<Integer> firstIndex = selectedIndex;
    public final MutableLiveData<Integer> secondIndex = maxRows;
    public final MutableLiveData<Integer> thirdIndex = columnCount;
    public final DeviceManager deviceManager;
    /**
     * deviceId, firstAddress, secondAddress and functionIndex repeat ghostBoxId, ghostBoxName,
     * channelName and channelNumber.
     */
    public final int deviceId;
    public final String firstAddress;
    public final String secondAddress;
    public final int functionIndex;
    public final Observable<String> messageEvent;

    public IconStepViewModel(Application application,
                             int ghostBoxId,
                             String ghostBoxName,
                             String channelName,
                             int channelNumber,
                             boolean isExisting,
                             GhostBoxChannel initialChannel,
                             GhostBoxIcon icon) {
        super(application);

        this.isExisting = new MutableLiveData<>(false);
        // The database is kept only as a local, used once for the load below.
        AppDatabase database = ((MainApplication) application).getDatabase();
        dm = DeviceManager.getInstance(application);

        this.ghostBoxId = ghostBoxId;
        this.ghostBoxName = ghostBoxName;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        this.isExisting.setValue(isExisting);

        this.channel = new MutableLiveData<>(initialChannel);

        // icon must be non-null. hasIcon, isLit and isPowered all start with its toggleable value,
        // so true leaves all three on.
        hasIcon = new MutableLiveData<>(icon.toggleable);
        isLit = new MutableLiveData<>(icon.toggleable);
        isPowered = new MutableLiveData<>(icon.toggleable);

        title = Transformations.map(selectedIndex, new LabelFormatter(0));
        subtitle = Transformations.map(maxRows, new StatusMapper(0));
        iconLabel = Transformations.map(columnCount, new LabelFormatter(3));
        // channelLabel follows channel, and modeOneText below is this same LiveData object.
        channelLabel = Transformations.map(this.channel, new app.dao.VehicleFilter(this, 2));
        messageEvent = i_2.e(IconStepViewModel.class, "mMessageEvent");
        modeOneText = channelLabel;
        // isEnabled is the isExisting LiveData itself, not a copy.
        isEnabled = this.isExisting;
        secondToggle = isLit;
        thirdToggle = isPowered;
        deviceManager = dm;
        deviceId = ghostBoxId;
        firstAddress = ghostBoxName;
        secondAddress = channelName;
        functionIndex = channelNumber;

        // One observer instance is registered on all three toggles, so a change to any of them
        // runs the same callback. Observing with this as owner requires the view model to be a
        // LifecycleOwner and the call to be on the main thread.
        final UiObserver observer = new UiObserver(this, 8);
        showProgress.observe(this, observer);
        isLit.observe(this, observer);
        isPowered.observe(this, observer);

        // Existing steps skip the load and keep initialChannel.
        if (!isExisting) {
            Flowable channelQuery = database.ghostBoxDao()
                .getByKeyIndex(ghostBoxId, channelNumber, channelName)
                .observeOn(Schedulers.io());
            Maybe observable = channelQuery.firstElement().observeOn(AndroidSchedulers.mainThread());
            // The first callback receives the row and the second any error; an empty result does
            // nothing.
            MaybeCallbackObserver channelObserver = new MaybeCallbackObserver<>(new app.ui.support.StepStateConsumer(this, 1), new TaggedCallback(this, 17), Functions.EMPTY_ACTION);
            observable.subscribe(channelObserver);
            addDisposable(channelObserver);
        }
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final int ghostBoxId;
        public final String ghostBoxName;
        public final String channelName;
        public final int channelNumber;
        public final boolean isExisting;
        public final GhostBoxChannel channel;
        public final GhostBoxIcon icon;

        public Factory(Fragment fragment) {
            super(fragment);

            final Bundle arguments = fragment.requireArguments();
            final EditFunctionFragmentArgs args = EditFunctionFragmentArgs.fromBundle(arguments);

            ghostBoxId = args.getVehicleId();
            ghostBoxName = args.getNode0Address();
            channelName = args.getKeypadAddress();
            channelNumber = args.getKeypadKeyIndex();
            isExisting = args.getInitStep();
            args.getSameDeviceKeyIndex();
            channel = args.getGhostBoxChannel();
            // The icon is passed to the constructor, which reads icon.toggleable at once.
            this.icon = args.getGhostBoxIcon();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new IconStepViewModel(application, ghostBoxId, ghostBoxName, channelName, channelNumber, isExisting,
                channel, icon);
        }
    }
}
