/*
 * Binds a GhostBoxChannelViewModel to a channel picker. Three LiveData feed the view: channel
 * picks which of three layouts is selected, ready drives the paired image and loading drives the
 * loading image. Clicking a layout calls setChannel with 1, 2 or 3. setVariable and E only set
 * dirty bits under the object lock and request a pass. executeBindings takes and clears those
 * bits, reads the LiveData values, re-registers their observer slots and pushes the results
 * through BindingAdapters.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callback.ClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.ghost_box.GhostBoxChannelViewModel;

/**
 * Binding for the channel picker: three channel layouts plus the loading and paired images. Dirty
 * bits: 0x1 channel, 0x2 paired, 0x4 loading, 0x8 mViewModel replaced, 0x10 first bind. Each group
 * of views is redrawn when any bit in its mask is set.
 */
public final class GhostBoxBindingImpl extends SelectChannelFragmentBinding implements ClickListener.Listener {
    /**
     * Maps view ids to indices in the array that D builds. Indices 6 to 18 are views with an id
     * but no binding expression. Index 11, the confirm button, is also handed to the superclass
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set. The constructor replaces this with 0x10 before its first G()
     * call.
     */
    public long mDirtyFlags = -1L;
    /**
     * Each callback wraps this binding with a source id that _internalCallbackOnClick switches on.
     * Ids 1, 2 and 3 go to the channel 1, channel 2 and all-channel layouts.
     */
    public final ClickListener mCallback3;
    public final ClickListener mCallback2;
    public final ClickListener mCallback1;

    static {
        sViewsWithIds.put(R.id.background, 6);
        sViewsWithIds.put(R.id.txt_ch1, 7);
        sViewsWithIds.put(R.id.txt_ch2, 8);
        sViewsWithIds.put(R.id.txt_ch_all, 9);
        sViewsWithIds.put(R.id.textview_tip, 10);
        sViewsWithIds.put(R.id.btn_confirm, 11);
        sViewsWithIds.put(R.id.view_tip, 12);
        sViewsWithIds.put(R.id.img_tip_ghost_box_channel, 13);
        sViewsWithIds.put(R.id.txt_tip_ch1, 14);
        sViewsWithIds.put(R.id.txt_tip_ch2, 15);
        sViewsWithIds.put(R.id.txt_tip_ch_all, 16);
        sViewsWithIds.put(R.id.txt_tip_ch_all_msg, 17);
        sViewsWithIds.put(R.id.img_tip_paired, 18);
    }

    public GhostBoxBindingImpl(DataBindingComponent bindingComponent, View view) {
        // D is asked for 19 views. Indices 0 to 5 are the bound views and indices 6 to 18 come
        // from sViewsWithIds.
        this(bindingComponent, view, ViewDataBinding.D(view, 19, sViewsWithIds));
    }

