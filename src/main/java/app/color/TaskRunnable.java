/*
 * Runs one of several small deferred actions, picked by an integer kind, on a target object with a
 * payload argument. A caller builds the instance with all three values, and run() later casts
 * target and payload to the types the chosen case expects. So a kind paired with objects of other
 * types fails with a ClassCastException only when run. The instance holds no state of its own
 * beyond these three final fields, and each case acts only on the objects it was given.
 */
package app.color;

import android.app.job.JobParameters;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Process;
import android.os.StrictMode;
import android.util.Log;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.SpecialEffectsController;

import relation.DeviceListResponse;
import relation.KeyRequest;
import app.model.SceneMarker;
import app.ble.gatt.BleConnection;
import app.camera.task.CameraListener;
import app.collection.ObserverSet;
import app.concurrent.ExceptionWrapper;
import app.concurrent.ThreadConfig;
import app.dao.DeviceDao;
import lighting.LightMode;
import app.model.DeviceInfo;
import app.model.KeyPad;
import app.model.LightRecord;
import app.model.LightState;
import app.model.ZalveVioConfig;
import app.model.ZalveVioState;
import app.provider.ValueSupplier;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.icatch.IcatchVideoPlayer;
import com.zennolia.projectx.manager.LedStateManager;
import com.evsalor.pancam.customer.type.ICatchGLEvent;

import java.util.HashMap;
import java.util.Set;

/**
 * Runs one of several small deferred tasks, chosen by {@code kind}, on {@code target} with {@code payload}.
 */
