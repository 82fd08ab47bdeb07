/*
 * Concrete binding for the add-device search screen. The constructor resolves thirteen view slots,
 * passes four to the base class, creates two click callbacks and requests a first rebind with bit
 * 0x4. setVariable stores the view model under bit 0x2, and E sets bit 0x1 for local field 0,
 * which executeBindings registers as the model's hasSelection LiveData. executeBindings uses those
 * bits to show or hide the divider and attaches the click listeners only on the first pass. Click
 * id 1 restarts the device scan; id 2 looks up the selected device through an Rx chain.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.callbacks.TaskCallback;
import app.dao.DeviceDao;
import app.ime.ImeCallbackAdapter;
import app.sensors.BleScanner;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceType;

import java.util.Collections;

/**
 * Each ClickListener below is built with this instance and a source id, 1 or 2, the same ids
 * _internalCallbackOnClick switches on.
 */
public final class FragmentAddDeviceSearchBindingImpl extends FragmentAddDeviceSearchBinding implements app.callback.ClickListener.Listener {

    /**
     * Slots 0 to 3 are the root and the views bound by expressions (button, title, divider), so
     * the id map starts at 4 and the array needs 13 entries.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.background, 4);
        sViewsWithIds.put(R.id.txt_paired, 5);
        sViewsWithIds.put(R.id.txt_title_devices, 6);
        sViewsWithIds.put(R.id.view_line_my_device, 7);
        sViewsWithIds.put(R.id.txt_title_others, 8);
        sViewsWithIds.put(R.id.view_line_others, 9);
        sViewsWithIds.put(R.id.rv_my_device_search, 10);
        sViewsWithIds.put(R.id.rv_others_device_search, 11);
        sViewsWithIds.put(R.id.textView, 12);
    }
    public final View viewLine;
    /**
     * Source id 1, attached to button; mCallback2 is id 2 on titleText.
     */
    public final app.callback.ClickListener mCallback1;
    public final app.callback.ClickListener mCallback2;

