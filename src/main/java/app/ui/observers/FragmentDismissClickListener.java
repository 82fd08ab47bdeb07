/*
 * Closes an AlertDialog when a view is clicked; the seven numbered cases and the default each call
 * dismiss, so the type value does not change the result.
 */
package app.ui.observers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.SelectChannelFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

/*
 * Dismisses the dialog when the view is clicked.
 */
public final class FragmentDismissClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	public final int type;

	public FragmentDismissClickListener(AlertDialog dialog, int i) {
		this.type = i;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view is ignored; any type below 0 or above 6 reaches the default branch,
		// which dismisses just as the rest do.
		switch (this.type) {
			case 0 : {
                dialog.dismiss();
				return;
			}
			case 1 : {
                dialog.dismiss();
				return;
			}
			case 2 : {
                dialog.dismiss();
				return;
			}
			case 3 : {
				dialog.dismiss();
				return;
			}
			case 4 : {
				dialog.dismiss();
				return;
			}
			case 5 : {
				dialog.dismiss();
				return;
			}
			case 6 : {
                dialog.dismiss();
				return;
			}
			default :
				dialog.dismiss();
				return;
        }
    }
}