public final class TaskRunnable implements Runnable {
    /**
     * Values 0 through 10 have their own case in run(); any other value falls through to the
     * default branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Case 0 hands a retrieved typeface to a font request callback on whatever thread
                // runs this task.
                androidx.core.provider.FontsContractCompat.FontRequestCallback callback = (androidx.core.provider.FontsContractCompat.FontRequestCallback) target;
                Typeface val = (Typeface) payload;
                callback.onTypefaceRetrieved(val);
                return;
            }
            case 1: {
                androidx.core.os.CancellationSignal info = (androidx.core.os.CancellationSignal) target;
                SpecialEffectsController.Operation op = (SpecialEffectsController.Operation) payload;
                // The special effect is completed with the signal before logging, so the log line
                // only ever reports a finished transition; the Log.v call runs only when
                // FragmentManager logging is enabled at level 2.
                op.completeSpecialEffect(info);
                if (FragmentManager.isLoggingEnabled(2))
                    Log.v("FragmentManager", "Transition for operation " + op + " has completed");
                return;
            }
            case 2: {
                // This kind always fails with a NullPointerException.
                throw null;
            }
            case 3: {
                JobInfoSchedulerService finTarget = (JobInfoSchedulerService) target;
                JobParameters finPayload = (JobParameters) payload;
                // Passing false to jobFinished tells the scheduler the job does not need to be
                // rescheduled.
                finTarget.jobFinished(finPayload, false);
                return;
            }
            case 4: {
                ObserverSet finTarget = (ObserverSet) target;
                ValueSupplier finPayload = (ValueSupplier) payload;

                Set set;
                Object objectBeingRemoved = finPayload;
                // The null check and the add happen under the target's monitor, so code
                // synchronizing on the same object cannot swap the snapshot between the choice of
                // set and the insert.
                synchronized (finTarget) {
                    if (finTarget.snapshot == null) {
                        set = finTarget.defaultSet;
                    } else {
                        set = finTarget.snapshot;
                        // With no snapshot the supplier object itself goes into defaultSet; with a
                        // snapshot only the value from get() is added, and get() is called while
                        // the lock is held.
                        objectBeingRemoved = finPayload.get();
                    }
                    set.add(objectBeingRemoved);
                }
                return;
            }
            case 5: {
                ThreadConfig finTarget = (ThreadConfig) target;
                Runnable finPayload = (Runnable) payload;
                // Priority and the optional StrictMode policy are applied to the current thread
                // before the wrapped runnable, so it runs under them; neither is restored
                // afterwards.
                Process.setThreadPriority(finTarget.priority);
                StrictMode.ThreadPolicy threadPolicy = finTarget.threadPolicy;
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                finPayload.run();
                return;
            }
            case 6: {
                Runnable finTarget = (Runnable) target;
                ExceptionWrapper.ExceptionCallback finPayload = (ExceptionWrapper.ExceptionCallback) payload;
                try {
                    finTarget.run();
                    return;
                } catch (Exception e) {
                    ((ExceptionWrapper.ExceptionHandler) finPayload).this$0.report(e);
                    throw e;
                }
            }
            case 7: {
                CameraDevice finTarget = (CameraDevice) target;
                String finPayload = (String) payload;

                // The session id is stored before the listeners run, so each onAdded call sees the
                // new value.
                finTarget.sessionId = finPayload;
                for (CameraListener listener : finTarget.listeners) {
                    listener.onAdded(finTarget);
                }
                return;
            }
            case 8: {
                IcatchVideoPlayer finTarget = (IcatchVideoPlayer) target;
                ICatchGLEvent finPayload = (ICatchGLEvent) payload;
                // Example: an event whose first value is 2 sets playing false and reports progress
                // 100; any other value sets playing true and reports 0.
                boolean active = true;
                int progress = 0;
                // A first value of 2 marks the player as inactive.
                if (finPayload.getLongValue1() == 2L) {
                    active = false;
                }
                finTarget.playing = active;
                WCVideoView.VideoStateListener listener;
                if (active) {
                    boolean wasPending = finTarget.started;
                    finTarget.started = false;
                    // The started flag is cleared before onStarted fires, so a pending start is
                    // announced at most once per set of the flag.
                    if (wasPending) {
                        WCVideoView.VideoStateListener pendingListener = (WCVideoView.VideoStateListener) finTarget.listener;
                        if (pendingListener != null) {
                            pendingListener.onStarted();
                        }
                    }
                    listener = (WCVideoView.VideoStateListener) finTarget.listener;
                    // With no listener the method returns without reporting progress, though
                    // playing and started have already been updated.
                    if (listener == null) {
                        return;
                    }
                } else {
                    listener = (WCVideoView.VideoStateListener) finTarget.listener;
                    if (listener == null) {
                        return;
                    }
                    progress = 100;
                }
                listener.onProgress(progress);
                return;
            }
            case 9: {
                DeviceDao finTarget = (DeviceDao) target;
                DeviceInfo[] finPayload = (DeviceInfo[]) payload;
                // The device rows are written first (INSERT OR REPLACE, so a device added again
                // drops its old children), then their children are inserted.
                finTarget.insertDevices(finPayload);

                int length = finPayload.length;
                // Each entry's children are written according to its runtime type; entries of
                // other types only get their device row.
                for (int i = 0; i < length; i++) {
                    DeviceInfo info = finPayload[i];
                    if(info instanceof DeviceListResponse) {
                        finTarget.replaceKeypads(new KeyPad[]{((DeviceListResponse) info).keyPad});
                        // Empty child lists are skipped, while the keypad or config object is
                        // always written as a one-element array.
                        if(((DeviceListResponse) info).lightStates.size() > 0) {
                            finTarget.replaceKeypadChannels(((DeviceListResponse) info).lightStates.toArray(new LightState[0]));
                        }
                    } else if(info instanceof KeyRequest) {
                        finTarget.replaceRockLights(new ZalveVioConfig[]{((KeyRequest) info).zalveVioConfig});
                        if(((KeyRequest) info).zalveVioStates.size() > 0) {
                            finTarget.replaceKeypadSettings(((KeyRequest) info).zalveVioStates.toArray(new ZalveVioState[0]));
                        }
                        if(((KeyRequest) info).lightRecords.size() > 0) {
                            finTarget.replaceZalveVioGroups(((KeyRequest) info).lightRecords.toArray(new LightRecord[0]));
                        }
                    } else if(info instanceof SceneMarker) {
                        finTarget.replaceChannels(((SceneMarker) info).channels);
                    }
                }
                return;
            }
            case 10: {
                LedStateManager finTarget = (LedStateManager) target;
                LightMode finPayload = (LightMode) payload;
                // With a non-null mode, only states without a pattern get it; with null, only
                // states that have one are cleared.
                for (ZalveVioState ledOutput : finTarget.model.zalveVioStates) {
                    HashMap<Integer, ZalveVioState> dirtyMap = finTarget.dirtyItems;
                    LightMode shiftFun = ledOutput.altPattern;
                    if (finPayload != null) {
                        if (shiftFun != null)
                            continue;
                        ledOutput.altPattern = finPayload;
                    } else {
                        if (shiftFun == null)
                            continue;
                        ledOutput.altPattern = null;
                    }
                    // Only changed states are marked dirty, keyed by deviceId, so two states with
                    // the same deviceId leave just the later one in the map.
                    dirtyMap.put(ledOutput.deviceId, ledOutput);
                }
                return;
            }
            default: {
                // Reached for any kind outside 0 through 10; the payload receiver is registered on
                // the given context.
                Context finTarget = (Context) target;
                BroadcastReceiver finPayload = (BroadcastReceiver) payload;
                // Reading the field makes sure BleConnection is initialized first.
                // Only Bluetooth adapter state changes reach the receiver.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
                finTarget.registerReceiver(finPayload, filter);
            }
        }
    }
}
