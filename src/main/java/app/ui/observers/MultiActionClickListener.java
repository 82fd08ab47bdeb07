/*
 * Handles clicks for several screens through one listener class, with the int type choosing how
 * target and arg are cast and used. The first four cases open a system screen for Bluetooth
 * enabling or Wi-Fi settings and then dismiss the dialog held in arg; the others forward the click
 * to a listener held in arg or in the target. Both objects are stored untyped, so each caller must
 * pass the pair its type expects or the casts throw ClassCastException.
 */
package app.ui.observers;

import app.model.LightState;
import app.ui.common.GroupEditAdapter;
import app.ui.common.QuietDialogInterface;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.zalvevio.ZalveVioPanelCallbacks;

import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.add_device.AddDeviceSearchFragment;
import com.zennolia.projectx.ui.head_light.HeadLightFullScreenFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioCamFragment;
import com.zennolia.projectx.ui.rock_light.ZalveVioFullScreenFragment;
import com.zennolia.projectx.widget.GhostButton;
import com.zennolia.projectx.widget.PreviewDownloadDialog;

/*
 * Click listener shared by several screens; the type selects the action.
 */
public final class MultiActionClickListener implements View.OnClickListener {
	public final Object arg;
    public final Object target;
	public final int type;

	public MultiActionClickListener(int i, Object obj, Object obj2) {
		this.type = i;
		this.target = obj;
		this.arg = obj2;
	}

	@Override
	public final void onClick(View view) {
		// Shared by cases 0 to 2, each of which builds a new Intent before launching it.
		Intent intent;
		switch (this.type) {
			case 0 : {
				AddDeviceSearchFragment stateViewModel = (AddDeviceSearchFragment) this.target;
				AlertDialog dialogHandle = (AlertDialog) this.arg;
                stateViewModel.getClass();
                // Sent through the fragment's own launcher rather than startActivity, and the
                // dialog is dismissed only after the launch call.
                intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                stateViewModel.bluetoothEnableLauncher.launch(intent);
                dialogHandle.dismiss();
                return;
			}
			case 1 : {
				HeadLightFullScreenFragment stateViewModel = (HeadLightFullScreenFragment) this.target;
				AlertDialog dialogHandle = (AlertDialog) this.arg;
				stateViewModel.getClass();
				intent = new Intent("android.settings.WIFI_SETTINGS");
				stateViewModel.permissionLauncher.launch(intent);
				dialogHandle.dismiss();
				return;
			}
			case 2 : {
				ZalveVioCamFragment stateViewModel = (ZalveVioCamFragment) this.target;
				AlertDialog dialogHandle = (AlertDialog) this.arg;
				stateViewModel.getClass();
				intent = new Intent("android.settings.WIFI_SETTINGS");
				stateViewModel.wifiSettingsLauncher.launch(intent);
				dialogHandle.dismiss();
				return;
			}
			case 3 : {
				Fragment fragment = (ZalveVioFullScreenFragment) this.target;
				AlertDialog dialogHandle = (AlertDialog) this.arg;
				fragment.getClass();
				// Unlike cases 1 and 2, this calls startActivity directly, so no launcher of the
				// fragment is involved.
				fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
				dialogHandle.dismiss();
				return;
			}
			case 4 : {
				GhostButton ghostButton = (GhostButton) this.target;
				GhostButton.GhostButtonListener listener  = (GhostButton.GhostButtonListener) this.arg;
				LightState lightState = ghostButton.keyPadKey;
				// Nothing happens without a key or while the device is STATE_CONNECTING. Otherwise
				// a pairState ordinal of 0 with an unpaired key calls onContentLongClick, while
				// ordinal 0 with a paired key, or ordinal 2, calls onContentClick; any other
				// ordinal returns without a call. For example, ordinal 2 goes straight to
				// onContentClick whatever paired holds.
				if (lightState != null && (ghostButton.deviceState != DeviceState.STATE_CONNECTING)) {
					int ordinal = lightState.pairState.ordinal();
					if (ordinal != 0) {
						if (ordinal != 2) {
							return;
						}
					} else if (!ghostButton.keyPadKey.paired) {
						listener.onContentLongClick(ghostButton);
						return;
					}
					listener.onContentClick(ghostButton);
				}
				return;
			}
			case 5 : {
				PreviewDownloadDialog previewDownloadDialog = (PreviewDownloadDialog) this.target;
				DialogInterface.OnClickListener listener  = (DialogInterface.OnClickListener) this.arg;
				previewDownloadDialog.getClass();
				// The listener gets a QuietDialogInterface and button index 2 in place of a real
				// dialog, and the preview dialog is closed afterwards.
				listener.onClick(new QuietDialogInterface(), 2);
				previewDownloadDialog.dialog.dismiss();
				return;
			}
			default:
				GroupEditAdapter adapter = (GroupEditAdapter) this.target;
				RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.arg;
				adapter.getClass();
				// The holder must be a SubMenuViewHolder and adapter.listener must be a
				// ZalveVioPanelCallbacks. The current edit text is reported with action 1.
				String text = ((GroupEditAdapter.SubMenuViewHolder) viewHolder).renameEdit.getText().toString();
				((ZalveVioPanelCallbacks) adapter.listener).onActionClicked(1, text);
        }
    }
}