    public FragmentAddDeviceSearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 13, sViewsWithIds));
    }

    private FragmentAddDeviceSearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow parameter order: titleText is slot 2, button slot 1, and the
        // recycler views come from the id map at 10 and 11.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        );
        // these views are looked up but not bound
        AppCompatImageView background = (AppCompatImageView) bindings[4];
        TextView textView = (TextView) bindings[12];
        TextView txtPaired = (TextView) bindings[5];
        TextView txtTitleDevices = (TextView) bindings[6];
        TextView txtTitleOthers = (TextView) bindings[8];
        View viewLineMyDevice = (View) bindings[7];
        View viewLineOthers = (View) bindings[9];
        // Bound views have their tags cleared once found, and the root's dataBinding tag then
        // points back to this binding.
        this.titleText.setTag(null);
        this.button.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.viewLine = (View) bindings[3];
        this.viewLine.setTag(null);
        root.setTag(R.id.dataBinding, this);
        mCallback1 = new app.callback.ClickListener(this, 1);
        mCallback2 = new app.callback.ClickListener(this, 2);
        synchronized(this) {
                // Bit 0x4 marks the initial bind: it is the only bit that attaches click
                // listeners, and it also falls inside the 0x7 mask so the divider state is
                // computed on the first pass.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted: it stores the view model, sets bit 0x2, notifies
        // property 9 and requests a rebind; any other id returns false and changes nothing.
        if (9 == variableId) {
            this.viewModel = (com.zennolia.projectx.ui.add_device.AddDeviceViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(9);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // local field 0 is viewModel.hasSelection
    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        boolean changed = false;
        // Only local field 0 is handled; any other local field reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData data = (LiveData) object;
        // Field id 0 sets bit 0x1 and returns true; any other field id leaves the bits alone and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits under the lock means a change that arrives while
            // binding sets a fresh bit for a later pass instead of being cleared unseen.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.zennolia.projectx.ui.add_device.AddDeviceViewModel viewModel = this.viewModel;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelection = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelHasSelection = null;
        java.lang.Boolean viewModelHasSelectionGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectionViewModelHasSelectionGetValue = false;
        boolean viewModelHasSelectionGetValue1 = false;

        // 0x7 covers the LiveData, view model and initial bits, so any of them recomputes the
        // divider state.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasSelection
                    viewModelHasSelection = viewModel.hasSelection;
                }
                // Called even with null, so the registration at local field 0 follows the current
                // view model, including when it is cleared.
                updateLiveDataRegistration(0, viewModelHasSelection);


                if (viewModelHasSelection != null) {
                    // read viewModel.hasSelection.getValue()
                    viewModelHasSelectionGetValue = viewModelHasSelection.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSelection.getValue())
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectionViewModelHasSelectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSelectionGetValue);
                // read !androidx.databinding.ViewDataBinding.safeUnbox(viewModel.hasSelection.getValue())
                viewModelHasSelectionGetValue1 = !androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelectionViewModelHasSelectionGetValue;
                // Trace: a null model, null LiveData or null value unboxes to false and is negated
                // to true, so setVisible gets true; a value of true gives false.
                androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelection = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHasSelectionGetValue1);
        }
        // Listeners are set only on the initial-bind pass, so later view model or data changes
        // never reattach them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.titleText.setOnClickListener(mCallback2);
            this.button.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            BindingAdapters.setVisible(this.viewLine, androidxDatabindingViewDataBindingSafeUnboxViewModelHasSelection);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        boolean viewModelJavaLangObjectNull = false;
        com.zennolia.projectx.ui.add_device.AddDeviceViewModel viewModel = this.viewModel;
        com.zennolia.projectx.model.DeviceType viewModelSelectedType = null;
        java.lang.String viewModelSelectedAddress = null;

        switch(sourceId) {
            case 1: {
                // viewModel
                com.zennolia.projectx.ui.add_device.AddDeviceViewModel viewModel1 = this.viewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;
                // viewModel != null
                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                // A null view model makes this click do nothing.
                if (viewModelJavaLangObjectNull1) {
                    // stop the running scan, clear the results and scan again
                    BleScanner.ScanCallback viewModelScanCallback = viewModel1.scanCallback;
                    // With no stored callback there is nothing to stop; the list reset and new
                    // scan still run.
                    if (viewModelScanCallback != null) {
                        viewModel1.scanner.stopScan(viewModelScanCallback);
                        viewModel1.scanCallback = null;
                    }
                    // Emptied before startScan, so the list begins from no items for the new scan.
                    viewModel1.allItems.setValue(Collections.emptyList());
                    viewModel1.startScan();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModelSelectedAddress = viewModel.selectedAddress;
                    // With nothing selected the message string is posted on messageEvent and no
                    // lookup starts.
                    if (viewModelSelectedAddress == null) {
                        java.lang.String message = viewModel.getString(R.string.msg_select_at_least_one_device);
                        viewModel.messageEvent.post(message);
                    } else {
                        viewModelSelectedType = viewModel.selectedType;
                        DeviceDao deviceDao = viewModel.database.deviceDao();
                        int sessionId = viewModel.sessionId;
                        java.lang.String groupName = viewModel.groupName;
                        // Queries devices by typeCode, sessionId and groupName and moves later
                        // steps onto the io scheduler.
                        io.reactivex.rxjava3.core.Flowable single = deviceDao.getByKeyIndex(viewModel.typeCode, sessionId, groupName).observeOn(io.reactivex.rxjava3.schedulers.Schedulers.io());
                        // firstElement takes only the first emission, so later database updates do
                        // not rerun this chain; if the source completes with no item, neither
                        // mapper nor success callback runs.
                        io.reactivex.rxjava3.core.Maybe source = single.firstElement();
                        TaskCallback mapper = new TaskCallback(4, viewModel, viewModelSelectedAddress);
                        // The mapper gets the view model and selected address and runs on the io
                        // thread; its result is then delivered on the main thread.
                        io.reactivex.rxjava3.core.Maybe observed = source.map(mapper).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
                        TaskCallback onSuccess = new TaskCallback(12, viewModel, viewModelSelectedType);
                        ImeCallbackAdapter onError = new ImeCallbackAdapter(viewModel, 19);
                        // A value goes to the callback holding selectedType, an error to
                        // ImeCallbackAdapter, and an empty completion to a no-op action.
                        io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver observer = new io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<>(onSuccess, onError, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION);
                        observed.subscribe(observer);
                        // The observer is also the subscription's Disposable, which is what
                        // addDisposable receives.
                        viewModel.addDisposable(observer);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
