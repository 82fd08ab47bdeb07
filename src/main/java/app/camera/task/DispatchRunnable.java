/*
 * Runs one of several deferred actions as an RxJava Action, chosen by the kind passed to the
 * constructor. The actions include disposing a subscription, resuming or pausing video playback,
 * closing a server socket and resetting a stored setting. Others clear view-model flags, post
 * events, show toasts or mark a BLE device's state. The target must have the type that the chosen
 * kind casts it to, or run throws ClassCastException. Any kind without a case falls to the BLE
 * branch.
 */
package app.camera.task;

import actions.ActionType;
import androidx.activity.b0_2;
import app.ble.cascade.BleDevice;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.local.LocalSetting;
import com.zennolia.projectx.ui.ghost_box.add_step.ChannelStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.DeviceListViewModel2;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditViewModel;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;

import events.StateNotifyTask;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.Toasts;

import java.io.IOException;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable implements Action {
    public final int kind;
    public final Object target;

    public DispatchRunnable(Object object, int kind) {
        this.kind = kind;
        this.target = object;
    }

    @Override
    public final void run() throws IOException {
        switch (this.kind) {
            case 0:
                ((Disposable)this.target).dispose();
                return;

            case 1:
                WCVideoView view = (WCVideoView)this.target;
                // Locking on the view makes the prepared check, the pending-action hand-off and
                // the pause atomic with other code that synchronises on the view. Nothing happens
                // until the view is prepared and has a player.
                synchronized(view) {
                    if (view.prepared && view.player != null) {
                        // getAndSet(null) consumes the pending action so it runs at most once. The
                        // player pauses, and the progress timer restarts if enabled, only when no
                        // action is waiting.
                        Runnable runnable = view.pendingAction.getAndSet((Runnable)null);
                        if (runnable != null) {
                            runnable.run();
                        } else {
                            view.player.pause();
                            if (view.progressEnabled) {
                                view.startProgressTimer();
                            }
                        }
                    }
                    return;
                }
            case 2:
                // Taking the socket out with getAndSet(null) means only the first run closes it;
                // later runs see null. A failed close escapes run as IOException.
                ServerSocket andSet = (ServerSocket)((AtomicReference)this.target).getAndSet(null);
                if (andSet != null) {
                    andSet.close();
                }
                return;

            case 3:
                LocalSetting setting = (LocalSetting)this.target;
                LocalSetting.PreferenceSource source = (LocalSetting.PreferenceSource)setting.source;
                // The stored key is removed before the in-memory selection is set to "RIGHT", so
                // the preference no longer holds a value after the reset.
                source.prefs.edit().remove(source.key).apply();
                setting.setSelectedValue("RIGHT");
                return;
            case 4:
                ((ChannelStepViewModel)this.target).isLoading.setValue(Boolean.FALSE);
                return;
            case 5:
                ((MenuLowVoltageViewModel)this.target).isSaving.setValue(Boolean.FALSE);
                return;
            case 6:
                HeadLightViewModel viewModel1 = (HeadLightViewModel)this.target;
                Toasts.make(viewModel1.getApplication(), R.string.msg_capture_photo).show();
                return;
            case 7:
                ((DeviceListViewModel2)this.target).loading.setValue(Boolean.FALSE);
                return;
            case 8:
                ZalveVioViewModel viewModel = (ZalveVioViewModel)this.target;
                Toasts.make(viewModel.getApplication(), R.string.msg_stop_recording).show();
                return;
            case 9:
                ((ZalveVioEditViewModel)this.target).isEditing.setValue(Boolean.FALSE);
                return;
            case 10:
                SelectVehicleViewModel viewModel2 = (SelectVehicleViewModel)this.target;
                b0_2.a(viewModel2, ActionType.create());
                return;
            case 11:
                ((VehicleViewModel)this.target).saveEvent.post(null);
                return;
            default:
                BleDevice bleDevice = (BleDevice)this.target;
                // The state is assigned before notifying, so the StateNotifyTask scheduled below
                // sees it. Without a config, no notification is sent.
                bleDevice.connectionState = 3;
                StreamStateTask streamStateTask = bleDevice.config;
                if (streamStateTask != null) {
                    // The notification runs on the Android main thread and is subscribed without
                    // handlers.
                    Completable.fromAction(new StateNotifyTask(8, bleDevice, streamStateTask)).subscribeOn(AndroidSchedulers.mainThread()).subscribe();
                }
                return;
        }
    }
}
