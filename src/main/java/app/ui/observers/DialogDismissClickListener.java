/*
 * Closes an AlertDialog when a view is clicked; the type chosen at construction selects a branch,
 * but every branch, default included, dismisses the same dialog, so all type values behave alike.
 */
package app.ui.observers;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.home.SelectKeypadFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;

/*
 * Dismisses the dialog when the view is clicked.
 */
public final class DialogDismissClickListener implements View.OnClickListener {
	public final AlertDialog dialog;
	/**
	 * Only used to select a branch in onClick.
	 */
	public final int type;

	public DialogDismissClickListener(AlertDialog dialog, int i) {
		this.type = i;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View view) {
		// The clicked view is not read. Each of the ten branches, cases 0 to 8 and the default,
		// calls dismiss and nothing else.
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
			case 7 : {
				dialog.dismiss();
				return;
			}
			case 8 : {
                dialog.dismiss();
				return;
			}
			default: {
                dialog.dismiss();
            }
		}
    }
}
