/*
 * Bundles several small deferred actions into one Action. run casts target and extra according to
 * kind, then detaches an observer, forwards extra to a method on target, or saves a record and
 * updates the target. The save kinds subscribe the DAO call on the io scheduler and hand its
 * Disposable to the view model, so run returns before the save finishes.
 */
package app.rx2;

import app.camera.task.RecordingJob;
import connection.ConnectionManager;
import app.model.DeviceInfo;
import app.model.LightState;
import relation.DeviceListResponse;
import relation.KeyRequest;
import lighting.LightMode;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.manager.DeviceManager;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Shared action implementation; {@code kind} selects which behaviour runs with {@code target} and {@code extra}.
 */
public final class TaggedRunnable implements Action {
    /**
     * The value of kind decides how target and extra are cast. Any unlisted kind runs the
     * ZalveVioViewModel2 branch.
     */
    public final int kind;
    /**
     * Receiver for each branch, cast to the type that kind requires.
     */
    public final Object target;
    /**
     * Second value for each branch, cast per kind. Kind 1 is the only branch that checks it for
     * null.
     */
    public final Object extra;

    public TaggedRunnable(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object obj = this.extra;
        Object obj2 = this.target;
        switch (kind) {
            case 0: {
                RoomDatabase database = (RoomDatabase) obj2;
                InvalidationTracker.Observer observer = (InvalidationTracker.Observer) obj;
                // Removing the observer stops further invalidation callbacks for it from this
                // database's tracker.
                database.getInvalidationTracker().removeObserver(observer);
                return;
            }
            case 1: {
                RecordingJob recordingJob = (RecordingJob) obj2;
                RecordingJob.RecordingListener recordingListener = (RecordingJob.RecordingListener) obj;
                // With a null listener the branch does nothing. Otherwise getSize is called before
                // onComplete.
                if (recordingListener != null) {
                    WCFile file = recordingJob.file;
                    recordingJob.getSize();
                    recordingListener.onComplete();
                }
                return;
            }
            case 2:
                HisiliconCamera.setWorkMode((HisiliconCamera) obj2, (String) obj);
                return;
            // The save is subscribed on Schedulers.io() and tracked by the view model. updateSyncData
            // runs at once and does not wait for the save to finish.
            case 3: {
                GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) obj2;
                DeviceInfo deviceInfo = (DeviceListResponse) obj;
                ghostBoxViewModel.addDisposable(
                        ghostBoxViewModel.database.deviceDao().save(deviceInfo).subscribeOn(Schedulers.io()).subscribe());
                ghostBoxViewModel.updateSyncData(deviceInfo.data);
                return;
            }
            case 4: {
                GhostBoxViewModel ghostBoxViewModel = (GhostBoxViewModel) obj2;
                ConnectionManager.ConnectionState connectionState = (ConnectionManager.ConnectionState) obj;
                // The steps run in this order: the device is disconnected, reconnectPending is set
                // to true before reconnectNode0 is called, and connectionState is released only
                // after that call returns.
                ghostBoxViewModel.deviceManager.disconnect(ghostBoxViewModel.deviceAddress);
                ghostBoxViewModel.reconnectPending = true;
                ghostBoxViewModel.reconnectNode0();
                connectionState.release();
                return;
            }
            case 5:
                ((GhostBoxViewModel2) obj2).sendDeviceCommand((LightState) obj);
                return;
            case 6: {
                PresetDetailViewModel presetDetailViewModel = (PresetDetailViewModel) obj2;
                DeviceManager.DeviceStateListener[] deviceStateListeners =
                        (DeviceManager.DeviceStateListener[]) obj;
                // Only element 0 of the array is used. An empty array throws
                // ArrayIndexOutOfBoundsException, and a null element is passed on as it is.
                DeviceManager.DeviceStateListener deviceStateListener = deviceStateListeners[0];
                presetDetailViewModel.presetStore.removeListener(deviceStateListener);
                return;
            }
            case 7:
                ((ZalveVioPlayViewModel) obj2).openModeSettings((LightMode) obj);
                return;
            default: {
                // Follows the kind 3 pattern with a KeyRequest: the save runs on Schedulers.io(),
                // and setPayload gets the data at once without waiting for the save.
                ZalveVioViewModel2 zalveVioViewModel2 = (ZalveVioViewModel2) obj2;
                DeviceInfo deviceInfo = (KeyRequest) obj;
                zalveVioViewModel2.addDisposable(
                        zalveVioViewModel2.database.deviceDao().save(deviceInfo).subscribeOn(Schedulers.io()).subscribe());
                zalveVioViewModel2.setPayload(deviceInfo.data);
                return;
            }
        }
    }
}
