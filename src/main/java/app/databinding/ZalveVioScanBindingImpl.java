/*
 * Drives eighteen scan-mode controls from a ZalveVioEffectViewModel. Each control has its own
 * ClickListener, built with this binding and a source id from 1 to 18. _internalCallbackOnClick
 * turns that id into a LightMode and calls selectMode on the current view model. In the other
 * direction, w reads the view model's mode LiveData and marks a control selected when its
 * LightMode equals the current mode. dirtyFlags holds the pending work: 0x1 mode value changed,
 * 0x2 view model replaced, 0x4 initial binding, which also attaches the click listeners.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickListener;
import com.zennolia.projectx.ui.rock_light.ZalveVioEffectViewModel;
import lighting.LightMode;

/**
 * Binds ZalveVioEffectViewModel.modeData to the selected state of eighteen scan-mode controls,
 * sixteen buttons and two layouts. Clicks on those controls are sent to setMode.
 */
public final class ZalveVioScanBindingImpl extends ZalveVioScanBinding implements ClickListener.Listener {

    /**
     * Assigns slots 19 to 27 of the 28-slot bindings array by view id. Of these, the constructor
     * reads only slots 26 (btn_cancel) and 27 (btn_select); slots 0 to 18 are taken by position.
     */
    public static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(com.zennolia.projectx.R.id.background, 19);
        viewIdMap.put(com.zennolia.projectx.R.id.scan_shoot_right, 20);
        viewIdMap.put(com.zennolia.projectx.R.id.img_scan_shoot_right, 21);
        viewIdMap.put(com.zennolia.projectx.R.id.scan_shoot_left, 22);
        viewIdMap.put(com.zennolia.projectx.R.id.img_scan_shoot_left, 23);
        viewIdMap.put(com.zennolia.projectx.R.id.txt_note, 24);
        viewIdMap.put(com.zennolia.projectx.R.id.txt_note2, 25);
        viewIdMap.put(com.zennolia.projectx.R.id.btn_cancel, 26);
        viewIdMap.put(com.zennolia.projectx.R.id.btn_select, 27);
    }
    // Dirty Flag
    public long dirtyFlags = -1L;
    // listeners
    public final ClickListener scanShoot1Listener;
    /**
     * Each listener field is final, set once in the constructor, and paired with the control whose
     * LightMode its source id selects.
     */
    public final ClickListener scanShockWaveListener;
    public final ClickListener scanSparkPrismListener;
    public final ClickListener scanShiftListener;
    public final ClickListener scanSparkListener;
    public final ClickListener scanShoot2Listener;
    public final ClickListener scanRippleListener;
    public final ClickListener scanFlashListener;
    public final ClickListener scanRainbowListener;
    public final ClickListener scanRiderListener;
    public final ClickListener scanTrailListener;
    public final ClickListener scanWavePrismListener;
    public final ClickListener scanBounceListener;
    public final ClickListener scanBlockListener;
    public final ClickListener scanScanListener;
    public final ClickListener scanWaveListener;
    public final ClickListener scanBounceStrobeListener;
    public final ClickListener scanBlockPrismListener;

    public ZalveVioScanBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 28 is one more than the highest slot, 27, used by viewIdMap.
        this(bindingComponent, root, ViewDataBinding.D(root, 28, viewIdMap));
    }

    private ZalveVioScanBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // After slots 26 and 27 come sixteen buttons from slots 1 and 4 to 18 and two layouts from
        // slots 3 and 2, in an order unrelated to the click source ids.
        super(bindingComponent, root
                , (Button) bindings[26]
                , (Button) bindings[27]
                , (Button) bindings[13]
                , (Button) bindings[17]
                , (Button) bindings[4]
                , (Button) bindings[5]
                , (Button) bindings[7]
                , (Button) bindings[15]
                , (Button) bindings[12]
                , (Button) bindings[11]
                , (Button) bindings[1]
                , (Button) bindings[6]
                , (Button) bindings[10]
                , (Button) bindings[14]
                , (Button) bindings[18]
                , (Button) bindings[8]
                , (Button) bindings[9]
                , (Button) bindings[16]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[2]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Each bound control's tag is cleared once the control is held in a field; only the root
        // keeps a tag, set just below to this binding.
        this.btnScanBlock.setTag(null);
        this.btnScanBlockPrism.setTag(null);
        this.btnScanBounce.setTag(null);
        this.btnScanBounceStrobe.setTag(null);
        this.btnScanFlash.setTag(null);
        this.btnScanRainbow.setTag(null);
        this.btnScanRider.setTag(null);
        this.btnScanRipple.setTag(null);
        this.btnScanScan.setTag(null);
        this.btnScanShift.setTag(null);
        this.btnScanShockWave.setTag(null);
        this.btnScanSpark.setTag(null);
        this.btnScanSparkPrism.setTag(null);
        this.btnScanTrail.setTag(null);
        this.btnScanWave.setTag(null);
        this.btnScanWavePrism.setTag(null);
        this.layoutScanShoot2.setTag(null);
        this.layoutScanShoot1.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        // Source ids run from 1 to 18 with no repeats and must equal the case labels in
        // _internalCallbackOnClick. For example, scanShoot1Listener carries 2, and case 2 selects
        // SCAN_SHOOT1. An id with no case falls to default there and selects nothing.
        scanShoot1Listener = new ClickListener(this, 2);
        scanShockWaveListener = new ClickListener(this, 10);
        scanSparkPrismListener = new ClickListener(this, 18);
        scanShiftListener = new ClickListener(this, 6);
        scanSparkListener = new ClickListener(this, 14);
        scanShoot2Listener = new ClickListener(this, 3);
        scanRippleListener = new ClickListener(this, 11);
        scanFlashListener = new ClickListener(this, 7);
        scanRainbowListener = new ClickListener(this, 15);
        scanRiderListener = new ClickListener(this, 12);
        scanTrailListener = new ClickListener(this, 8);
        scanWavePrismListener = new ClickListener(this, 16);
        scanBounceListener = new ClickListener(this, 4);
        scanBlockListener = new ClickListener(this, 13);
        scanScanListener = new ClickListener(this, 1);
        scanWaveListener = new ClickListener(this, 9);
        scanBounceStrobeListener = new ClickListener(this, 5);
        scanBlockPrismListener = new ClickListener(this, 17);
        synchronized(this) {
            // Only the initial bit is set. Because 0x4 lies inside the 0x7 mode mask in w, the
            // first pass both attaches every listener and sets the selected states.
            dirtyFlags = 0x4L;
        }
        G();
    }

    /**
     * True while any dirty bit is waiting for w, checked under the lock that w uses to clear them.
     */
    @Override
    public final boolean A() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * modeData is the only value w passes to L, at slot 0, so any other localFieldId is rejected.
     * A change with fieldId 0 sets 0x1, which makes w recompute the selected flags without
     * reattaching listeners.
     */
    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Only variable id 9 is accepted, and its value must be a ZalveVioEffectViewModel or the cast
     * throws. Setting it marks 0x2, so modeData is read again.
     */
    @Override
    public final boolean K(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            this.mViewModel = (ZalveVioEffectViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            s(9);
            G();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // Maps each click source id to the light mode it selects
    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // viewModel and mode start unassigned. Every case either assigns both and breaks or
        // returns, which lets Java accept them as assigned where selectMode is called.
        ZalveVioEffectViewModel viewModel;
        LightMode mode;
        // Each case reads mViewModel at click time, so a view model set later through K is used
        // without rebinding the listeners. A null view model returns at once and the click is
        // ignored.
        switch (sourceId) {
            case 1:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SCAN;
                    break;
                }
                return;
            case 2:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SHOOT1;
                    break;
                }
                return;
            case 3:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SHOOT2;
                    break;
                }
                return;
            case 4:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_BOUNCE;
                    break;
                }
                return;
            case 5:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_BOUNCE_STROBE;
                    break;
                }
                return;
            case 6:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SHIFT;
                    break;
                }
                return;
            case 7:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_FLASH;
                    break;
                }
                return;
            case 8:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_TRAIL;
                    break;
                }
                return;
            case 9:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_WAVE;
                    break;
                }
                return;
            case 10:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SHOCK_WAVE;
                    break;
                }
                return;
            case 11:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_RIPPLE;
                    break;
                }
                return;
            case 12:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_RIDER;
                    break;
                }
                return;
            case 13:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_BLOCK;
                    break;
                }
                return;
            case 14:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SPARK;
                    break;
                }
                return;
            case 15:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_RAINBOW;
                    break;
                }
                return;
            case 16:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_WAVE_PRISM;
                    break;
                }
                return;
            case 17:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_BLOCK_PRISM;
                    break;
                }
                return;
            case 18:
                viewModel = mViewModel;
                if (viewModel != null) {
                    mode = LightMode.SCAN_SPARK_PRISM;
                    break;
                }
                return;
            // Source ids outside 1 to 18 select nothing.
            default:
                return;
        }
        // Reached only through a break, so viewModel is non-null here and mode is the constant
        // matched by the case; each call of this method makes at most one selectMode call.
        viewModel.selectMode(mode);
    }

    /**
     * Works from a snapshot of dirtyFlags taken and zeroed under the lock, so a mode change that
     * arrives during the pass sets a new bit for the next one.
     */
    @Override
    public final void w() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ZalveVioEffectViewModel viewModel = mViewModel;
        // Any of the three bits counts as a mode update: a new value (0x1), a new view model (0x2)
        // or the first pass (0x4). For example, flags 0x2 give 0x2 & 0x7 = 0x2, so mode is read
        // from the new view model.
        long modeDirtyFlags = 0x7L & dirtyFlags;
        boolean scanBlockPrismSelected = false;
        boolean scanBounceStrobeSelected = false;
        boolean scanSparkPrismSelected = false;
        boolean scanShiftSelected = false;
        boolean scanTrailSelected = false;
        boolean scanWavePrismSelected = false;
        boolean scanWaveSelected = false;
        boolean scanRippleSelected = false;
        boolean scanShockWaveSelected = false;
        boolean scanScanSelected = false;
        boolean scanSparkSelected = false;
        boolean scanBounceSelected = false;
        boolean scanShoot2Selected = false;
        boolean scanRiderSelected = false;
        boolean scanRainbowSelected = false;
        boolean scanFlashSelected = false;
        boolean scanShoot1Selected = false;
        boolean scanBlockSelected = false;

        // When there is no view model or modeData holds null, mode stays null and every flag below
        // is false, so all eighteen controls receive false.
        if (modeDirtyFlags != 0) {
            LightMode mode = null;
            LiveData<LightMode> modeData = null;
            if (viewModel != null) {
                modeData = viewModel.mode;
            }
            // Slot 0 here is the localFieldId that E accepts.
            L(0, modeData);
            if (modeData != null) {
                mode = modeData.getValue();
            }
            // Each flag compares mode by == with one LightMode constant. That constant matches the
            // one its control's listener id selects in _internalCallbackOnClick, so clicking a
            // control and reading the mode back refer to the same control.
            scanBlockPrismSelected = mode == LightMode.SCAN_BLOCK_PRISM;
            scanBounceStrobeSelected = mode == LightMode.SCAN_BOUNCE_STROBE;
            scanSparkPrismSelected = mode == LightMode.SCAN_SPARK_PRISM;
            scanShiftSelected = mode == LightMode.SCAN_SHIFT;
            scanTrailSelected = mode == LightMode.SCAN_TRAIL;
            scanWavePrismSelected = mode == LightMode.SCAN_WAVE_PRISM;
            scanWaveSelected = mode == LightMode.SCAN_WAVE;
            scanRippleSelected = mode == LightMode.SCAN_RIPPLE;
            scanShockWaveSelected = mode == LightMode.SCAN_SHOCK_WAVE;
            scanScanSelected = mode == LightMode.SCAN_SCAN;
            scanSparkSelected = mode == LightMode.SCAN_SPARK;
            scanBounceSelected = mode == LightMode.SCAN_BOUNCE;
            scanShoot2Selected = mode == LightMode.SCAN_SHOOT2;
            scanRiderSelected = mode == LightMode.SCAN_RIDER;
            scanRainbowSelected = mode == LightMode.SCAN_RAINBOW;
            scanFlashSelected = mode == LightMode.SCAN_FLASH;
            scanShoot1Selected = mode == LightMode.SCAN_SHOOT1;
            scanBlockSelected = mode == LightMode.SCAN_BLOCK;
        }
        // Listeners are set only on the first pass. K sets 0x2 rather than 0x4, and that is enough
        // because each click reads mViewModel when it happens.
        if ((dirtyFlags & 0x4L) != 0) {
            this.btnScanBlock.setOnClickListener(this.scanBlockListener);
            this.btnScanBlockPrism.setOnClickListener(this.scanBlockPrismListener);
            this.btnScanBounce.setOnClickListener(this.scanBounceListener);
            this.btnScanBounceStrobe.setOnClickListener(this.scanBounceStrobeListener);
            this.btnScanFlash.setOnClickListener(this.scanFlashListener);
            this.btnScanRainbow.setOnClickListener(this.scanRainbowListener);
            this.btnScanRider.setOnClickListener(this.scanRiderListener);
            this.btnScanRipple.setOnClickListener(this.scanRippleListener);
            this.btnScanScan.setOnClickListener(this.scanScanListener);
            this.btnScanShift.setOnClickListener(this.scanShiftListener);
            this.btnScanShockWave.setOnClickListener(this.scanShockWaveListener);
            this.btnScanSpark.setOnClickListener(this.scanSparkListener);
            this.btnScanSparkPrism.setOnClickListener(this.scanSparkPrismListener);
            this.btnScanTrail.setOnClickListener(this.scanTrailListener);
            this.btnScanWave.setOnClickListener(this.scanWaveListener);
            this.btnScanWavePrism.setOnClickListener(this.scanWavePrismListener);
            this.layoutScanShoot2.setOnClickListener(this.scanShoot2Listener);
            this.layoutScanShoot1.setOnClickListener(this.scanShoot1Listener);
        }
        // Uses the same condition as the block that computed the flags, so the default false
        // values are never applied on a pass that skipped the mode read. Example: mode changes to
        // SCAN_WAVE, E sets 0x1, and 0x1 & 0x7 is non-zero, so btnScanWave gets true and the other
        // seventeen controls get false, while 0x1 & 0x4 = 0 leaves the listeners alone.
        if (modeDirtyFlags != 0) {
            BindingAdapters.setSelected(this.btnScanBlock, scanBlockSelected);
            BindingAdapters.setSelected(this.btnScanBlockPrism, scanBlockPrismSelected);
            BindingAdapters.setSelected(this.btnScanBounce, scanBounceSelected);
            BindingAdapters.setSelected(this.btnScanBounceStrobe, scanBounceStrobeSelected);
            BindingAdapters.setSelected(this.btnScanFlash, scanFlashSelected);
            BindingAdapters.setSelected(this.btnScanRainbow, scanRainbowSelected);
            BindingAdapters.setSelected(this.btnScanRider, scanRiderSelected);
            BindingAdapters.setSelected(this.btnScanRipple, scanRippleSelected);
            BindingAdapters.setSelected(this.btnScanScan, scanScanSelected);
            BindingAdapters.setSelected(this.btnScanShift, scanShiftSelected);
            BindingAdapters.setSelected(this.btnScanShockWave, scanShockWaveSelected);
            BindingAdapters.setSelected(this.btnScanSpark, scanSparkSelected);
            BindingAdapters.setSelected(this.btnScanSparkPrism, scanSparkPrismSelected);
            BindingAdapters.setSelected(this.btnScanTrail, scanTrailSelected);
            BindingAdapters.setSelected(this.btnScanWave, scanWaveSelected);
            BindingAdapters.setSelected(this.btnScanWavePrism, scanWavePrismSelected);
            // The two shoot layouts take a selected state just like the buttons, driven by
            // SCAN_SHOOT2 and SCAN_SHOOT1.
            BindingAdapters.setSelected(this.layoutScanShoot2, scanShoot2Selected);
            BindingAdapters.setSelected(this.layoutScanShoot1, scanShoot1Selected);
        }
    }
}
