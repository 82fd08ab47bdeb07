/*
 * Concrete settings binding that shows or hides a login group and switches a label between login
 * and logout text, based on a HomeActionsViewModel's connectionState LiveData. The constructor
 * resolves views by slot from the root, tags the root with this binding under R.id.dataBinding and
 * marks itself dirty. K installs the view model and E reacts to changes in the observed LiveData.
 * w takes and clears the dirty bits, then pushes the derived values into the views. Every read and
 * write of dirtyFlags happens while holding the binding's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.devicesetup.HomeActionsViewModel;

import com.zennolia.projectx.R;

public final class SettingsBinding extends FragmentHomeSettingBinding {

    /**
     * Maps view IDs to slots 3 through 19 of the array the constructor indexes; slots 0, 1 and 2
     * have no entry here. The size 20 given to D is one above the highest slot, 19.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /**
     * Bit 1 is set by E when the observed LiveData changes, bit 2 by K when a view model is set,
     * and bit 4 only by the constructor; w treats any of the three (mask 7) as a reason to rebind.
     */
    public long dirtyFlags;
    public final Group loginGroup;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEWS_WITH_IDS = sparseIntArray;
        sparseIntArray.put(R.id.background, 3);
        sparseIntArray.put(R.id.txt_title_account, 4);
        sparseIntArray.put(R.id.txt_delete_account, 5);
        sparseIntArray.put(R.id.view3, 6);
        sparseIntArray.put(R.id.txt_title_support, 7);
        sparseIntArray.put(R.id.txt_online_shop, 8);
        sparseIntArray.put(R.id.view4, 9);
        sparseIntArray.put(R.id.txt_feedback, 10);
        sparseIntArray.put(R.id.view5, 11);
        sparseIntArray.put(R.id.img_version, 12);
        sparseIntArray.put(R.id.txt_title_version, 13);
        sparseIntArray.put(R.id.txt_version, 14);
        sparseIntArray.put(R.id.view6, 15);
        sparseIntArray.put(R.id.txt_title_system_update, 16);
        sparseIntArray.put(R.id.txt_software_update, 17);
        sparseIntArray.put(R.id.txt_software_update_is_new, 18);
        sparseIntArray.put(R.id.view7, 19);
    }

    public SettingsBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.D(view, 20, VIEWS_WITH_IDS));
    }

    private SettingsBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (NestedScrollView) bindings[0], (TextView) bindings[5], (TextView) bindings[2], (TextView) bindings[8], (TextView) bindings[14]);
        // These views have no binding fields; only their types are checked.
        AppCompatImageView imgBackground = (AppCompatImageView) bindings[3];
        AppCompatImageView imgVersion = (AppCompatImageView) bindings[12];
        TextView txtFeedback = (TextView) bindings[10];
        TextView txtSoftwareUpdate = (TextView) bindings[17];
        TextView txtSoftwareUpdateIsNew = (TextView) bindings[18];
        TextView txtTitleAccount = (TextView) bindings[4];
        TextView txtTitleSupport = (TextView) bindings[7];
        TextView txtTitleSystemUpdate = (TextView) bindings[16];
        TextView txtTitleVersion = (TextView) bindings[13];
        View divider3 = (View) bindings[6];
        View divider4 = (View) bindings[9];
        View divider5 = (View) bindings[11];
        View divider6 = (View) bindings[15];
        View divider7 = (View) bindings[19];
        this.dirtyFlags = -1;
        loginGroup = (Group) bindings[1];
        loginGroup.setTag(null);
        scrollView.setTag(null);
        subtitleText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        synchronized (this) {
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
        // Only variable ID 9 is accepted; any other ID returns false without touching the flags or
        // the stored model.
        if (9 != i) {
            return false;
        }
        this.mViewModel = (HomeActionsViewModel) obj;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        s(9);
        G();
        return true;
    }

    @Override
    public final void w() {
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HomeActionsViewModel homeActionsViewModel = this.mViewModel;
        boolean loggedIn = false;
        String loginText = null;
        // Example: after K(9, model) alone, dirty is 2, and 2 & 7 = 2, so the values are
        // recomputed. With dirty 0, loggedIn stays false and loginText null, and the later check
        // with the same mask skips writing them.
        long viewModelDirty = dirty & 7;
        if (viewModelDirty != 0) {
            LiveData<Boolean> connectionState;
            if (homeActionsViewModel != null) {
                connectionState = homeActionsViewModel.connectionState;
            } else {
                connectionState = null;
            }
            // The current LiveData, possibly null, is handed to L under local slot 0, the same
            // index E checks for.
            L(0, connectionState);
            loggedIn = ViewDataBinding.I(connectionState != null ? connectionState.getValue() : null);
            if (viewModelDirty != 0) {
                dirty |= loggedIn ? 16 : 8;
            }
            // The string is looked up through titleText's resources but written to subtitleText:
            // the upper-case logout label when loggedIn is true, the login label otherwise.
            loginText = titleText.getResources()
                    .getString(loggedIn ? R.string.label_logout_upper : R.string.label_login_upper);
        }
        if ((dirty & 7) != 0) {
            BindingAdapters.setVisible(loginGroup, loggedIn);
            TextViewBindingAdapter.setText(subtitleText, loginText);
        }
    }

    @Override
    public final boolean E(Object obj, int i, int fieldId) {
        boolean changed = false;
        // Only local slot 0 is handled; other slots return false. Within it, fieldId 0 sets bit 1
        // and returns true, while any other fieldId leaves the flags unchanged and returns false.
        if (i != 0) {
            return false;
        }
        LiveData liveData = (LiveData) obj;
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
                changed = true;
            }
        }
        return changed;
    }
}
