/*
 * Reacts to observed value changes for GhostBoxFragment in one of two ways, chosen by the integer
 * given at construction.
 */
package app.action;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;

public final class GhostBoxObserver implements Observer {
    public final int case_;
    public final GhostBoxFragment fragment;

    public GhostBoxObserver(GhostBoxFragment ghostBoxFragment, int i) {
        this.case_ = i;
        this.fragment = ghostBoxFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.case_) {
            case 0:
                // Case 0 needs a String (anything else throws ClassCastException) and shows it as
                // a short Snackbar on the fragment's view; any other case ignores the value and
                // opens the Bluetooth dialog.
                String str = (String) obj;
                GhostBoxFragment ghostBoxFragment = this.fragment;
                Snackbar.make(ghostBoxFragment.requireView(), str, Snackbar.LENGTH_SHORT).show();
                return;
            default:
                this.fragment.showBluetoothDialog();
                return;
        }
    }
}
