/*
 * Reacts to LiveData changes for a VirtualKeypadFragment, with kind deciding what the incoming
 * value is. For kind 0 the value is a device list response whose keypad layout selects one of
 * three keypad layouts. The observer replaces the fragment's binding3 with a binding of the
 * matching type, sets the view model and key listener on it, and attaches its view to the
 * fragment's root view. Any other kind treats the value as a LightState and opens a non-cancelable
 * dialog built from dialog_delete_ghost_box_check.
 */
package app.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import app.ui.common.ImmersiveDialogBuilder;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.widget.GhostButton;

import app.databinding.FragmentVirtualKeypad10Binding;
import app.databinding.VirtualKeypadBinding;
import app.databinding.VirtualKeypadBinding2;
import app.model.LightState;
import relation.DeviceListResponse;

public final class KeypadLayoutObserver implements Observer {
    /**
     * Fixed per instance: 0 selects the layout handling and every other value the dialog path. The
     * emitted value's type has to match, or the cast throws ClassCastException.
     */
    public final int kind;
    public final VirtualKeypadFragment fragment;

    public KeypadLayoutObserver(
            VirtualKeypadFragment fragment, int kind
    ) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (this.kind) {
            case 0: {
                DeviceListResponse deviceListResponse = (DeviceListResponse) object;
                VirtualKeypadFragment virtualKeypadFragment = this.fragment;
                // requireView throws IllegalStateException when the fragment has no view, so this
                // path can only run while the fragment's view exists.
                ViewGroup viewGroup = (ViewGroup) virtualKeypadFragment.requireView();
                KeyPadLayoutType keyPadLayoutType = null;
                // A null response and a response with a null layout both clear the binding. keyPad
                // itself is dereferenced without a check, so a response with a null keyPad throws
                // NullPointerException.
                if (deviceListResponse != null) {
                    keyPadLayoutType = deviceListResponse.keyPad.layout;
                }
                if (keyPadLayoutType == null) {
                    virtualKeypadFragment.clearBinding();
                } else {
                    // Mapping depends on enum declaration order: ordinal 0 gives
                    // fragment_virtual_keypad_8, 1 gives fragment_virtual_keypad_10, 2 gives
                    // fragment_virtual_keypad_12, and any further constant throws. Reordering
                    // KeyPadLayoutType changes which layout is used.
                    int ordinal = keyPadLayoutType.ordinal();
                    GhostButton.GhostButtonListener ghostButtonListener = this.fragment.keypadListener;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new IllegalArgumentException("unknown layoutType");
                            }
                            ViewDataBinding viewDataBinding = this.fragment.binding3;
                            // When the same binding type is already in place, the method returns
                            // before clearBinding and addView. Repeated emissions of one layout
                            // therefore neither rebuild the keypad nor add its view a second time.
                            if (viewDataBinding instanceof VirtualKeypadBinding) {
                                return;
                            }
                            // The old binding is cleared before the new one is stored in binding3.
                            virtualKeypadFragment.clearBinding();
                            LayoutInflater layoutInflater = virtualKeypadFragment.getLayoutInflater();
                            DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
                            // The result is cast to the binding class that matches this layout
                            // resource; pairing a layout with another binding class would throw
                            // ClassCastException.
                            VirtualKeypadBinding virtualKeypadBinding = (VirtualKeypadBinding) ViewDataBinding.B(layoutInflater, R.layout.fragment_virtual_keypad_12, null, false, null);
                            virtualKeypadFragment.binding3 = virtualKeypadBinding;
                            // Each binding names its variables differently, but all three receive
                            // the fragment's view model and the keypadListener read above.
                            virtualKeypadBinding.setKeypadModel(virtualKeypadFragment.getViewModel());
                            virtualKeypadBinding.setKeyModel(ghostButtonListener);
                        } else {
                            ViewDataBinding viewDataBinding = this.fragment.binding3;
                            if (viewDataBinding instanceof FragmentVirtualKeypad10Binding) {
                                return;
                            }
                            virtualKeypadFragment.clearBinding();
                            LayoutInflater layoutInflater = virtualKeypadFragment.getLayoutInflater();
                            DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
                            FragmentVirtualKeypad10Binding fragmentVirtualKeypad10Binding = (FragmentVirtualKeypad10Binding) ViewDataBinding.B(layoutInflater, R.layout.fragment_virtual_keypad_10, null, false, null);
                            virtualKeypadFragment.binding3 = fragmentVirtualKeypad10Binding;
                            fragmentVirtualKeypad10Binding.setGhostBoxModel(virtualKeypadFragment.getViewModel());
                            fragmentVirtualKeypad10Binding.setButtonModel(ghostButtonListener);
                        }
                    } else {
                        ViewDataBinding viewDataBinding = this.fragment.binding3;
                        if (viewDataBinding instanceof VirtualKeypadBinding2) {
                            return;
                        }
                        virtualKeypadFragment.clearBinding();
                        LayoutInflater layoutInflater = virtualKeypadFragment.getLayoutInflater();
                        DataBinderMapperImpl dataBinderMapperImpl = androidx.databinding.DataBindingUtil.a;
                        VirtualKeypadBinding2 virtualKeypadBinding2 = (VirtualKeypadBinding2) ViewDataBinding.B(layoutInflater, R.layout.fragment_virtual_keypad_8, null, false, null);
                        virtualKeypadFragment.binding3 = virtualKeypadBinding2;
                        virtualKeypadBinding2.setViewModel(virtualKeypadFragment.getViewModel());
                        virtualKeypadBinding2.setPressListener(ghostButtonListener);
                    }
                    // Reached only after one of the three branches created a new binding.
                    // binding3's r view joins the root ViewGroup, and J is given the view
                    // lifecycle owner.
                    viewGroup.addView(virtualKeypadFragment.binding3.r);
                    virtualKeypadFragment.binding3.J(virtualKeypadFragment.getViewLifecycleOwner());
                }
                break;
            }
            default: {
                // Reached for every kind except 0.
                LightState lightState = (LightState) object;
                VirtualKeypadFragment virtualKeypadFragment = this.fragment;
                View view = virtualKeypadFragment.getLayoutInflater().inflate(R.layout.dialog_delete_ghost_box_check, null);
                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(virtualKeypadFragment.requireContext());
                immersiveDialogBuilder.setView(view);
                // With setCancelable(false), back presses and outside touches do not close the
                // dialog, so closing depends on the button listeners.
                immersiveDialogBuilder.setCancelable(false);
                // Builder.show creates and displays the dialog. The returned dialog is kept so
                // both button listeners can be given it.
                androidx.appcompat.app.AlertDialog dialog = immersiveDialogBuilder.show();
                dialog.show();
                ((Button) view.findViewById(R.id.btn_right)).setOnClickListener(new DismissClickListener(dialog, 2));
                ((Button) view.findViewById(R.id.btn_left)).setOnClickListener(new KeyDeleteClickListener(2, virtualKeypadFragment, lightState, dialog));
            }
        }
        return;
    }
}
