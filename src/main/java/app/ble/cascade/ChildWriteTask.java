/*
 * When the device's own address has a DeviceGroup in the manager, this Runnable runs a
 * LoginHandler for fromAddress and the child addresses as a Single on that group's scheduler. The
 * result is then moved to the Android main thread, where SwitchingCallback sees a success and
 * TaskHandler sees a failure. run returns at once, and the chain finishes asynchronously.
 */
package app.ble.cascade;

import com.zennolia.projectx.manager.LoginHandler;
import com.zennolia.projectx.manager.DeviceManager;
import encoding.ActionType;
import types.DeviceGroup;
import app.zalvevio.SwitchingCallback;
import app.state.TaskHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.internal.functions.Functions;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import java.util.Arrays;
import java.util.Objects;

public final class ChildWriteTask implements Runnable {

    public final CascadeBleDevice device;

    public final CascadeBleDevice.Callback callback;

    public final String fromAddress;

    public final String[] childAddresses;

    public ChildWriteTask(CascadeBleDevice bleDevice, CascadeBleDevice.Callback callback, String str, String[] strArr) {
        device = bleDevice;
        this.callback = callback;
        fromAddress = str;
        childAddresses = strArr;
    }

    @Override
    public final void run() {
        BleDevice bleDevice = device;
        bleDevice.getClass();
        DeviceManager manager = (DeviceManager) callback;
        manager.getClass();
        bleDevice.getAddress2();
        String[] addresses = childAddresses;
        Arrays.toString(addresses);
        ActionType.trace();
        // The group is looked up by the device's own address, not by fromAddress; when there is no
        // group, nothing is sent.
        DeviceGroup group = manager.groupsByAddress.get(bleDevice.getAddress2());
        if (group == null) return;
        String from = this.fromAddress;
        // Both inputs must be non-null; a null one fails here with NullPointerException on the
        // calling thread, before any work is scheduled.
        Objects.requireNonNull(from, "fromAddress is null");
        Objects.requireNonNull(addresses, "childAddressArr is null");
        LoginHandler source = new LoginHandler(group, from, addresses);
        Single subscribed = Single.create(source).subscribeOn(group.scheduler);
        Scheduler mainThread = AndroidSchedulers.mainThread();
        Single observed = subscribed.observeOn(mainThread);
        SwitchingCallback switching = new SwitchingCallback(group, 20);
        Single switched = observed.doOnSuccess(switching);
        TaskHandler handler = new TaskHandler(21);
        Single single = switched.doOnError(handler);
        // The final observer ignores the value and passes any error on to RxJavaPlugins, after
        // TaskHandler has already seen it.
        io.reactivex.rxjava3.functions.Consumer onSuccess = Functions.emptyConsumer();
        io.reactivex.rxjava3.functions.Consumer onError = Functions.ERROR_CONSUMER;
        single.subscribe(new ConsumerSingleObserver<>(onSuccess, onError));
    }
}