    private GhostBoxBindingImpl(DataBindingComponent bindingComponent, View view, Object[] views) {
        super(bindingComponent, view, (Button) views[11], (AppCompatImageView) views[2],
                (AppCompatImageView) views[4], (ConstraintLayout) views[1], (ConstraintLayout) views[3],
                (ConstraintLayout) views[5]);
        // Clears the tag each bound view carried from inflation. The root view then holds this
        // binding under the separate key R.id.dataBinding, so the binding can be found from its
        // view.
        this.loadingImage.setTag(null);
        this.pairedImage.setTag(null);
        ((ConstraintLayout) views[0]).setTag(null);
        this.channel1Layout.setTag(null);
        this.channel2Layout.setTag(null);
        this.channelAllLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);
        mCallback3 = new ClickListener(this, 3);
        mCallback2 = new ClickListener(this, 2);
        mCallback1 = new ClickListener(this, 1);
        // Only 0x10 is set here, but that bit is in every mask executeBindings tests (0x19, 0x1a,
        // 0x1c, 0x10). The first pass therefore reads all three LiveData and attaches the click
        // listeners.
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        G();
    }

    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock their writers take. Any bit left uncleared by
        // executeBindings counts as pending.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean E(Object object, int index, int field) {
        // index is the LiveData slot given to updateLiveDataRegistration: 0 is channel, 1 is ready
        // and 2 is loading. Only field 0 marks a change, and the return value reports whether a
        // bit was set.
        switch (index) {
            case 0 : {
                // mViewModel.channel changed
                if (field == 0) {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                return onChangeViewModelPaired(field);
            }
            case 2 : {
                return onChangeViewModelLoading(field);
            }
        }
        return false;
    }

    /**
     * Slot 2 (loading) sets 0x4, which re-reads loading and redraws only the loading image.
     */
    public final boolean onChangeViewModelLoading(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 (ready) sets 0x2, which re-reads ready and redraws only the paired image.
     */
    public final boolean onChangeViewModelPaired(int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted. It stores the model, sets 0x8 so all three LiveData are re-read
        // and re-registered, then calls s(9) and G(). A value of the wrong type throws
        // ClassCastException from the cast. Any other id returns false and leaves the state
        // untouched.
        if (9 == variableId) {
            mViewModel = (GhostBoxChannelViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            s(9);
            G();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        // The bits are copied and zeroed inside the lock. A change that arrives during this pass
        // sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean channelAll = false;
        LiveData<Boolean> viewModelLoading = null;
        Boolean viewModelLoadingGetValue = null;
        LiveData<Integer> viewModelChannel = null;
        boolean viewModelLoadingBooleanValueViewGONEViewVISIBLE = false;
        boolean channel2 = false;
        LiveData<Boolean> viewModelPaired = null;
        Integer viewModelChannelGetValue = null;
        boolean channel1 = false;
        Boolean viewModelPairedGetValue = null;
        GhostBoxChannelViewModel mViewModel = this.mViewModel;
        int viewModelChannelValueInt = 0;
        boolean viewModelPairedBooleanValueViewVISIBLEViewGONE = false;

        // Example: a loading change alone leaves dirtyFlags at 0x4. That value passes 0x1c but not
        // 0x19 or 0x1a, so only loading is read and only the loading image is updated.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Covers a channel change (0x1), a new model (0x8) and the first bind (0x10).
            if ((dirtyFlags & 0x19L) != 0) {
                    if (mViewModel != null) {
                        // read mViewModel.channel
                        viewModelChannel = mViewModel.channel;
                    }
                    // Registration runs even with a null mViewModel, so slot 0 follows whichever
                    // LiveData is current. The slot number must match case 0 in E.
                    updateLiveDataRegistration(0, viewModelChannel);


                    // A null mViewModel, LiveData or value unboxes to 0, which selects none of the
                    // three layouts. Value 3 selects the all-channel layout.
                    if (viewModelChannel != null) {
                        // read mViewModel.channel.getValue()
                        viewModelChannelGetValue = viewModelChannel.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mViewModel.channel.getValue())
                    viewModelChannelValueInt = ViewDataBinding.safeUnbox(viewModelChannelGetValue);


                    // read ViewDataBinding.safeUnbox(mViewModel.channel.getValue()) == 2
                    channel2 = (viewModelChannelValueInt) == (2);
                    // read ViewDataBinding.safeUnbox(mViewModel.channel.getValue()) == 3
                    channelAll = (viewModelChannelValueInt) == (3);
                    // read ViewDataBinding.safeUnbox(mViewModel.channel.getValue()) == 1
                    channel1 = (viewModelChannelValueInt) == (1);
            }
            // The paired image follows the model's ready LiveData, registered in slot 1 to match
            // case 1 in E.
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (mViewModel != null) {
                        // read mViewModel.paired
                        viewModelPaired = mViewModel.ready;
                    }
                    // This runs with a null model too, so the slot stops following the LiveData it
                    // held before.
                    updateLiveDataRegistration(1, viewModelPaired);


                    // A null LiveData or a null value unboxes to false, and false is what reaches
                    // setVisible for the paired image.
                    if (viewModelPaired != null) {
                        // read mViewModel.paired.getValue()
                        viewModelPairedGetValue = viewModelPaired.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mViewModel.paired.getValue())
                    viewModelPairedBooleanValueViewVISIBLEViewGONE = ViewDataBinding.safeUnbox(viewModelPairedGetValue);
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    if (mViewModel != null) {
                        // read mViewModel.loading
                        viewModelLoading = mViewModel.loading;
                    }
                    // Slot 2 must match case 2 in E. A null model again unregisters the previous
                    // loading LiveData.
                    updateLiveDataRegistration(2, viewModelLoading);


                    // A missing loading value unboxes to false before it is passed to setVisible.
                    if (viewModelLoading != null) {
                        // read mViewModel.loading.getValue()
                        viewModelLoadingGetValue = viewModelLoading.getValue();
                    }


                    // read ViewDataBinding.safeUnbox(mViewModel.loading.getValue())
                    viewModelLoadingBooleanValueViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
            }
        }

        // These view updates use the same masks as the reads above. A local is applied only in a
        // pass that actually computed it, never while it still holds its default.
        if ((dirtyFlags & 0x1cL) != 0) {
            BindingAdapters.setVisible(this.loadingImage, viewModelLoadingBooleanValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            BindingAdapters.setVisible(this.pairedImage, viewModelPairedBooleanValueViewVISIBLEViewGONE);
        }
        // Click listeners attach on the first pass only. They read mViewModel at click time, so a
        // later mViewModel swap needs no rebind.
        if ((dirtyFlags & 0x10L) != 0) {
            this.channel1Layout.setOnClickListener(mCallback1);
            this.channel2Layout.setOnClickListener(mCallback2);
            this.channelAllLayout.setOnClickListener(mCallback3);
        }
        // All three selections are written together. For channel 2, channel2 is true and the other
        // two are false. For 0 or any value outside 1 to 3, all three are false.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingAdapters.setSelected(this.channel1Layout, channel1);
            BindingAdapters.setSelected(this.channel2Layout, channel2);
            BindingAdapters.setSelected(this.channelAllLayout, channelAll);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // The mViewModel field is read once into a local. With no mViewModel set, every click is
        // ignored.
        switch (sourceId) {
            // The source id equals the channel number passed to setChannel. The all-channel layout
            // carries id 3.
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelNotNull = false;
                // mViewModel
                GhostBoxChannelViewModel mViewModel = this.mViewModel;



                viewModelNotNull = (mViewModel) != (null);
                if (viewModelNotNull) {

                    mViewModel.setChannel(3);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelNotNull = false;
                // mViewModel
                GhostBoxChannelViewModel mViewModel = this.mViewModel;



                viewModelNotNull = (mViewModel) != (null);
                if (viewModelNotNull) {

                    mViewModel.setChannel(2);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelNotNull = false;
                // mViewModel
                GhostBoxChannelViewModel mViewModel = this.mViewModel;



                viewModelNotNull = (mViewModel) != (null);
                if (viewModelNotNull) {

                    mViewModel.setChannel(1);
                }
                break;
            }
        }
    }
}
