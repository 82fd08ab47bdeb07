/*
 * Routes the confirm click of a dialog to the view model of the fragment that showed it. The kind
 * given at construction picks one branch, which casts the stored fragment to the matching type and
 * fetches its view model. Depending on the branch, the view model is then passed with an action to
 * b0_2.a, passed with one of its own fields to b0_2.b, has a value cleared, or starts microphone
 * listening. The dialog and the clicked button index are never consulted, so every button wired to
 * one listener behaves the same.
 */
package app.ui.support;

import android.Manifest;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import androidx.activity.b0_2;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.hisilicon.HisiliconAction;
import com.zennolia.projectx.ui.ghost_box.add_step.EditFunctionFragment;
import com.zennolia.projectx.ui.ghost_box.add_step.IconStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageFragment;
import com.zennolia.projectx.ui.ghost_box.menu.MenuLowVoltageViewModel;
import com.zennolia.projectx.ui.menu.MenuListFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconFragment;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;
import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;
import com.zennolia.projectx.ui.vehicle.VehicleViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_gallery.VideoPlayerViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingDeviceInfoViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListViewModel;
import com.zennolia.projectx.ui.wc_setting.WCSettingOptionListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingViewModel;

import app.actionmenu.ActionMenuListToSelectIconAction;
import audio.AudioVisualizer;
import actions.ActionType;
import app.zalvevio.ZalveVioStreamCallbacks;
import app.ui.DataBindingFragment;

/**
 * CLASS: DialogClickListener.java
 * Type: Listener
 * DESC: Handles the confirm clicks of dialogs shown by several fragments
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    /**
     * The kind fixes the concrete fragment type: 0 EditFunction, 1 MenuLowVoltage, 2 MenuList, 3
     * ZalveVioLight, 4 ZalveVioSelectIcon, 5 VehicleProfile, 6 WCGalleryPreview, 7
     * WCGalleryVideoPlayer, 8 WCSettingDeviceInfo, 9 WCSettingList, and any other value
     * WCSettingOptionList. A fragment of another type throws ClassCastException on click.
     */
    public final DataBindingFragment fragment;
    /**
     * Set once in the constructor and never changed, so a given listener always takes the same
     * branch.
     */
    public final int kind;

    public DialogClickListener(DataBindingFragment f, int i) {
        this.kind = i;
        this.fragment = f;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // kind selects the fragment the dialog belongs to
        switch (kind) {
            case 0: {
                IconStepViewModel viewModel = ((EditFunctionFragment) fragment).getViewModel();
                // The result is discarded; the call only forces a NullPointerException if
                // getViewModel returned null.
                viewModel.getClass();
                b0_2.a(viewModel, ActionType.editFunctionAction());
                return;
            }
            case 1: {
                MenuLowVoltageViewModel viewModel_ = ((MenuLowVoltageFragment) fragment).getViewModel();
                viewModel_.getClass();
                b0_2.a(viewModel_, ActionType.lowVoltageAction());
                return;
            }
            // Cases 0, 2 and 4 differ only in the fragment type and the action passed; cases 2 and
            // 4 both use ActionType.defaultAction.
            case 2: {
                ActionMenuListToSelectIconAction directions = ((MenuListFragment) fragment).getViewModel();
                directions.getClass();
                b0_2.a(directions, ActionType.defaultAction());
                return;
            }
            case 3: {
                ZalveVioPlayViewModel viewModel_ = ((ZalveVioLightFragment) fragment).getViewModel();
                // Playback is stopped before any recorder or visualizer state is set up.
                viewModel_.stopPlayback(false);
                AudioVisualizer visualizer = new AudioVisualizer();
                // The callback is built from the same view model that receives this visualizer
                // further down.
                visualizer.callback = new ZalveVioStreamCallbacks(viewModel_);
                // records from the microphone only when the permission is granted
                if (androidx.core.content.ContextCompat.checkSelfPermission(viewModel_.getApplication(),
                        Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                    // The recording uses 8000 Hz mono 16-bit PCM with a buffer of at least 512 bytes
                    // and no less than the device minimum. That is at least 256 samples, or 32 ms of audio.
                    AudioRecord NewInstanceSelectProductFragment = new AudioRecord
                            (MediaRecorder.AudioSource.MIC, 8000,
                                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT,
                                    Math.max(512, AudioRecord.getMinBufferSize(8000,
                                            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)));
                    visualizer.audioRecord = NewInstanceSelectProductFragment;
                    // The starting statistics of the visualizer are set before startRecording and
                    // before the background task is subscribed, so they are already in place when
                    // capture begins.
                    visualizer.frameCount = 0;
                    visualizer.levelSum = 0.0;
                    visualizer.minLevel = 100.0;
                    visualizer.maxLevel = 0.0;
                    visualizer.averageLevel = 0.0;
                    NewInstanceSelectProductFragment.startRecording();
                    // The recorder and visualizer are given to a HisiliconAction, which runs as a
                    // Completable on the RxJava io scheduler and so stays off the thread that
                    // delivers the click. subscribe() is called without any handlers.
                    HisiliconAction UiEventSceneSetupWired = new HisiliconAction(8, visualizer, NewInstanceSelectProductFragment);
                    new io.reactivex.rxjava3.internal.operators.completable.CompletableFromAction(UiEventSceneSetupWired).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                }
                // These steps run whether or not the permission was granted. Without it, the view
                // model still receives the visualizer with no AudioRecord assigned here, and the
                // title still shows the listening message.
                viewModel_.audioVisualizer = visualizer;
                viewModel_.title.setValue(viewModel_.getString2(R.string.msg_phone_microphone_listening));
                viewModel_.microphoneOn.setValue(Boolean.TRUE);
                // The idle timer is updated only after microphoneOn has been set to true.
                viewModel_.updateIdleTimer();
                return;
            }
            case 4: {
                ZalveVioSelectIconViewModel viewModel__ = ((ZalveVioSelectIconFragment) fragment).getViewModel();
                viewModel__.getClass();
                b0_2.a(viewModel__, ActionType.defaultAction());
                return;
            }
            case 5: {
                ((VehicleProfileFragment) fragment).getViewModel().coverUri.setValue(null);
                return;
            }
            // Cases 6, 7 and 8 each pass their own view model's popupHomeAction to b0_2.b.
            case 6: {
                WCFileDownloadViewModel viewModel___ = ((WCGalleryPreviewFragment) fragment).getViewModel();
                b0_2.b(viewModel___, viewModel___.popupHomeAction);
                return;
            }
            case 7: {
                VideoPlayerViewModel viewModel____ = ((WCGalleryVideoPlayerFragment) fragment).getViewModel();
                b0_2.b(viewModel____, viewModel____.popupHomeAction);
                return;
            }
            case 8: {
                WCSettingDeviceInfoViewModel viewModel_____ = ((WCSettingDeviceInfoFragment) fragment).getViewModel();
                b0_2.b(viewModel_____, viewModel_____.popupHomeAction);
                return;
            }
            // Case 9 and the default both pass channelIndex, read from two different view model
            // types.
            case 9: {
                WCSettingViewModel viewModel______ = ((WCSettingListFragment) fragment).getViewModel();
                b0_2.b(viewModel______, viewModel______.channelIndex);
                return;
            }
            // Any kind outside 0 to 9, including negative values, lands here.
            default: {
                WCSettingListViewModel viewModel_______ = ((WCSettingOptionListFragment) fragment).getViewModel();
                b0_2.b(viewModel_______, viewModel_______.channelIndex);
            }
        }
    }
}
