/*
 * An RxJava Action that, when run, releases a ConnectionState and then unregisters a device
 * listener from the owning view model's DeviceManager. The owner, the state and the listener array
 * are captured at construction and copied into locals on each run.
 */
package app.action;

import io.reactivex.rxjava3.functions.Action;
import app.viewmodel.AppViewModel;
import connection.ConnectionManager;

import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

/**
 * Kind 0 casts owner to GhostBoxViewModel; every other kind casts it to ZalveVioViewModel2. Both
 * complete the task, then remove a listener.
 */
public final class DeviceSelectRunnable implements Action {

    public final int kind;

    public final AppViewModel owner;

    public final ConnectionManager.ConnectionState task;

    public final DeviceManager.DeviceStateListener[] handles;

    public DeviceSelectRunnable(AppViewModel owner, ConnectionManager.ConnectionState task, DeviceManager.DeviceStateListener[] handles, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.task = task;
        this.handles = handles;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        DeviceManager.DeviceStateListener[] handles = this.handles;
        ConnectionManager.ConnectionState task = this.task;
        AppViewModel owner = this.owner;
        switch (kind) {
            case 0: {
                GhostBoxViewModel viewModel = (GhostBoxViewModel) owner;
                // getClass() acts as a null check: a null owner throws NullPointerException here,
                // before the task is released.
                viewModel.getClass();
                // Release comes before listener removal, so if release() throws, the listener
                // stays registered.
                task.release();
                // Only the first element of handles is used. An empty array throws
                // ArrayIndexOutOfBoundsException here, after the task has already been released.
                DeviceManager.DeviceStateListener enable = handles[0];
                viewModel.deviceManager.removeListener(enable);
                break;
            }
            default: {
                // Any kind other than 0, negative values included, takes this branch.
                ZalveVioViewModel2 viewModel = (ZalveVioViewModel2) owner;
                viewModel.getClass();
                task.release();
                DeviceManager.DeviceStateListener enable = handles[0];
                viewModel.deviceManager.removeListener(enable);
            }
        }
    }

}
