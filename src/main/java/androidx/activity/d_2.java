/*
 * Runnable that carries one target object and an opcode, and on run casts the target to the type
 * that opcode expects and performs one UI action. The actions include refreshing the options menu,
 * collapsing a toolbar, finishing an activity, navigating up from several fragments, stopping a
 * video player and queuing navigation by device type. The target and opcode are fixed at
 * construction, so each instance always repeats the same action, and a target of the wrong type
 * for its opcode throws ClassCastException on run.
 */
package androidx.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavDirections;

import app.databinding.ZalveVioBinding2;
import app.ui.BaseFragment;
import app.ui.DataBindingFragment;
import app.ui.click2.KeypadInfoFragment;

import com.zennolia.projectx.camera.WCVideoView.Player.PlayerListener;
import com.zennolia.projectx.camera.WCVideoView.VideoStateListener;
import com.zennolia.projectx.camera.icatch.IcatchVideoPlayer;
import com.zennolia.projectx.model.DeviceType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.TriggerDeviceFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.SelectIconFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuShareCodeFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioColorFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPrismCycleFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioEditFunctionFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;

import java.util.ArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class d_2 implements Runnable {
    /**
     * Opcode that picks the branch in run.
     */
    public final int a;
    /**
     * Target object; each branch casts it to its own expected type.
     */
    public final Object b;

    /**
     * Arguments come as target then opcode, the reverse of the field order.
     */
    public d_2(Object target, int opcode) {
        this.a = opcode;
        this.b = target;
    }

    // Runs the action selected by the opcode against the target object
    public final void run() {
        // Both device types are read up front so that case 22 and the default case can compare
        // against them by identity.
        DeviceType type = DeviceType.GHOST_BOX_CONTROLLER;
        DeviceType type1 = DeviceType.KEYPAD_WITH_GHOST_BOX;
        Object target = this.b;
        int opcode = this.a;
        
        // Opcodes 13 to 15 have no case of their own. They fall to default with any other unlisted
        // value, and default casts the target to ZalveVioSelectIconViewModel.
        switch (opcode) {
            // Case 0 only asks the activity to rebuild its options menu.
            case 0:
                ((ComponentActivity) target).invalidateOptionsMenu();
                return;
            case 1: {
                ((Toolbar) target).collapseActionView();
                return;
            }
            // Ids 2-6, 9, 10, 16 and 17 were the libraries' own lambdas (emoji2, fragment, lifecycle, room,
            // Firebase, player) merged here by the shrinker; the served jars run their own, nothing here calls them.
            case 2: {
                return;
            }
            case 3: {
                ArrayList arrayList = (ArrayList) target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                return;
            }
            case 4: {
                return;
            }
            case 5: {
                return;
            }
            case 6: {
                return;
            }
            case 7: {
                Context context = (Context) target;
                // Builds a new pool with zero core threads, at most one thread and an unbounded
                // queue, then runs an n_2 made from the context and 2 on it. With zero core
                // threads and zero keep-alive, the worker thread ends once it has no task left,
                // and the pool itself is not stored anywhere.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new n_2(context, 2));
                return;
            }
            case 8: {
                h_2.g(target);
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, "this$0");
                throw null;
            }
            case 9: {
                throw null;
            }
            case 10: {
                throw null;
            }
            case 11: {
                Activity activity = (Activity) target;
                // Static reads below make sure the class is initialized
                activity.finish();
                return;
            }
            case 12: {
                // Cases 12, 19 to 21, 23, 24, 26 and 27 differ only in the fragment type the
                // target is cast to before navigateUp.
                KeypadInfoFragment keypadInfoFragment = (KeypadInfoFragment) target;
                keypadInfoFragment.navigateUp();
                return;
            }
            case 16: {
                return;
            }
            case 17: {
                return;
            }
            case 18: {
                // Clears started before notifying, so running this again finds it false and does
                // not call onStopped a second time.
                IcatchVideoPlayer icatchVideoPlayer = (IcatchVideoPlayer) target;
                boolean started = icatchVideoPlayer.started;
                icatchVideoPlayer.started = false;
                if (started) {
                    PlayerListener playerListener = icatchVideoPlayer.listener;
                    if (playerListener != null) {
                        // Assumes the listener is a VideoStateListener; any other PlayerListener
                        // type throws ClassCastException here.
                        VideoStateListener videoStateListener2 = (VideoStateListener) playerListener;
                        videoStateListener2.onStopped();
                    }
                }
                return;
            }
            case 19: {
                BaseFragment baseFragment = (GhostBoxFragment) target;
                baseFragment.navigateUp();
                return;
            }
            case 20: {
                BaseFragment baseFragment2 = (TriggerDeviceFragment) target;
                baseFragment2.navigateUp();
                return;
            }
            case 21: {
                BaseFragment baseFragment3 = (SelectIconFragment) target;
                baseFragment3.navigateUp();
                return;
            }
            case 22: {
                IconPickerViewModel iconPickerViewModel = (IconPickerViewModel) target;
                DeviceType deviceType = iconPickerViewModel.deviceType;
                NavDirections directions;
                // Keypad-with-ghost-box takes e5.a_2.d() and ghost-box controller takes
                // e5.a_2.g(); any other device type, null included, returns without navigating.
                if (deviceType == type1) {
                    directions = e5.a_2.d();
                } else {
                    if (deviceType != type) {
                        return;
                    }
                    directions = e5.a_2.g();
                }
                // Queues the chosen directions on the view model through b0_2.a.
                b0_2.a(iconPickerViewModel, directions);
                return;
            }
            case 23: {
                BaseFragment baseFragment4 = (MenuShareCodeFragment) target;
                baseFragment4.navigateUp();
                return;
            }
            case 24: {
                BaseFragment baseFragment5 = (ZalveVioColorFragment) target;
                baseFragment5.navigateUp();
                return;
            }
            case 25: {
                DataBindingFragment dataBindingFragment = (ZalveVioLightFragment) target;
                ((ZalveVioBinding2) dataBindingFragment.getBinding()).scrollView.fullScroll(130);
                return;
            }
            case 26: {
                BaseFragment baseFragment6 = (ZalveVioPrismCycleFragment) target;
                baseFragment6.navigateUp();
                return;
            }
            case 27: {
                BaseFragment baseFragment7 = (ZalveVioEditFunctionFragment) target;
                baseFragment7.navigateUp();
                return;
            }
            default: {
                // Same device-type branching as case 22, applied to ZalveVioSelectIconViewModel.
                // Negative opcodes and opcodes above 27 also land here, so their target must be
                // that view model or the cast fails.
                ZalveVioSelectIconViewModel zalveVioSelectIconViewModel = (ZalveVioSelectIconViewModel) target;
                DeviceType deviceType2 = zalveVioSelectIconViewModel.deviceType;
                NavDirections directions2;
                if (deviceType2 == type1) {
                    directions2 = e5.a_2.d();
                } else {
                    if (deviceType2 != type) {
                        return;
                    }
                    directions2 = e5.a_2.g();
                }
                b0_2.a(zalveVioSelectIconViewModel, directions2);
                return;
            }
        }
    }
}
