/*
 * Connects a screen of light controls and music playback to a ZalveVioPlayViewModel in both
 * directions. Changes in the model's LiveData fields arrive through E, which sets one bit per
 * field in dirtyFlags. executeBindings later takes and clears those bits and pushes only the
 * affected values into the views. User input goes the other way: the numbered click and seek
 * listeners and three InverseBindingListeners call the _internalCallback methods or write straight
 * into the model's MutableLiveData. dirtyFlags is the shared state, locked on this, and each
 * callback does nothing until setVariable has supplied a non-null viewModel.
 */
package app.databinding;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import handlers.CompletableErrorHandler;
import handlers.CompletableErrorLogger;
import androidx.databinding.adapters.TextViewBindingAdapter;
import io.reactivex.rxjava3.internal.subscribers.LambdaSubscriber;
import lighting.LightMode;
import app.callback.ClickListener;
import callback.ProgressChangeListener;
import callback.SeekProgressListener;
import callback.SeekStopListener;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import androidx.core.content.ContextCompat;
import app.zalvevio.ActionZalveVioToZalveVioColorDirections;
import app.zalvevio.ZalveVioCompleteAction;
import app.zalvevio.ZalveVioResultAction;
import io.reactivex.rxjava3.core.Completable;
import com.zennolia.projectx.R;
import com.zennolia.projectx.model.MediaItem;
import com.zennolia.projectx.ui.rock_light.ZalveVioPlayViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public final class ZalveVioBinding3 extends ZalveVioBinding2 implements ClickListener.Listener, ProgressChangeListener.Listener, SeekStopListener.Listener, SeekProgressListener.Listener {
    /**
     * Maps view ids that have no typed field here to their slot in the objs array. The static
     * block fills slots 35 to 54, and the private constructor reads some of them by position, such
     * as 37, 45, 46, 47, 50, 51 and 54.
     */
    public static final SparseIntArray VIEW_ID_TO_INDEX = new SparseIntArray();

    /**
     * Runs when the brightness bar reports a change and copies the bar's progress into
     * viewModel.brightness. It skips the write if the model or that field is null. Brightness is
     * field 12, so once that LiveData is registered, the write sets bit 0x1000 and the next
     * executeBindings binds the same value back to the bar.
     */
    public final InverseBindingListener brightnessInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ZalveVioBinding2 binding = ZalveVioBinding3.this;
            int progress = binding.seekBarBrightness.getProgress();
            ZalveVioPlayViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> brightness = viewModel.brightness;
                if (brightness != null) {
                    brightness.setValue(progress);
                }
            }
        }
    };
    /**
     * Same write-back for the position bar, into viewModel.position, which is field 6 with bit
     * 0x40. The stop callback later reads this stored value to seek the player, so the seek target
     * is whatever this listener wrote last.
     */
    public final InverseBindingListener positionInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ZalveVioBinding2 binding = ZalveVioBinding3.this;
            int progress = binding.seekBarPosition.getProgress();
            ZalveVioPlayViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> position = viewModel.position;
                if (position != null) {
                    position.setValue(progress);
                }
            }
        }
    };
    /**
     * Same write-back for the speed bar, into viewModel.speed, which is field 0 with bit 1. The
     * speed stop callback resends this stored value rather than reading the bar again.
     */
    public final InverseBindingListener speedInverseListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            ZalveVioBinding2 binding = ZalveVioBinding3.this;
            int progress = binding.seekBarSpeed.getProgress();
            ZalveVioPlayViewModel viewModel = binding.viewModel;
            if (viewModel != null) {
                MutableLiveData<Integer> speed = viewModel.speed;
                if (speed != null) {
                    speed.setValue(progress);
                }
            }
        }
    };
    /**
     * One bit per pending update. Bits 0 to 16 belong to the LiveData fields, and each equals 1 <<
     * the field id used in E and updateLiveDataRegistration; for example field 12, brightness, is
     * 0x1000. Bit 17 (0x20000) means viewModel was replaced, and bit 18 (0x40000) means the
     * listeners still have to be attached. Higher bits appear only in executeBindings' local copy,
     * where they record branch results. The methods here touch the field only inside synchronized
     * (this).
     */
    public long dirtyFlags = -1L;
    /**
     * These three groups are cast here rather than passed to ZalveVioBinding2. executeBindings
     * shows groupNonMusic outside MUSIC mode, groupMusicControls when powered on in MUSIC mode,
     * and groupOptions when viewModel.lightOn is true.
     */
    public final Group groupNonMusic;
    public final Group groupMusicControls;
    public final Group groupOptions;
    /**
     * Each listener carries the id that the matching _internalCallback method switches on. Clicks
     * use 1 to 12, 17, 18 and 22 to 24. The brightness bar uses 13 and 14, the speed bar 15 and
     * 16, and the position bar 19 to 21.
     */
    public final ClickListener alternateOffClickListener;
    public final ClickListener glowClickListener;
    public final ProgressChangeListener positionStartListener;
    public final ClickListener blinkClickListener;
    public final ClickListener alternateOnClickListener;
    public final SeekStopListener positionStopListener;
    public final SeekProgressListener speedProgressListener;
    public final ClickListener primaryOptionClickListener;
    public final SeekStopListener brightnessStopListener;
    public final ClickListener colorClickListener;
    public final SeekStopListener speedStopListener;
    public final ClickListener secondaryOptionClickListener;
    public final ClickListener musicClickListener;
    public final ClickListener nextClickListener;
    public final ClickListener scanClickListener;
    public final SeekProgressListener brightnessProgressListener;
    public final ClickListener powerClickListener;
    public final SeekProgressListener positionProgressListener;
    public final ClickListener strobeClickListener;
    public final ClickListener playPauseClickListener;
    public final ClickListener prismClickListener;
    public final ClickListener fadeClickListener;
    public final ClickListener cycleClickListener;
    public final ClickListener previousClickListener;

    // Views that have ids but no bindings, mapped to their index in the bindings array
    static {
        // Each index here must match the cast the private constructor applies to that slot. For
        // example, objs[45] goes to the superclass as an ImageView and objs[47] as a
        // ConstraintLayout. Moving an id to a slot with a different cast would throw
        // ClassCastException or bind the wrong view.
        VIEW_ID_TO_INDEX.put(R.id.txt_mode1, 35);
        VIEW_ID_TO_INDEX.put(R.id.img_preset, 36);
        VIEW_ID_TO_INDEX.put(R.id.img_preset_click, 37);
        VIEW_ID_TO_INDEX.put(R.id.txt_mode2, 38);
        VIEW_ID_TO_INDEX.put(R.id.btn_prism, 39);
        VIEW_ID_TO_INDEX.put(R.id.btn_cycle, 40);
        VIEW_ID_TO_INDEX.put(R.id.btn_scan, 41);
        VIEW_ID_TO_INDEX.put(R.id.txt_brightness_title, 42);
        VIEW_ID_TO_INDEX.put(R.id.txt_speed_title, 43);
        VIEW_ID_TO_INDEX.put(R.id.txt_mode3, 44);
        VIEW_ID_TO_INDEX.put(R.id.img_music_menu, 45);
        VIEW_ID_TO_INDEX.put(R.id.view_preset_background, 46);
        VIEW_ID_TO_INDEX.put(R.id.view_save_background, 47);
        VIEW_ID_TO_INDEX.put(R.id.img_save_background, 48);
        VIEW_ID_TO_INDEX.put(R.id.txt_save_background, 49);
        VIEW_ID_TO_INDEX.put(R.id.view_save_click, 50);
        VIEW_ID_TO_INDEX.put(R.id.view_select_background, 51);
        VIEW_ID_TO_INDEX.put(R.id.img_select_background, 52);
        VIEW_ID_TO_INDEX.put(R.id.txt_select_background, 53);
        VIEW_ID_TO_INDEX.put(R.id.view_select_click, 54);
    }

    public ZalveVioBinding3(DataBindingComponent bindingComponent, View root) {
        // 55 is one more than the highest slot the private constructor reads, which is objs[54].
        this(bindingComponent, root, ViewDataBinding.D(root, 55, VIEW_ID_TO_INDEX));
    }

    /**
     * Hands the views to ZalveVioBinding2 by slot, in the order its constructor declares, then
     * clears tags and creates the listeners. Only after that does it mark bit 0x40000, so the
     * first executeBindings finds the listeners ready for setOnClickListener and bindListener.
     * Every view-update mask in executeBindings includes 0x40000, so that first pass also
     * refreshes every bound view.
     */
    private ZalveVioBinding3(DataBindingComponent bindingComponent, View root, Object[] objs) {
        super(bindingComponent, root, (Button) objs[10], (Button) objs[12], (Button) objs[9], (Button) objs[13],
                (Button) objs[7], (Button) objs[11], (ConstraintLayout) objs[5], (ConstraintLayout) objs[1],
                (ConstraintLayout) objs[25], (ConstraintLayout) objs[23], (ConstraintLayout) objs[3],
                (AppCompatImageView) objs[8], (ImageView) objs[32], (ImageView) objs[45], (ImageView) objs[34],
                (ImageView) objs[33], (View) objs[37], (LineSeekBar) objs[18], (LineSeekBar) objs[28],
                (LineSeekBar) objs[20], (NestedScrollView) objs[0], (TextView) objs[19], (TextView) objs[30],
                (TextView) objs[29], (TextView) objs[31], (TextView) objs[21],
                (View) objs[6], (View) objs[2], (ConstraintLayout) objs[15], (View) objs[26],
                (View) objs[46], (ConstraintLayout) objs[14], (ConstraintLayout) objs[47],
                (View) objs[50], (ConstraintLayout) objs[16], (ConstraintLayout) objs[51],
                (View) objs[54], (View) objs[24], (View) objs[4]);

        // Tags on the bound views are cleared, and afterwards only the root carries a tag among
        // them: R.id.dataBinding, pointing back to this binding.
        btnBlink.setTag(null);
        btnFade.setTag(null);
        btnGlow.setTag(null);
        btnMusic.setTag(null);
        btnColor.setTag(null);
        btnStrobe.setTag(null);
        layoutSecondaryOption.setTag(null);
        layoutPower.setTag(null);
        layoutAlternateOn.setTag(null);
        layoutAlternateOff.setTag(null);
        layoutPrimaryOption.setTag(null);
        imgColorPreview.setTag(null);
        imgPlayPause.setTag(null);
        imgNext.setTag(null);
        imgPrevious.setTag(null);
        seekBarBrightness.setTag(null);
        seekBarPosition.setTag(null);
        seekBarSpeed.setTag(null);
        // The groups come from slots 17, 22 and 27 and are tagged like the other views.
        groupNonMusic = (Group) objs[17];
        groupNonMusic.setTag(null);
        groupMusicControls = (Group) objs[22];
        groupMusicControls.setTag(null);
        groupOptions = (Group) objs[27];
        groupOptions.setTag(null);
        scrollView.setTag(null);
        txtBrightness.setTag(null);
        txtTrackTitle.setTag(null);
        txtPosition.setTag(null);
        txtDuration.setTag(null);
        txtSpeed.setTag(null);
        indicatorSecondaryOption.setTag(null);
        indicatorPower.setTag(null);
        layoutCycle.setTag(null);
        indicatorAlternateOn.setTag(null);
        layoutPrism.setTag(null);
        layoutScan.setTag(null);
        indicatorAlternateOff.setTag(null);
        indicatorPrimaryOption.setTag(null);
        root.setTag(R.id.dataBinding, this);

        // The ids must stay in step with the switch cases in the callback methods. An id with no
        // matching case is ignored; 19 is one example, since _internalCallbackOnProgressChanged
        // only acts on 13 and 15.
        alternateOffClickListener = new ClickListener(this, 17);
        glowClickListener = new ClickListener(this, 5);
        positionStartListener = new ProgressChangeListener(this, 20);
        blinkClickListener = new ClickListener(this, 6);
        alternateOnClickListener = new ClickListener(this, 18);
        positionStopListener = new SeekStopListener(this, 21);
        speedProgressListener = new SeekProgressListener(this, 15);
        primaryOptionClickListener = new ClickListener(this, 2);
        brightnessStopListener = new SeekStopListener(this, 14);
        colorClickListener = new ClickListener(this, 4);
        speedStopListener = new SeekStopListener(this, 16);
        secondaryOptionClickListener = new ClickListener(this, 3);
        musicClickListener = new ClickListener(this, 9);
        nextClickListener = new ClickListener(this, 24);
        scanClickListener = new ClickListener(this, 12);
        brightnessProgressListener = new SeekProgressListener(this, 13);
        powerClickListener = new ClickListener(this, 1);
        positionProgressListener = new SeekProgressListener(this, 19);
        strobeClickListener = new ClickListener(this, 7);
        playPauseClickListener = new ClickListener(this, 22);
        prismClickListener = new ClickListener(this, 10);
        fadeClickListener = new ClickListener(this, 8);
        cycleClickListener = new ClickListener(this, 11);
        previousClickListener = new ClickListener(this, 23);
        // Only bit 18 is pending at this point. Until setVariable supplies a model, the first pass
        // attaches the listeners and gives every view its null, false or zero default.
        synchronized (this) {
            dirtyFlags = 0x40000L;
        }
        G();
    }

    /**
     * True while any bit is set, including bit 18 before the first executeBindings has run.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    /**
     * Receives the slot number a LiveData was registered under in executeBindings. Each case sets
     * bit 1 << fieldId; for example field 9, playing, sets 0x200. Ids above 16 are not tracked and
     * return false, and the return value reports whether the change was recorded.
     */
    @Override
    public final boolean E(Object object, int fieldId, int changeType) {
        switch (fieldId) {
            case 0: return onChangeSpeed(changeType);
            case 1: return onChangeDurationText(changeType);
            case 2: return onChangeMode(changeType);
            case 3: return onChangeDuration(changeType);
            case 4: return onChangeTrackTitle(changeType);
            case 5: return onChangePowerOn(changeType);
            case 6: return onChangePosition(changeType);
            case 7: return onChangeBrightnessText(changeType);
            case 8: return onChangeSecondaryOptionOn(changeType);
            case 9: return onChangePlaying(changeType);
            case 10: return onChangeSpeedText(changeType);
            case 11: return onChangePrimaryOptionOn(changeType);
            case 12: return onChangeBrightness(changeType);
            case 13: return onChangeColorTint(changeType);
            case 14: return onChangeAlternateSelected(changeType);
            case 15: return onChangePositionText(changeType);
            case 16: return onChangeOptionsVisible(changeType);
            default: return false;
        }
    }

    /**
     * Only variable id 9, the view model, is accepted, and any other type passed for it fails the
     * cast. Bit 0x20000 is part of every field mask in executeBindings, so a new model makes the
     * next pass reread all 17 fields and re-register each against the new instance. Any other id
     * returns false and changes nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object data) {
        if (9 == variableId) {
            viewModel = (ZalveVioPlayViewModel) data;
            synchronized (this) { dirtyFlags |= 0x20000L; }
            s(9);
            G();
            return true;
        }
        return false;
    }

    /**
     * Every onChange method here follows one rule: only changeType 0 sets the field's bit and
     * returns true, and other change types are ignored. Speed is field 0, so its bit is 1.
     */
    private boolean onChangeSpeed(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 1L; }
            return true;
        }
        return false;
    }

    public final boolean onChangeBrightnessText(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x80L; }
            return true;
        }
        return false;
    }

    /**
     * Brightness is field 12 with bit 0x1000. A change rebinds the brightness bar's progress but
     * does not send anything to the light, because commands come only from the user callbacks.
     */
    public final boolean onChangeBrightness(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x1000L; }
            return true;
        }
        return false;
    }

    public final boolean onChangeColorTint(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x2000L; }
            return true;
        }
        return false;
    }

    /**
     * Mode is field 2 with bit 4. This bit appears in masks 0x60004, 0x60024 and 0x64024. So a
     * mode change updates button selection, the music groups and the color button's enabled state
     * together.
     */
    public final boolean onChangeMode(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 4L; }
            return true;
        }
        return false;
    }

    public final boolean onChangeSecondaryOptionOn(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x100L; }
            return true;
        }
        return false;
    }

    /**
     * Power is field 5 with bit 0x20. Besides 0x60020 for the power indicator and the cycle, prism
     * and scan layouts, the bit sits in 0x60024 and 0x64024. A power change therefore also
     * refreshes music-control visibility and the color button.
     */
    public final boolean onChangePowerOn(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x20L; }
            return true;
        }
        return false;
    }

    public final boolean onChangePrimaryOptionOn(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x800L; }
            return true;
        }
        return false;
    }

    /**
     * The LiveData behind field 16 is viewModel.lightOn, and it alone decides whether groupOptions
     * is visible.
     */
    public final boolean onChangeOptionsVisible(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x10000L; }
            return true;
        }
        return false;
    }

    public final boolean onChangePosition(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x40L; }
            return true;
        }
        return false;
    }

    public final boolean onChangeTrackTitle(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x10L; }
            return true;
        }
        return false;
    }

    public final boolean onChangePositionText(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x8000L; }
            return true;
        }
        return false;
    }

    /**
     * Alternate selection is field 14 with bit 0x4000. It is part of mask 0x64024, so toggling it
     * can enable or disable the color button as well as the two indicators.
     */
    public final boolean onChangeAlternateSelected(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x4000L; }
            return true;
        }
        return false;
    }

    /**
     * Playing is field 9 with bit 0x200. The play/pause icon is the only view that depends on it.
     */
    public final boolean onChangePlaying(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x200L; }
            return true;
        }
        return false;
    }

    /**
     * Duration is field 3 with bit 8. A new duration resets the position bar's maximum.
     */
    public final boolean onChangeDuration(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 8L; }
            return true;
        }
        return false;
    }

    /**
     * Forwards user drags on the brightness and speed bars to the model. These drag calls pass
     * true as the second argument, while the stop callback passes false. A drag therefore produces
     * a run of true calls followed by one false call carrying the final value.
     */
    @Override
    public final void _internalCallbackOnProgressChanged(int id, int progress, boolean fromUser) {
        // While the user drags, brightness (13) and speed (15) go to the light through the queue,
        // which keeps only the newest value; the final value is sent when the drag stops. The
        // position bar (19) only moves its text through the inverse listener.
        ZalveVioPlayViewModel viewModel = this.viewModel;
        // Changes reported with fromUser false are dropped, and so is anything that arrives before
        // setVariable has supplied a model.
        if (!fromUser || viewModel == null) {
            return;
        }
        if (id == 13) {
            viewModel.setBrightness(progress, true);
        } else if (id == 15) {
            viewModel.setSpeed(progress, true);
        }
    }

    /**
     * When a drag ends, brightness (14) and speed (16) resend the value the inverse listener last
     * stored in the LiveData, not the seekBar argument. Position (21) performs the actual seek.
     */
    @Override
    public final void _internalCallbackOnStopTrackingTouch(int id, LineSeekBar seekBar) {
        if (id == 14) {
            ZalveVioPlayViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<Integer> brightness = viewModel.brightness;
                if (brightness != null) {
                    viewModel.setBrightness(brightness.getValue(), false);
                }
            }
        } else if (id == 16) {
            ZalveVioPlayViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<Integer> speed = viewModel.speed;
                if (speed != null) {
                    viewModel.setSpeed(speed.getValue(), false);
                }
            }
        } else if (id == 21) {
            // Ends the seek begun in _internalCallbackOnStartTrackingTouch. seeking is cleared
            // first, even when there is no player. The stored position is in seconds and must hold
            // a value, because it is unboxed to int. For example, 90 becomes seekTo(90000)
            // milliseconds.
            ZalveVioPlayViewModel viewModel = this.viewModel;
            if (viewModel != null) {
                LiveData<Integer> position = viewModel.position;
                if (position != null) {
                    int seconds = position.getValue();
                    viewModel.seeking = false;
                    MediaPlayer player = viewModel.mediaPlayer;
                    if (player != null) {
                        player.seekTo(seconds * 1000);
                    }
                }
            }
        }
    }

    public final boolean onChangeDurationText(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 2L; }
            return true;
        }
        return false;
    }

    /**
     * Only the position bar registers a start listener, id 20; brightness and speed pass null. So
     * sourceId is not checked, and seeking is only ever set by position drags.
     */
    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId, LineSeekBar seekBar) {
        ZalveVioPlayViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.seeking = true;
        }
    }

    public final boolean onChangeSpeedText(int changeType) {
        if (changeType == 0) {
            synchronized (this) { this.dirtyFlags |= 0x400L; }
            return true;
        }
        return false;
    }

    /**
     * Dispatches all button taps by listener id. Every case reads this.viewModel at tap time, so
     * taps keep working after setVariable swaps the model without reattaching listeners.
     */
    @Override
    public final void _internalCallbackOnClick(int id, View view) {
        LightMode mode;
        ZalveVioPlayViewModel viewModel;
        switch (id) {
            // Power switches the light off when it shows on, and on when it shows off. The primary
            // and secondary options send the same command with the boolean pairs true/false and
            // false/true and different result handlers.
            // Each observer is subscribed first and then passed to addDisposable.
            case 1: {
                // A null or false powerOn counts as off, so the tap asks for on:
                // Boolean.TRUE.equals(null) is false, and setEnabled(true) is called.
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                viewModel.setEnabled(!Boolean.TRUE.equals(viewModel.powerOn.getValue()));
                break;
            }
            case 2: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                Completable task = viewModel.deviceManager.sendZalveVioCommand(viewModel.deviceId, viewModel.zalveVioAddress, true, false);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second. Errors go to CompletableErrorHandler with 6, and completion runs
                // ZalveVioCompleteAction with 3.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(new CompletableErrorHandler(6), new ZalveVioCompleteAction(viewModel, 3));
                task.subscribe(observer);
                viewModel.addDisposable(observer);
                break;
            }
            case 3: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                Completable task = viewModel.deviceManager.sendZalveVioCommand(viewModel.deviceId, viewModel.zalveVioAddress, false, true);
                // Unlike power and the primary option, this command reports through
                // FallbackErrorHandler and ZalveVioResultAction.
                CallbackCompletableObserver observer = new CallbackCompletableObserver(new CompletableErrorLogger(8), new ZalveVioResultAction(viewModel, 0));
                // The same observer object is both the subscriber and the Disposable handed to
                // addDisposable.
                task.subscribe(observer);
                viewModel.addDisposable(observer);
                break;
            }
            case 4:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Builds the directions object from the same deviceId and zalveVioAddress that the
                // option commands use, and passes it together with the model.
                androidx.activity.b0_2.a(viewModel, new ActionZalveVioToZalveVioColorDirections(viewModel.deviceId, viewModel.zalveVioAddress));
                break;
            case 5:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Cases 5 to 12 differ only in the LightMode handed to selectMode. Which button
                // shows as selected is later taken from currentMode in executeBindings, not from
                // this tap.
                mode = LightMode.GLOW;
                viewModel.selectMode(mode);
                break;
            case 6:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.BLINK;
                viewModel.selectMode(mode);
                break;
            case 7:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.STROBE;
                viewModel.selectMode(mode);
                break;
            case 8:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.FADE;
                viewModel.selectMode(mode);
                break;
            case 9:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.MUSIC;
                viewModel.selectMode(mode);
                break;
            case 10:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.PRISM_1;
                viewModel.selectMode(mode);
                break;
            case 11:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.CYCLE_1;
                viewModel.selectMode(mode);
                break;
            case 12:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                mode = LightMode.SCAN_SCAN;
                viewModel.selectMode(mode);
                break;
            case 17:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Alternate off (17) and on (18) only set the flag. The indicators and the color
                // button follow from alternateSelected in executeBindings.
                viewModel.setAlternateSelected(false);
                break;
            case 18:
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                viewModel.setAlternateSelected(true);
                break;
            case 22: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                LiveData<Boolean> playing = viewModel.playing;
                if (playing == null) {
                    break;
                }
                // safeUnbox turns a null playing value into false, so a tap while playing is unset
                // starts playback.
                boolean isPlaying = ViewDataBinding.safeUnbox(playing.getValue());
                MutableLiveData<Boolean> playingData = viewModel.playing;
                if (isPlaying) {
                    // Pausing first disposes and clears zalveVioSubscriber, then sets playing
                    // false before pausing the player. Without a player the subscription is still
                    // dropped, but playing stays true.
                    LambdaSubscriber subscription = viewModel.zalveVioSubscriber;
                    if (subscription != null) {
                        subscription.dispose();
                        viewModel.zalveVioSubscriber = null;
                    }
                    if (viewModel.mediaPlayer != null) {
                        playingData.setValue(Boolean.FALSE);
                        viewModel.mediaPlayer.pause();
                    }
                    break;
                }
                // Resuming sets playing true and starts the player when there is one.
                // startProgressUpdates is called in either case.
                if (viewModel.mediaPlayer != null) {
                    playingData.setValue(Boolean.TRUE);
                    viewModel.mediaPlayer.start();
                }
                viewModel.startProgressUpdates();
                break;
            }
            case 23: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Steps back with wraparound; adding items.length before the modulo keeps the
                // result non-negative. For example, index 0 of 5 items gives (0 + 5 - 1) % 5 = 4.
                // items must be non-empty, because % 0 throws ArithmeticException.
                int index = viewModel.mediaIndex;
                MediaItem[] items = viewModel.mediaItems;
                viewModel.playPlaylist(items, (index + items.length - 1) % items.length);
                break;
            }
            case 24: {
                viewModel = this.viewModel;
                if (viewModel == null) {
                    break;
                }
                // Steps forward with wraparound. For example, index 4 of 5 items gives 5 % 5 = 0,
                // the first item.
                int index = viewModel.mediaIndex + 1;
                MediaItem[] items = viewModel.mediaItems;
                viewModel.playPlaylist(items, index % items.length);
                break;
            }
        }
    }

    /**
     * Turns the pending bits into view updates. First it reads each dirty LiveData into locals,
     * then it derives the music-control visibility and the color button state, and finally it
     * writes only those views whose masks are dirty.
     */
    @Override
    public final void executeBindings() {
        long flags;
        // Takes and clears the pending bits in one locked step. A change that arrives while the
        // views are being updated then sets a fresh bit for the next pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        ZalveVioPlayViewModel viewModel = this.viewModel;
        boolean isFade;
        Boolean alternateValue;
        String brightnessTextValue;
        boolean alternateOffSelected;
        boolean colorAllowed;
        boolean isBlink;
        boolean isStrobe;
        String speedTextValue;
        boolean isGlow;
        boolean secondaryOptionOnValue;
        boolean optionsVisibleValue;
        String positionTextValue;
        boolean isMusic;
        Integer speedValue;
        String trackTitleValue;
        String durationTextValue;
        boolean primaryOptionOnValue;
        Integer positionValue;
        int durationValue;
        LightMode modeValue;
        boolean notMusic;
        LiveData<?> alternateData;
        Integer brightnessValue;
        boolean alternateSelectedValue;
        boolean isPrism;
        LiveData<LightMode> modeData;
        boolean isCycle;
        Drawable playPauseDrawable;
        ColorStateList colorTintValue;
        boolean isScan;
        boolean powerOnValue;

        // 0x7ffff covers bits 0 to 18. Each block below tests its field bit together with 0x60000,
        // which means the model was replaced or this is the first pass; speed, for example, uses
        // 0x60001. It then re-registers that LiveData under the same slot number E switches on, so
        // a new model's fields replace the old observers.
        if ((0x7ffffL & flags) != 0L) {
            if ((flags & 0x60001L) != 0L) {
                LiveData<Integer> speedData;
                if (viewModel != null) {
                    speedData = viewModel.speed;
                } else {
                    speedData = null;
                }
                updateLiveDataRegistration(0, speedData);
                if (speedData != null) {
                    speedValue = speedData.getValue();
                } else {
                    speedValue = null;
                }
            } else {
                speedValue = null;
            }
            if ((flags & 0x60002L) != 0L) {
                LiveData<String> durationTextData;
                if (viewModel != null) {
                    durationTextData = viewModel.durationText;
                } else {
                    durationTextData = null;
                }
                updateLiveDataRegistration(1, durationTextData);
                if (durationTextData != null) {
                    durationTextValue = durationTextData.getValue();
                } else {
                    durationTextValue = null;
                }
            } else {
                durationTextValue = null;
            }
            // Mode is read when either mode or power changes (0x60024), because isMusic feeds
            // musicControlsVisible, which needs both. The per-mode booleans are computed only when
            // the mode bit itself (0x60004) is set.
            if ((flags & 0x60024L) != 0L) {
                if (viewModel != null) {
                    modeData = viewModel.currentMode;
                } else {
                    modeData = null;
                }
                updateLiveDataRegistration(2, modeData);
                if (modeData != null) {
                    modeValue = modeData.getValue();
                } else {
                    modeValue = null;
                }
                if ((flags & 0x60004L) != 0L) {
                    // A null mode counts as none: isCycle, isScan and isPrism stay false, every
                    // equality test fails and notMusic becomes true.
                    if (modeValue != null) {
                        isCycle = modeValue.isCycle();
                        isScan = modeValue.isEffectMode();
                        isPrism = modeValue.isPrism();
                    } else {
                        isCycle = false;
                        isScan = false;
                        isPrism = false;
                    }
                    isBlink = modeValue == LightMode.BLINK;
                    isStrobe = modeValue == LightMode.STROBE;
                    isFade = modeValue == LightMode.FADE;
                    isGlow = modeValue == LightMode.GLOW;
                    notMusic = modeValue != LightMode.MUSIC;
                    if ((flags & 0x4000000L) != 0L) {
                        if (notMusic) {
                            flags |= 0x40000000L;
                        } else {
                            flags |= 0x20000000L;
                        }
                    }
                } else {
                    isFade = false;
                    isGlow = false;
                    isStrobe = false;
                    isBlink = false;
                    notMusic = false;
                    isCycle = false;
                    isScan = false;
                    isPrism = false;
                }
                isMusic = modeValue == LightMode.MUSIC;
                if ((flags & 0x60024L) != 0L) {
                    flags |= isMusic ? 268435456L : 134217728L;
                }
            } else {
                modeData = null;
                modeValue = null;
                isFade = false;
                isGlow = false;
                isStrobe = false;
                isBlink = false;
                notMusic = false;
                isMusic = false;
                isCycle = false;
                isScan = false;
                isPrism = false;
            }
            if ((flags & 0x60008L) != 0L) {
                LiveData<?> durationData;
                if (viewModel != null) {
                    durationData = viewModel.duration;
                } else {
                    durationData = null;
                }
                updateLiveDataRegistration(3, durationData);
                // safeUnbox turns a null duration into 0, so the position bar's maximum is then
                // set to 0.
                durationValue = ViewDataBinding.safeUnbox(durationData != null ? (Integer) durationData.getValue() : null);
            } else {
                durationValue = 0;
            }
            if ((flags & 0x60010L) != 0L) {
                LiveData<String> trackTitleData;
                if (viewModel != null) {
                    trackTitleData = viewModel.title;
                } else {
                    trackTitleData = null;
                }
                updateLiveDataRegistration(4, trackTitleData);
                if (trackTitleData != null) {
                    trackTitleValue = trackTitleData.getValue();
                } else {
                    trackTitleValue = null;
                }
            } else {
                trackTitleValue = null;
            }
            // The mask also includes the mode (4) and alternate (0x4000) bits, because the
            // color-button logic after this section needs powerOnValue whenever either changes.
            // The result is kept as local bit 0x4000000 for on or 0x2000000 for off, and a null
            // value counts as off.
            long powerMask = flags & 0x64024L;
            if (powerMask != 0L) {
                LiveData<Boolean> powerOnData;
                if (viewModel != null) {
                    powerOnData = viewModel.powerOn;
                } else {
                    powerOnData = null;
                }
                updateLiveDataRegistration(5, powerOnData);
                powerOnValue = ViewDataBinding.safeUnbox(powerOnData != null ? powerOnData.getValue() : null);
                if (powerMask != 0L) {
                    if (powerOnValue) {
                        flags |= 0x4000000L;
                    } else {
                        flags |= 0x2000000L;
                    }
                }
            } else {
                powerOnValue = false;
            }
            if ((flags & 0x60040L) != 0L) {
                LiveData<Integer> positionData;
                if (viewModel != null) {
                    positionData = viewModel.position;
                } else {
                    positionData = null;
                }
                updateLiveDataRegistration(6, positionData);
                if (positionData != null) {
                    positionValue = positionData.getValue();
                } else {
                    positionValue = null;
                }
            } else {
                positionValue = null;
            }
            if ((flags & 0x60080L) != 0L) {
                LiveData<String> brightnessTextData;
                if (viewModel != null) {
                    brightnessTextData = viewModel.brightnessText;
                } else {
                    brightnessTextData = null;
                }
                updateLiveDataRegistration(7, brightnessTextData);
                if (brightnessTextData != null) {
                    brightnessTextValue = brightnessTextData.getValue();
                } else {
                    brightnessTextValue = null;
                }
            } else {
                brightnessTextValue = null;
            }
            if ((flags & 0x60100L) != 0L) {
                LiveData<Boolean> secondaryOptionData;
                if (viewModel != null) {
                    secondaryOptionData = viewModel.secondaryOptionOn;
                } else {
                    secondaryOptionData = null;
                }
                updateLiveDataRegistration(8, secondaryOptionData);
                secondaryOptionOnValue = ViewDataBinding.safeUnbox(secondaryOptionData != null ? secondaryOptionData.getValue() : null);
            } else {
                secondaryOptionOnValue = false;
            }
            // The icon is chosen only when playing, the model or the first-pass bit is dirty. Null
            // or false shows ic_musicplay, and true shows ic_musicpause.
            long playingMask = flags & 0x60200L;
            if (playingMask != 0L) {
                LiveData<Boolean> playingData;
                if (viewModel != null) {
                    playingData = viewModel.playing;
                } else {
                    playingData = null;
                }
                updateLiveDataRegistration(9, playingData);
                boolean playingValue = ViewDataBinding.safeUnbox(playingData != null ? playingData.getValue() : null);
                if (playingMask != 0L) {
                    flags |= playingValue ? 4194304L : 2097152L;
                }
                Context context;
                int drawableId;
                if (playingValue) {
                    context = imgPlayPause.getContext();
                    drawableId = R.drawable.ic_musicpause;
                } else {
                    context = imgPlayPause.getContext();
                    drawableId = R.drawable.ic_musicplay;
                }
                playPauseDrawable = ContextCompat.getDrawable(context, drawableId);
            } else {
                playPauseDrawable = null;
            }
            if ((flags & 0x60400L) != 0L) {
                LiveData<String> speedTextData;
                if (viewModel != null) {
                    speedTextData = viewModel.speedText;
                } else {
                    speedTextData = null;
                }
                updateLiveDataRegistration(10, speedTextData);
                if (speedTextData != null) {
                    speedTextValue = speedTextData.getValue();
                } else {
                    speedTextValue = null;
                }
            } else {
                speedTextValue = null;
            }
            if ((flags & 0x60800L) != 0L) {
                LiveData<Boolean> primaryOptionData;
                if (viewModel != null) {
                    primaryOptionData = viewModel.primaryOptionOn;
                } else {
                    primaryOptionData = null;
                }
                updateLiveDataRegistration(11, primaryOptionData);
                primaryOptionOnValue = ViewDataBinding.safeUnbox(primaryOptionData != null ? primaryOptionData.getValue() : null);
            } else {
                primaryOptionOnValue = false;
            }
            if ((flags & 0x61000L) != 0L) {
                LiveData<Integer> brightnessData;
                if (viewModel != null) {
                    brightnessData = viewModel.brightness;
                } else {
                    brightnessData = null;
                }
                updateLiveDataRegistration(12, brightnessData);
                if (brightnessData != null) {
                    brightnessValue = brightnessData.getValue();
                } else {
                    brightnessValue = null;
                }
            } else {
                brightnessValue = null;
            }
            if ((flags & 0x62000L) != 0L) {
                LiveData<ColorStateList> colorTintData;
                if (viewModel != null) {
                    colorTintData = viewModel.modeTint;
                } else {
                    colorTintData = null;
                }
                updateLiveDataRegistration(13, colorTintData);
                if (colorTintData != null) {
                    colorTintValue = colorTintData.getValue();
                } else {
                    colorTintValue = null;
                }
            } else {
                colorTintValue = null;
            }
            // alternateOffSelected is the negation of the stored flag. So alternate true selects
            // indicatorAlternateOn, while false or null selects indicatorAlternateOff.
            // colorAllowed set here is only a starting value that later stages overwrite.
            if ((flags & 0x64000L) != 0L) {
                if (viewModel != null) {
                    alternateData = viewModel.alternateSelected;
                } else {
                    alternateData = null;
                }
                updateLiveDataRegistration(14, alternateData);
                if (alternateData != null) {
                    alternateValue = (Boolean) alternateData.getValue();
                } else {
                    alternateValue = null;
                }
                alternateSelectedValue = ViewDataBinding.safeUnbox(alternateValue);
                colorAllowed = !alternateSelectedValue;
                alternateOffSelected = ViewDataBinding.safeUnbox(colorAllowed);
            } else {
                alternateValue = null;
                alternateData = null;
                alternateSelectedValue = false;
                colorAllowed = false;
                alternateOffSelected = false;
            }
            if ((flags & 0x68000L) != 0L) {
                LiveData<?> positionTextData;
                if (viewModel != null) {
                    positionTextData = viewModel.positionText;
                } else {
                    positionTextData = null;
                }
                updateLiveDataRegistration(15, positionTextData);
                if (positionTextData != null) {
                    positionTextValue = (String) positionTextData.getValue();
                } else {
                    positionTextValue = null;
                }
            } else {
                positionTextValue = null;
            }
            if ((flags & 0x70000L) != 0L) {
                LiveData<?> optionsVisibleData;
                if (viewModel != null) {
                    optionsVisibleData = viewModel.lightOn;
                } else {
                    optionsVisibleData = null;
                }
                updateLiveDataRegistration(16, optionsVisibleData);
                // A null lightOn hides groupOptions.
                optionsVisibleValue = ViewDataBinding.safeUnbox(optionsVisibleData != null ? (Boolean) optionsVisibleData.getValue() : null);
            } else {
                optionsVisibleValue = false;
            }
        } else {
            // No bit from 0 to 18 is pending, so every update check below fails too, and none of
            // these defaults reaches a view.
            isMusic = false;
            powerOnValue = false;
            durationValue = 0;
            brightnessValue = null;
            colorTintValue = null;
            playPauseDrawable = null;
            isFade = false;
            isScan = false;
            isGlow = false;
            isStrobe = false;
            isBlink = false;
            positionValue = null;
            primaryOptionOnValue = false;
            secondaryOptionOnValue = false;
            speedTextValue = null;
            durationTextValue = null;
            positionTextValue = null;
            trackTitleValue = null;
            brightnessTextValue = null;
            notMusic = false;
            optionsVisibleValue = false;
            modeData = null;
            modeValue = null;
            alternateData = null;
            isCycle = false;
            speedValue = null;
            isPrism = false;
            alternateSelectedValue = false;
            colorAllowed = false;
            alternateValue = null;
            alternateOffSelected = false;
        }
        // Shows the music controls only when powered on and in MUSIC mode; MUSIC with power off,
        // for example, hides them. Outside mask 0x60024 the value is false and is also not
        // applied.
        boolean musicControlsVisible = (flags & 0x60024L) != 0L ? isMusic ? powerOnValue : false : false;
        // Local bit 0x4000000 means power is on. The mode is read again here because notMusic was
        // not computed earlier when only power or only alternate changed. The result is recorded
        // as bit 0x40000000 for not music or 0x20000000 for music.
        long notMusicMask = flags & 0x4000000L;
        if (notMusicMask != 0L) {
            if (viewModel != null) {
                modeData = viewModel.currentMode;
            }
            updateLiveDataRegistration(2, modeData);
            if (modeData != null) {
                modeValue = modeData.getValue();
            }
            notMusic = modeValue != LightMode.MUSIC;
            if (notMusicMask != 0L) {
                if (notMusic) {
                    flags |= 0x40000000L;
                } else {
                    flags |= 0x20000000L;
                }
            }
        }
        // Music mode with power on is the only case in which the alternate flag matters.
        // colorAllowed becomes its negation, so alternate on blocks color.
        if ((flags & 0x20000000L) != 0L) {
            if (viewModel != null) {
                alternateData = viewModel.alternateSelected;
            }
            updateLiveDataRegistration(14, alternateData);
            alternateSelectedValue = ViewDataBinding.safeUnbox(alternateData != null ? (Boolean) alternateData.getValue() : alternateValue);
            colorAllowed = !alternateSelectedValue;
        }
        // The color button is enabled only when powered on, outside music mode or with the
        // alternate option off, and not in prism or cycle mode.
        if ((flags & 0x4000000L) != 0L) {
            // Outside music mode color is allowed whatever the alternate flag says, and with power
            // off it is denied.
            if (notMusic) {
                colorAllowed = true;
            }
        } else {
            colorAllowed = false;
        }
        // Worked case: power on, mode MUSIC, alternate on. Bit 0x20000000 is set and colorAllowed
        // becomes !true = false. Local bit 0x80000 is recorded, so the prism and cycle stages
        // below never read the mode, and the button ends disabled.
        long colorMask = flags & 0x64024L;
        if (colorMask != 0L) {
            if (!powerOnValue) {
                colorAllowed = false;
            }
            if (colorMask != 0L) {
                if (colorAllowed) {
                    flags |= 0x100000L;
                } else {
                    flags |= 0x80000L;
                }
            }
        } else {
            colorAllowed = false;
        }
        boolean colorAllowedNoPrism;
        // The mode is read for isPrism only while color is still allowed. A prism mode then blocks
        // color, recorded as 0x800000; otherwise 0x1000000 is recorded.
        if ((flags & 0x100000L) != 0L) {
            if (viewModel != null) {
                modeData = viewModel.currentMode;
            }
            updateLiveDataRegistration(2, modeData);
            if (modeData != null) {
                modeValue = modeData.getValue();
            }
            if (modeValue != null) {
                isPrism = modeValue.isPrism();
            }
            colorAllowedNoPrism = !isPrism;
        } else {
            colorAllowedNoPrism = false;
        }
        long prismMask = flags & 0x64024L;
        if (prismMask != 0L) {
            if (!colorAllowed) {
                colorAllowedNoPrism = false;
            }
            if (prismMask != 0L) {
                if (colorAllowedNoPrism) {
                    flags |= 0x1000000L;
                } else {
                    flags |= 0x800000L;
                }
            }
        } else {
            colorAllowedNoPrism = false;
        }
        boolean colorButtonEnabled;
        // The cycle stage works the same way. The button ends enabled only after passing power,
        // the music/alternate test, prism and cycle in that order. A null mode passes both the
        // prism and the cycle tests.
        if ((flags & 0x1000000L) != 0L) {
            if (viewModel != null) {
                modeData = viewModel.currentMode;
            }
            updateLiveDataRegistration(2, modeData);
            if (modeData != null) {
                modeValue = modeData.getValue();
            }
            if (modeValue != null) {
                isCycle = modeValue.isCycle();
            }
            colorButtonEnabled = !isCycle;
        } else {
            colorButtonEnabled = false;
        }
        long colorButtonMask = flags & 0x64024L;
        // Outside mask 0x64024 the button state is neither computed nor applied.
        if (colorButtonMask == 0L || !colorAllowedNoPrism) {
            colorButtonEnabled = false;
        }

        // Bit 18 comes from the constructor, so listeners are attached on the first pass only. A
        // later setVariable does not reattach them; they read this.viewModel at call time.
        if ((flags & 0x40000L) != 0L) {
            btnBlink.setOnClickListener(blinkClickListener);
            btnFade.setOnClickListener(fadeClickListener);
            btnGlow.setOnClickListener(glowClickListener);
            btnMusic.setOnClickListener(musicClickListener);
            btnColor.setOnClickListener(colorClickListener);
            btnStrobe.setOnClickListener(strobeClickListener);
            layoutSecondaryOption.setOnClickListener(secondaryOptionClickListener);
            layoutPower.setOnClickListener(powerClickListener);
            layoutAlternateOn.setOnClickListener(alternateOnClickListener);
            layoutAlternateOff.setOnClickListener(alternateOffClickListener);
            layoutPrimaryOption.setOnClickListener(primaryOptionClickListener);
            imgPlayPause.setOnClickListener(playPauseClickListener);
            imgNext.setOnClickListener(nextClickListener);
            imgPrevious.setOnClickListener(previousClickListener);
            // Brightness and speed pass null as the start listener, which is why only position
            // drags set seeking. Each bar also gets its inverse listener, so its progress is
            // written back to the model.
            LineSeekBarBindingAdapters.bindListener(seekBarBrightness, null, brightnessStopListener, brightnessProgressListener, brightnessInverseListener);
            LineSeekBarBindingAdapters.bindListener(seekBarPosition, positionStartListener, positionStopListener, positionProgressListener, positionInverseListener);
            LineSeekBarBindingAdapters.bindListener(seekBarSpeed, null, speedStopListener, speedProgressListener, speedInverseListener);
            layoutCycle.setOnClickListener(cycleClickListener);
            layoutPrism.setOnClickListener(prismClickListener);
            layoutScan.setOnClickListener(scanClickListener);
        }

        // Updates on mode changes: the selected state of each mode button and layout, and
        // groupNonMusic visibility. The cycle, prism and scan layouts' enabled state follows power
        // further down.
        if ((flags & 0x60004L) != 0L) {
            BindingAdapters.setSelected(btnBlink, isBlink);
            BindingAdapters.setSelected(btnFade, isFade);
            BindingAdapters.setSelected(btnGlow, isGlow);
            BindingAdapters.setSelected(btnMusic, isMusic);
            BindingAdapters.setSelected(btnStrobe, isStrobe);
            BindingAdapters.setVisible(groupNonMusic, notMusic);
            BindingAdapters.setSelected(layoutCycle, isCycle);
            BindingAdapters.setSelected(layoutPrism, isPrism);
            BindingAdapters.setSelected(layoutScan, isScan);
        }

        if (colorButtonMask != 0L) {
            BindingAdapters.setEnabled(btnColor, colorButtonEnabled);
        }

        if ((flags & 0x62000L) != 0L && ViewDataBinding.A >= 21) {
            imgColorPreview.setBackgroundTintList(colorTintValue);
        }

        if ((flags & 0x60200L) != 0L) {
            // The drawable picked earlier from playing is applied here, in the same pass and under
            // the same mask.
            BindingAdapters.setImage(imgPlayPause, playPauseDrawable, null);
        }

        if ((flags & 0x61000L) != 0L) {
            LineSeekBarBindingAdapters.bindProgress(seekBarBrightness, brightnessValue);
        }

        if ((flags & 0x60008L) != 0L) {
            // The maximum is updated before the position is bound later in this pass, so a
            // position that arrives together with a new duration is bound after the new maximum.
            seekBarPosition.setMax(durationValue);
        }

        if ((flags & 0x60040L) != 0L) {
            LineSeekBarBindingAdapters.bindProgress(seekBarPosition, positionValue);
        }

        if ((flags & 0x60001L) != 0L) {
            LineSeekBarBindingAdapters.bindProgress(seekBarSpeed, speedValue);
        }

        if ((flags & 0x60024L) != 0L) {
            BindingAdapters.setVisible(groupMusicControls, musicControlsVisible);
        }

        if ((flags & 0x70000L) != 0L) {
            BindingAdapters.setVisible(groupOptions, optionsVisibleValue);
        }

        if ((flags & 0x60080L) != 0L) {
            // Each of the five text views follows exactly one LiveData field and its bit. A null
            // value is passed to TextViewBindingAdapter.setText as it is.
            TextViewBindingAdapter.setText(txtBrightness, brightnessTextValue);
        }

        if ((flags & 0x60010L) != 0L) {
            TextViewBindingAdapter.setText(txtTrackTitle, trackTitleValue);
        }

        if ((flags & 0x68000L) != 0L) {
            TextViewBindingAdapter.setText(txtPosition, positionTextValue);
        }

        if ((flags & 0x60002L) != 0L) {
            TextViewBindingAdapter.setText(txtDuration, durationTextValue);
        }

        if ((flags & 0x60400L) != 0L) {
            TextViewBindingAdapter.setText(txtSpeed, speedTextValue);
        }

        if ((flags & 0x60100L) != 0L) {
            BindingAdapters.setSelected(indicatorSecondaryOption, secondaryOptionOnValue);
        }

        if ((flags & 0x60020L) != 0L) {
            // Power alone selects the power indicator and enables or disables the cycle, prism and
            // scan layouts. btnColor is handled by the combined check above.
            BindingAdapters.setSelected(indicatorPower, powerOnValue);
            BindingAdapters.setEnabled(layoutCycle, powerOnValue);
            BindingAdapters.setEnabled(layoutPrism, powerOnValue);
            BindingAdapters.setEnabled(layoutScan, powerOnValue);
        }

        if ((flags & 0x64000L) != 0L) {
            // Exactly one of the two alternate indicators is selected, because both values come
            // from the same read and one is the negation of the other.
            BindingAdapters.setSelected(indicatorAlternateOn, alternateSelectedValue);
            BindingAdapters.setSelected(indicatorAlternateOff, alternateOffSelected);
        }

        if ((flags & 0x60800L) != 0L) {
            // The primary option indicator follows primaryOptionOn only, and a null value leaves
            // it unselected.
            BindingAdapters.setSelected(indicatorPrimaryOption, primaryOptionOnValue);
        }
    }
}
