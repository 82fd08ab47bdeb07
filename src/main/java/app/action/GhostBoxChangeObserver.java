/*
 * Handles LiveData emissions for a GhostBoxFragment in one of two ways, chosen by the kind given
 * to the constructor. With kind 0 it takes a DeviceListResponse and swaps the fragment's keypad
 * layout to match the keypad's layout type, keeping the current binding when it already has the
 * wanted type. Any other kind takes a LightState and opens a non-cancelable confirmation dialog
 * whose delete button carries that state. The fragment's binding2 field is the shared state: every
 * layout switch clears the old binding before the new one is stored and attached.
 */
package app.action;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.KeyPadLayoutType;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.widget.GhostButton;

import app.databinding.FragmentGhostBox12Binding;
import app.databinding.GhostBoxBinding3;
import app.databinding.GhostBoxFragmentBinding;
import app.model.LightState;
import app.ui.common.ImmersiveDialogBuilder;
import relation.DeviceListResponse;

public final class GhostBoxChangeObserver implements Observer {

    // 0: keypad layout changes, otherwise: delete check dialog
    public final int kind;
    /**
     * Every branch reaches views, the inflater and the view model through this fragment, so it
     * must be attached whenever the observer fires.
     */
    public final GhostBoxFragment fragment;

    public GhostBoxChangeObserver(GhostBoxFragment ghostBoxFragment, int i) {
        this.kind = i;
        this.fragment = ghostBoxFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.kind;
        GhostBoxFragment ghostBoxFragment = this.fragment;
        switch (i) {
            case 0:
                DeviceListResponse response = (DeviceListResponse) obj;
                // requireView throws IllegalStateException if the fragment has no view yet, so
                // emissions must arrive while the view exists; the cast assumes that view is a
                // ViewGroup.
                ViewGroup viewGroup = (ViewGroup) ghostBoxFragment.requireView();
                KeyPadLayoutType keyPadLayoutType = null;
                if (response != null) {
                    keyPadLayoutType = response.keyPad.layout;
                }
                // A null response, or a keypad with no layout type, removes the current layout and
                // adds nothing in its place.
                if (keyPadLayoutType == null) {
                    ghostBoxFragment.clearBinding();
                } else {
                    // Ordinal 0 selects fragment_ghost_box_8, 1 selects fragment_ghost_box_10 and
                    // 2 selects fragment_ghost_box_12; any further constant of KeyPadLayoutType
                    // throws IllegalArgumentException.
                    int ordinal = keyPadLayoutType.ordinal();
                    GhostButton.GhostButtonListener ghostButtonListener = ghostBoxFragment.buttonListener;
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new IllegalArgumentException("unknown layoutType");
                            }
                            // layout already shown
                            if (ghostBoxFragment.binding2 instanceof FragmentGhostBox12Binding) {
                                return;
                            }
                            // Clears the previous binding before binding2 is overwritten, because
                            // the reference to it is lost afterwards.
                            ghostBoxFragment.clearBinding();
                            LayoutInflater inflater = ghostBoxFragment.getLayoutInflater();
                            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
                            FragmentGhostBox12Binding fragmentGhostBox12Binding = (FragmentGhostBox12Binding) ViewDataBinding.B(inflater, R.layout.fragment_ghost_box_12, null, false, null);
                            ghostBoxFragment.binding2 = fragmentGhostBox12Binding;
                            fragmentGhostBox12Binding.setGhostBoxModel(ghostBoxFragment.getViewModel());
                            fragmentGhostBox12Binding.setButtonModel(ghostButtonListener);
                        } else {
                            if (ghostBoxFragment.binding2 instanceof GhostBoxFragmentBinding) {
                                return;
                            }
                            ghostBoxFragment.clearBinding();
                            LayoutInflater inflater = ghostBoxFragment.getLayoutInflater();
                            DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
                            GhostBoxFragmentBinding ghostBoxFragmentBinding = (GhostBoxFragmentBinding) ViewDataBinding.B(inflater, R.layout.fragment_ghost_box_10, null, false, null);
                            ghostBoxFragment.binding2 = ghostBoxFragmentBinding;
                            ghostBoxFragmentBinding.setViewModel(ghostBoxFragment.getViewModel());
                            ghostBoxFragmentBinding.setHandler(ghostButtonListener);
                        }
                    } else {
                        if (ghostBoxFragment.binding2 instanceof GhostBoxBinding3) {
                            return;
                        }
                        ghostBoxFragment.clearBinding();
                        LayoutInflater inflater = ghostBoxFragment.getLayoutInflater();
                        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
                        GhostBoxBinding3 ghostBoxBinding3 = (GhostBoxBinding3) ViewDataBinding.B(inflater, R.layout.fragment_ghost_box_8, null, false, null);
                        ghostBoxFragment.binding2 = ghostBoxBinding3;
                        ghostBoxBinding3.setGhostBoxModel(ghostBoxFragment.getViewModel());
                        ghostBoxBinding3.setButtonModel(ghostButtonListener);
                    }
                    // Reached only after a new binding was made, because each early return above
                    // skips it; an unchanged layout is therefore not added twice.
                    viewGroup.addView(ghostBoxFragment.binding2.r);
                    // Passes the fragment's view lifecycle owner, not the fragment itself, to the
                    // new binding.
                    ghostBoxFragment.binding2.J(ghostBoxFragment.getViewLifecycleOwner());
                }
                return;
            default:
                // The dialog itself does not use the emitted LightState; it is only handed to the
                // delete button's listener.
                LightState lightState = (LightState) obj;
                // Inflated without a parent because the builder takes it as the dialog's content
                // view.
                View inflate = ghostBoxFragment.getLayoutInflater().inflate(R.layout.dialog_delete_ghost_box_check, null);
                ImmersiveDialogBuilder immersiveDialogBuilder = new ImmersiveDialogBuilder(ghostBoxFragment.requireContext());
                immersiveDialogBuilder.setView(inflate);
                // not cancelable
                immersiveDialogBuilder.setCancelable(false);
                androidx.appcompat.app.AlertDialog dialog = immersiveDialogBuilder.show();
                dialog.show();
                ((Button) inflate.findViewById(R.id.btn_right)).setOnClickListener(new DismissClickListener(dialog, 1));
                ((Button) inflate.findViewById(R.id.btn_left)).setOnClickListener(new KeyDeleteClickListener(1, ghostBoxFragment, lightState, dialog));
                return;
        }
    }
}
