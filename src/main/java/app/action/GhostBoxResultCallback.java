/*
 * Lets a ChildDeviceViewModel use one object both as an RxJava Function that stores a
 * DeviceSettings result and as a Consumer that reports errors. Both paths write to the view model:
 * apply sets zalveVioStatus, and accept posts to messageEvent.
 */
package app.action;

import app.device.DeviceSettings;
import kotlin.Unit;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;

public final class GhostBoxResultCallback implements Function, Consumer {

    public final com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel owner;


    public GhostBoxResultCallback(com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel child) {
        owner = child;
    }

    @Override
    public final Object apply(Object o) {
        // Stores the result on the view model and completes at once in its place.
        owner.zalveVioStatus = (DeviceSettings)o;
        return io.reactivex.rxjava3.core.Completable.complete();
    }

    @Override
    public final void accept(Object o) {
        // Posts the throwable's message as it is, which is null when the throwable carries no
        // message.
        Throwable t = (Throwable)o;
        owner.messageEvent.post(t.getMessage());
    }
}
