/*
 * Binds one row of the camera settings category list. The row shows the category's icon and label,
 * and a click either opens that category's settings or, when the camera is in a conflicting
 * capture mode, shows a one-button dialog instead. The category and the row's view holder are set
 * through K, and each sets its own bit in dirtyFlags before G() is called. w() reads only the
 * category bit for the views and attaches the row's click listener on the first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCSettingCategory;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListViewModel;
import com.zennolia.projectx.camera.CameraDevice;
import app.camera.task.CaptureMode;
import app.ui.common.ImmersiveDialogBuilder;
import app.devicesetup.MultiCallback3;
import app.action.DismissClickListener;
import app.action.DismissDialogClickListener;
import app.nav.args.ActionWcSettingCategoryListToWcSettingList;
import app.callback.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class WcSettingCategoryItemBinding extends AdapterWcSettingCategoryListItemBinding implements ClickListener.Listener {

    /**
     * Slots 3 and 4 of the constructor's array hold img_go and item_divider, which get no field in
     * this class.
     */
    public static final SparseIntArray sViewIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewIds = sparseIntArray;
        sparseIntArray.put(R.id.img_go, 3);
        sViewIds.put(R.id.item_divider, 4);
    }

    /**
     * 0x1 marks a new category, 0x2 a new view holder and 0x4 the first pass; the constructor
     * replaces the -1 start value with 0x4.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;
    public final TextView textView;
    public final ClickListener clickCallback;

    public WcSettingCategoryItemBinding(final androidx.databinding.DataBindingComponent component, final View root) {
        // The array has 5 slots: slot 0 is the root layout, slot 1 the image handed to the
        // superclass and slot 2 the label text.
        this(component, root, ViewDataBinding.D(root, 5, sViewIds));
    }

    private WcSettingCategoryItemBinding(final androidx.databinding.DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (ImageView) bindings[1]);

        this.iconImage.setTag(null);

        final ConstraintLayout cl = (ConstraintLayout) bindings[0];
        rootLayout = cl;
        rootLayout.setTag(null);
        textView = (TextView) bindings[2];
        textView.setTag(null);

        root.setTag(R.id.dataBinding, this);

        // Id 1 is the only click id, and _internalCallbackOnClick does not read clickId.
        clickCallback = new ClickListener(this, 1);

        synchronized (this) {
            dirtyFlags = 0x4L;
        }

        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * w() passes nothing to L, and every change notice is declined with false.
     */
    @Override
    public final boolean E(final Object observable, final int dataId, final int fieldId) {
        return false;
    }

    /**
     * Id 8 stores the category and flags 0x1, which redraws the icon and label. Id 4 goes through
     * setItemHandler, and any other id returns false.
     */
    @Override
    public final boolean K(final int viewId, final Object viewModel) {
        boolean err = true;
        switch (viewId) {
            case 8: {
                this.category = (WCSettingCategory) viewModel;
                synchronized(this) {
                    dirtyFlags |= 0x1L;
                }

                s(8);
                G();
                break;
            }
            case 4: {
                setItemHandler((WCSettingCategoryAdapter.WCSettingCategoryViewHolder) viewModel);
                break;
            }
            default: {
                err = false;
            }
        }
        return err;
    }

    /**
     * Bit 0x2 is in no mask that w() tests, so a new holder redraws nothing; the holder matters
     * only when a click reads it.
     */
    public final void setItemHandler(
            WCSettingCategoryAdapter.WCSettingCategoryViewHolder viewHolder) {
        this.viewModel = viewHolder;

        synchronized(this) {
            dirtyFlags |= 0x2L;
        }

        s(4);
        G();
    }

    /**
     * Nothing happens without a holder or when the adapter has no listener. Otherwise the clicked
     * category is fetched by the holder's current adapter position, and the capture mode is read
     * from the fragment's camera, falling back to UNKNOWN when there is no camera.
     */
    @Override
    public final void _internalCallbackOnClick(int clickId, View view) {
        final WCSettingCategoryAdapter.WCSettingCategoryViewHolder vm = this.viewModel;
        final boolean productExist = vm != null;
        if (productExist) {
            final WCSettingCategoryAdapter adapter = ((WCSettingCategoryAdapter) vm.getBindingAdapter());
            if (adapter.listener != null) {
                final WCSettingCategory category = adapter.getItem(vm.getAdapterPosition());
                final WCSettingCategoryListFragment fragment =
                        (WCSettingCategoryListFragment) ((devicesetup.ActionCallback) adapter.listener).target;
                final CameraDevice device =
                        fragment.getViewModel().cameraLiveData.getValue();
                CaptureMode mode;
                if (device != null) {
                    // A camera whose state holds null leaves mode null, which matches neither
                    // check below, so the click navigates.
                    mode = device.state.getValue();
                } else {
                    mode = CaptureMode.UNKNOWN;
                }
                androidx.appcompat.app.AlertDialog dialog;
                Button button;
                View.OnClickListener listener;
                if (category == WCSettingCategory.VIDEO && mode == CaptureMode.PHOTO) {
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    dialog = builder.create();
                    ((TextView) dialogView.findViewById(R.id.txt_content))
                            .setText(R.string.msg_need_switch_video_mode);
                    button = (Button) dialogView.findViewById(R.id.btn_mid);
                    button.setText(fragment.getString(R.string.label_ok_upper));
                    listener = new DismissClickListener(dialog, 11);
                } else {
                    // Any pair other than CAMERA with VIDEO mode navigates and returns before a
                    // dialog is built, for example VIDEO while UNKNOWN or CAMERA while PHOTO.
                    if (category != WCSettingCategory.CAMERA || mode != CaptureMode.VIDEO) {
                        WCSettingCategoryListViewModel settingViewModel = fragment.getViewModel();
                        int cameraIndex = settingViewModel.vehicleId;
                        String cameraId = settingViewModel.cameraAddress;
                        String cameraName = settingViewModel.cameraSsid;
                        int cameraType = settingViewModel.popupHomeAction;
                        // The navigation action carries four fields of the settings view model
                        // plus the clicked category.
                        androidx.activity.b0_2.a(settingViewModel,
                                new ActionWcSettingCategoryListToWcSettingList(cameraIndex, cameraId, cameraName, cameraType, category));
                        return;
                    }
                    // CAMERA while in VIDEO mode gets the same dialog layout with the
                    // switch-to-camera message; only the message and the listener class differ
                    // from the first branch.
                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_1_button, null);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    dialog = builder.create();
                    ((TextView) dialogView.findViewById(R.id.txt_content))
                            .setText(R.string.msg_need_switch_camera_mode);
                    button = (Button) dialogView.findViewById(R.id.btn_mid);
                    button.setText(fragment.getString(R.string.label_ok_upper));
                    listener = new DismissDialogClickListener(dialog, 11);
                }
                // Both dialog branches have set button, dialog and listener by this point, so the
                // OK button is wired before show().
                button.setOnClickListener(listener);
                dialog.show();
            }
        }
    }

    @Override
    public final void w() {
        long dirty;
        synchronized (this) {
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        final WCSettingCategory category = this.category;
        // 0x5 matches a new category or the first pass; with a null category the icon gets 0 and
        // the text gets null.
        final long number = dirty & 0x5L;
        int n;
        String value;
        if (number != 0L && category != null) {
            n = category.iconRes;
            value = this.r.getContext().getString(category.labelRes);
        } else {
            n = 0;
            value = null;
        }
        if (number != 0L) {
            BindingAdapters.setImage(this.iconImage, n, null);
            TextViewBindingAdapter.setText(this.textView, value);
        }
        // 0x4 is set only in the constructor, so the row listener is attached once per binding.
        if ((dirty & 0x4L) != 0L) {
            this.rootLayout.setOnClickListener(clickCallback);
        }
    }
}
