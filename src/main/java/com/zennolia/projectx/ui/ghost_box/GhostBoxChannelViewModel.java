/*
 * Lets the user pick a ghost box channel for a keypad key before choosing its icon. The
 * constructor follows the keypad's database row through a main-thread subscriber, setChannel
 * stores the choice in channel, and sendChannelCommand turns it into a GhostBoxChannel and
 * navigates on with the constructor's ids. The factory fills those ids from the fragment's
 * navigation arguments.
 */
package com.zennolia.projectx.ui.ghost_box;

import io.reactivex.rxjava3.internal.operators.flowable.FlowableInternalHelper;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.core.Flowable;

import android.app.Application;

import androidx.activity.b0_2;
import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.action.ActionSelectChannelToSelectIcon;
import app.action.SelectChannelFragmentArgs;
import handlers.CompletableErrorLogger;
import com.jeremyliao.liveeventbus.core.Observable;
import app.ime.ImeCallbackAdapter;
import app.viewmodel.AppViewModel;
import app.viewmodel.FragmentViewModelFactory;

import com.zennolia.projectx.MainApplication;
import com.zennolia.projectx.db.AppDatabase;
import com.zennolia.projectx.model.GhostBoxChannel;

import java.util.ArrayList;

public final class GhostBoxChannelViewModel extends AppViewModel {

    /**
     * Null until setChannel runs, and while it is null sendChannelCommand does nothing.
     */
    public final MutableLiveData<Integer> channel = new MutableLiveData<>();

    public final MutableLiveData<Boolean> loading = new MutableLiveData<>();
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>();

    public final ArrayList pending = new ArrayList<>();

    public final Observable<String> messageEvent;

    public final int deviceId;
    public final int nodeType;
    public final String address;
    /**
     * Starts at -1 and is passed as is into the navigation action; nothing in this class changes
     * it.
     */
    public int selectedIndex = -1;

    public GhostBoxChannelViewModel(Application application, int deviceId, String address, int nodeType) {
        super(application);

        AppDatabase database = ((MainApplication) application).getDatabase();

        this.deviceId = deviceId;
        this.address = address;
        this.nodeType = nodeType;
        messageEvent = i_2.e(GhostBoxChannelViewModel.class, "mMessageEvent");

        // Row updates for this vehicle and address arrive on the main thread; RequestMax asks for
        // all of them, each goes to ImeCallbackAdapter and errors to CompletableErrorLogger, and
        // addDisposable cancels the stream when the view model is cleared.
        Flowable deviceUpdates = database.getDao()
                .observeByAddress(deviceId, address)
                .observeOn(AndroidSchedulers.mainThread());
        LambdaSubscriber subscriber = new LambdaSubscriber<>(new ImeCallbackAdapter(this, 21), new CompletableErrorLogger(16), Functions.EMPTY_ACTION, FlowableInternalHelper.RequestMax.INSTANCE);
        deviceUpdates.subscribe(subscriber);
        addDisposable(subscriber);
    }

    public final void sendChannelCommand() {
        if (channel.getValue() == null) {
            return;
        }
        GhostBoxChannel value;
        // 1 and 2 select their own channels; any other number, such as 0 or 3, selects all
        // channels.
        switch (channel.getValue()) {
            case 1:
                value = GhostBoxChannel.GHOST_BOX_CHANNEL_1;
                break;
            case 2:
                value = GhostBoxChannel.GHOST_BOX_CHANNEL_2;
                break;
            default:
                value = GhostBoxChannel.GHOST_BOX_CHANNEL_ALL;
                break;
        }

        // The key's address fills both address slots, along with nodeType, selectedIndex and the
        // mapped channel.
        b0_2.a(this, new ActionSelectChannelToSelectIcon(deviceId, address, address, nodeType, selectedIndex, value));
    }

    public final void setChannel(int channel) {
        this.channel.setValue(channel);
    }

    public static final class GhostBoxChannelViewModelFactory extends FragmentViewModelFactory {

        public final int deviceId;
        public final String address;
        public final int nodeType;

        public GhostBoxChannelViewModelFactory(Fragment fragment) {
            super(fragment);
            // requireArguments throws IllegalStateException when the fragment has no arguments;
            // the keypad key index becomes nodeType.
            SelectChannelFragmentArgs args = SelectChannelFragmentArgs.fromBundle(fragment.requireArguments());
            deviceId = args.getVehicleId();
            address = args.getKeypadAddress();
            nodeType = args.getKeypadKeyIndex();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            return new GhostBoxChannelViewModel(application, deviceId, address, nodeType);
        }
    }
}
