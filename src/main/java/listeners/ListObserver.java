/*
 * Observes LiveData for the gallery screen: it either feeds a photo list to an adapter or reacts
 * to a device state change. The kind chosen at construction fixes how target is cast.
 */
package listeners;

import androidx.lifecycle.Observer;

import app.ui.common.ImmersiveDialogBuilder;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;

import java.util.List;

/**
 * WCGalleryFragment's observers. Kind 6: the secondary side's photo groups go to their adapter.
 * Kind 7: the rock light (whose camera the gallery browses) disconnected: a notice, and confirm
 * returns to the rock light screen.
 */
public final class ListObserver implements Observer {
    public final Object target;
    public final int kind;

    public ListObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 6 passes the value straight to submitList; every other kind is treated as the
        // fragment's state observer.
        if (kind == 6) {
            ((PhotoGroupAdapter) target).submitList((List) value);
            return;
        }
        WCGalleryFragment fragment = (WCGalleryFragment) target;
        // Only the disconnected state triggers anything; all other states are ignored.
        if (value == DeviceState.STATE_DISCONNECTED) {
            ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
            // Not cancelable, so the only way out of the dialog is the confirm button, which
            // navigates away from the gallery.
            builder.setCancelable(false);
            builder.setTitle(R.string.label_rock_light_disconnected);
            builder.setMessage(R.string.msg_rock_light_disconnected);
            builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper),
                    (dialog, which) -> fragment.navigate(R.id.action_popup_to_rock_light, null));
            builder.show();
        }
    }
}
