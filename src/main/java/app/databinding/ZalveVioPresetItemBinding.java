/*
 * Binds one preset row: the title shows the preset's settings text and the root's selected state
 * follows the Item. Clicks on the row, the apply icon and the delete icon go through ClickListener
 * objects back into _internalCallbackOnClick by callback ID. K stores the Item (ID 8) and the
 * PresetViewHolder (ID 4). Each click path reads the holder's adapter position at click time,
 * fetches that Item from the adapter and acts through the fragment behind the adapter's listener.
 * That listener must be a ZalveVioSelectPresetFragment.PresetActionListener for the cast to
 * succeed.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import app.action.DismissDialogClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.callback.ClickListener;
import app.model.LightRecord;
import app.zalvevio.ButtonClickListener;
import app.zalvevio.ZalveVioSelectPresetDirections;
import app.ui.common.ImmersiveDialogBuilder;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.ZalveVioPresetAdapter;
import com.zennolia.projectx.ui.rock_light.ZalveVioPresetAdapter.Item;
import com.zennolia.projectx.ui.rock_light.ZalveVioPresetAdapter.PresetViewHolder;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class ZalveVioPresetItemBinding extends ZalveVioSelectPresetItemBinding implements ClickListener.Listener {

    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 marks a new Item, bit 2 a new holder, and bit 4 is set only by the constructor; w
     * applies the Item on bit 1 or 4 (mask 5) and attaches the click listeners only on bit 4.
     */
    public long dirtyFlags;
    public final ConstraintLayout layoutRoot;
    public final TextView txtTitle;
    public final ClickListener deleteListener;
    public final ClickListener applyListener;
    public final ClickListener selectListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.img_icon, 4);
    }

    public ZalveVioPresetItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 5, VIEWS_WITH_IDS));
    }

    private ZalveVioPresetItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[2]);
        // The icon has no binding field; only its type is checked.
        AppCompatImageView imgIcon = (AppCompatImageView) bindings[4];
        this.dirtyFlags = -1;
        imgDelete.setTag(null);
        imgApply.setTag(null);
        layoutRoot = (ConstraintLayout) bindings[0];
        layoutRoot.setTag(null);
        txtTitle = (TextView) bindings[1];
        txtTitle.setTag(null);
        view.setTag(R.id.dataBinding, this);
        // The IDs 1, 2 and 3 are what _internalCallbackOnClick branches on: 1 selects the row, 2
        // applies the preset, 3 opens the delete dialog.
        this.deleteListener = new ClickListener(this, 3);
        this.selectListener = new ClickListener(this, 1);
        this.applyListener = new ClickListener(this, 2);
        synchronized (this) {
            // 4 makes the first w attach the listeners and apply the Item even if none is set yet;
            // in that case the title receives null and selected is false.
            this.dirtyFlags = 4;
        }
        G();
    }

    @Override
    public final boolean A() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final boolean K(int i, Object obj) {
        if (8 == i) {
            this.mPresetViewModel = (Item) obj;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            s(8);
            G();
        } else if (4 != i) {
            return false;
        } else {
            setPresetHandler((PresetViewHolder) obj);
        }
        return true;
    }

    /**
     * The holder is stored but not written into any view. The listeners read mPresetListener only
     * when tapped, so a new holder takes effect on the next click.
     */
    public final void setPresetHandler(PresetViewHolder handler) {
        this.mPresetListener = handler;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        s(4);
        G();
    }

    @Override
    public final void _internalCallbackOnClick(int callbackId, View view) {
        // Every branch is guarded alike: with no holder, or an adapter without a listener, the
        // click does nothing.
        if (callbackId != 1) {
            if (callbackId == 2) {
                PresetViewHolder presetViewHolder = this.mPresetListener;
                if (presetViewHolder != null) {
                    ZalveVioPresetAdapter presetAdapter = presetViewHolder.adapter;
                    if (presetAdapter.listener != null) {
                        Item presetItem2 = presetAdapter.getItem(presetViewHolder.getAdapterPosition());
                        ZalveVioSelectPresetFragment.PresetActionListener presetListener = (ZalveVioSelectPresetFragment.PresetActionListener) presetAdapter.listener;
                        ZalveVioSelectPresetViewModel viewModel2 = presetListener.fragment.getViewModel();
                        // Apply builds ZalveVioSelectPresetDirections from the view model's
                        // deviceId, its zalveVioAddress and the tapped preset's version, in that
                        // order, and hands it with the view model to the call below.
                        int version = presetItem2.preset.version;
                        String address = viewModel2.zalveVioAddress;
                        int presetId = viewModel2.deviceId;
                        androidx.activity.b0_2.a(viewModel2, new ZalveVioSelectPresetDirections(presetId, address, version));
                    }
                }
            } else if (callbackId == 3) {
                PresetViewHolder presetViewHolder2 = this.mPresetListener;
                if (presetViewHolder2 != null) {
                    ZalveVioPresetAdapter presetAdapter2 = presetViewHolder2.adapter;
                    if (presetAdapter2.listener != null) {
                        Item presetItem3 = presetAdapter2.getItem(presetViewHolder2.getAdapterPosition());
                        ZalveVioSelectPresetFragment.PresetActionListener presetListener2 = (ZalveVioSelectPresetFragment.PresetActionListener) presetAdapter2.listener;
                        ZalveVioSelectPresetFragment fragment = presetListener2.fragment;
                        // Delete shows a dialog from dialog_custom_2_button and then fills it in.
                        // The left button gets a ButtonClickListener carrying the fragment, the
                        // tapped Item and the dialog; the right one gets a
                        // DismissDialogClickListener on the same dialog.
                        View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                        Context context = fragment.requireContext();
                        ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(context);
                        immersiveDialogBuilder.setView(dialogView);
                        // The dialog cannot be cancelled.
                        immersiveDialogBuilder.setCancelable(false);
                        AlertDialog dialog = immersiveDialogBuilder.show();
                        ((TextView) dialogView.findViewById(R.id.txt_content)).setText(R.string.msg_delete_preset_remind);
                        Button button = (Button) dialogView.findViewById(R.id.btn_left);
                        button.setText(R.string.label_confirm_upper);
                        button.setOnClickListener(new ButtonClickListener(fragment, presetItem3, dialog, 0));
                        Button button2 = (Button) dialogView.findViewById(R.id.btn_right);
                        button2.setText(R.string.label_cancel_upper);
                        button2.setOnClickListener(new DismissDialogClickListener(dialog, 8));
                    }
                }
            }
        } else {
            PresetViewHolder presetViewHolder3 = this.mPresetListener;
            if (presetViewHolder3 != null) {
                ZalveVioPresetAdapter presetAdapter3 = presetViewHolder3.adapter;
                if (presetAdapter3.listener != null) {
                    Item presetItem4 = presetAdapter3.getItem(presetViewHolder3.getAdapterPosition());
                    ZalveVioSelectPresetFragment.PresetActionListener presetListener3 = (ZalveVioSelectPresetFragment.PresetActionListener) presetAdapter3.listener;
                    ZalveVioSelectPresetViewModel viewModel22 = presetListener3.fragment.getViewModel();
                    // Select stores the tapped preset as selectedPreset and rebuilds the list with
                    // new Items, marking every preset whose version equals the tapped one.
                    // Example: versions 1, 2, 3 with the middle row tapped give false, true,
                    // false.
                    int selectedVersion = (viewModel22.selectedPreset = presetItem4.preset).version;
                    MutableLiveData presetsData = viewModel22.presetsData;
                    List value = (List) presetsData.getValue();
                    // A null list throws here, after selectedPreset has already been assigned.
                    Objects.requireNonNull(value);
                    ArrayList arrayList = new ArrayList<>(value.size());
                    for (Item presetItem5 : (List<Item>) value) {
                        LightRecord preset = presetItem5.preset;
                        boolean selected = preset.version == selectedVersion;
                        arrayList.add(new Item(preset, selected));
                    }
                    // The old Items are left untouched; setValue replaces the whole list, which
                    // notifies presetsData's active observers.
                    presetsData.setValue(arrayList);
                }
            }
        }
    }

    @Override
    public final void w() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Item item = this.mPresetViewModel;
        String settings = null;
        boolean selected = false;
        // Example: after the constructor, dirty is 4, and 4 & 5 = 4, so the Item is applied. After
        // setPresetHandler alone, dirty is 2, and 2 & 5 = 0, so no view is touched.
        long itemDirty = dirty & 5;
        if (itemDirty != 0) {
            LightRecord preset;
            if (item != null) {
                selected = item.selected;
                preset = item.preset;
            } else {
                preset = null;
            }
            // A null Item or preset leaves settings null and selected false, and both values are
            // still written to the views.
            if (preset != null) {
                settings = preset.settings;
            }
        }
        if ((dirty & 4) != 0) {
            imgDelete.setOnClickListener(this.deleteListener);
            imgApply.setOnClickListener(this.applyListener);
            layoutRoot.setOnClickListener(this.selectListener);
        }
        if (itemDirty != 0) {
            BindingAdapters.setSelected(layoutRoot, selected);
            TextViewBindingAdapter.setText(txtTitle, settings);
        }
    }

    @Override
    public final boolean E(Object obj, int i, int fieldId) {
        // No LiveData or observable is tracked, so every change notification is ignored.
        return false;
    }
}
