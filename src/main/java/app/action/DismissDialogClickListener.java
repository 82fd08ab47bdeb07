/*
 * Closes the AlertDialog it was built with when the view is clicked. The index passed to the
 * constructor picks a switch branch. Every branch, including the default for unlisted or negative
 * values, makes the same single dismiss call, so the index never changes the behaviour. The
 * listener holds no other state and does not touch the clicked view.
 */
package app.action;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.zennolia.projectx.ui.ghost_box.GhostBoxFragment;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFragment;
import com.zennolia.projectx.ui.home.HomeSettingFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioLightFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioSelectPresetFragment;
import com.zennolia.projectx.ui.rock_light.menu.ZalveVioSettingListFragment;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryListFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;

public final class DismissDialogClickListener implements View.OnClickListener {
    /**
     * Selects a switch branch in onClick; values 0 through 12 have their own cases and all other
     * values fall to the default.
     */
    public final int index;
    public final AlertDialog dialog;

    public DismissDialogClickListener(AlertDialog alertDialog, int idx) {
        index = idx;

        dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Each case only calls dismiss, so changing what one index does means editing its own case
        // and leaving the others as they are.
        switch (index) {
            case 0: {
                dialog.dismiss();
                break;
            }

            case 1: {
                dialog.dismiss();
                break;
            }

            case 2: {
                dialog.dismiss();
                break;
            }
            case 3: {
                dialog.dismiss();
                break;
            }
            case 4: {
                dialog.dismiss();
                break;
            }
            case 5: {
                dialog.dismiss();
                break;
            }

            case 6: {
                dialog.dismiss();
                break;
            }

            case 7: {
                dialog.dismiss();
                break;
            }

            case 8: {
                dialog.dismiss();
                break;
            }

            case 9: {
                dialog.dismiss();
                break;
            }

            case 10: {
                dialog.dismiss();
                break;
            }

            case 11: {
                dialog.dismiss();
                break;
            }

            case 12: {
                dialog.dismiss();
                break;
            }


            default:
                dialog.dismiss();
        }
    }
}
