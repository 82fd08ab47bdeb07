/*
 * Concrete binding for a single clickable row: a ConstraintLayout root with one title TextView,
 * both taken from the array ViewDataBinding.D returns. Variable 4 stores a ZalveVioEmptyBinding
 * view model, while variable 8 only marks the binding dirty. w reads and clears dirtyFlags,
 * attaches the shared ClickListener to the root on the first pass, and resets the row to
 * unselected with a null title.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.zalvevio.ZalveVioEmptyBinding;

import com.zennolia.projectx.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public final class SingleClickItemBindingImpl extends ZalveVioEditModeItemBinding implements ClickListener.Listener {
    public long dirtyFlags;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    /**
     * Built once, with this binding as its listener and source id 1.
     */
    public final ClickListener onClickListener;

    public SingleClickItemBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        super(view, dataBindingComponent);
        this.dirtyFlags = -1L;
        Object[] bindings = ViewDataBinding.D(view, 2, null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (TextView) bindings[1];
        this.titleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        this.onClickListener = new ClickListener(this, 1);
        synchronized (this) {
            // Bit 4 marks the first pass, so w attaches the root's click listener only then; the
            // variable setters later set only bits 1 and 2.
            this.dirtyFlags = 4L;
        }
        G();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean A() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean E(Object observable, int fieldId, int propertyId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean K(int variableId, Object variable) {
        // Variable 8 sets bit 1 but keeps nothing of the value; variable 4 goes to setViewModel;
        // any other id returns false as unhandled.
        if (8 == variableId) {
            Object itemSelection = variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            s(8);
            G();
            return true;
        } else if (4 != variableId) {
            return false;
        } else {
            setViewModel((ZalveVioEmptyBinding) variable);
            return true;
        }
    }

    public final void setViewModel(ZalveVioEmptyBinding zalveVioEmptyBinding) {
        this.viewModel = zalveVioEmptyBinding;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        s(4);
        super.G();
    }

    @Override // app.callback.ClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        ZalveVioEmptyBinding zalveVioEmptyBinding = this.viewModel;
        if (zalveVioEmptyBinding != null) {
            zalveVioEmptyBinding.getClass();
            throw null;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void w() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The mask 5 combines bit 1 (variable 8) and bit 4 (constructor); bit 2 from setViewModel
        // on its own changes neither view. Example: a fresh binding has dirty 4, so both branches
        // run.
        long bindDirty = 5 & dirty;
        if ((dirty & 4) != 0) {
            this.rootLayout.setOnClickListener(this.onClickListener);
        }
        if (bindDirty != 0) {
            BindingAdapters.setSelected(this.rootLayout, false);
            TextViewBindingAdapter.setText(this.titleText, null);
        }
    }
}
