/*
 * Observes LiveData for the gallery preview screen, and the kind picks the reaction. Kind 0
 * receives the camera device, hands it to the thumbnail adapter and starts the next thumbnail
 * download. Any other kind waits for DeviceState.STATE_DISCONNECTED and then shows a
 * non-cancelable headlight-disconnected alert whose confirm action goes to DialogClickListener.
 */
package app.gallery;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.support.DialogClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.wc_gallery.ThumbnailAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

public final class PreviewCameraObserver implements Observer {

    /**
     * 0 means the value is a CameraDevice; anything else means it is a device state.
     */
    public final int kind;
    public final WCGalleryPreviewFragment fragment;

    public PreviewCameraObserver(WCGalleryPreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        final WCGalleryPreviewFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                CameraDevice cameraDevice = (CameraDevice) o;
                ThumbnailAdapter previewAdapter = fragment.thumbnailAdapter;
                Context context = fragment.requireContext();
                // The device is set before downloadNext so the download that starts uses the newly
                // received device.
                previewAdapter.cameraDevice = cameraDevice;
                previewAdapter.downloadNext(context);
                break;
            }

            default: {
                // The comparison is by reference, so only the exact disconnected constant opens
                // the alert.
                if (DeviceState.STATE_DISCONNECTED == o) {
                    Context context = fragment.requireContext();
                    // resolve the dialog theme and build a themed context for the dialog
                    int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                    Context themedContext = new ContextThemeWrapper(context,theme);
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                    int height = screenSize.height;
                    int density = screenSize.density;
                    int width = screenSize.width;
                    new ViewScaler(themedContext,width,height,density);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                    // Not cancelable, so the user has to press confirm to leave it.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_headlight_disconnected);
                    builder.setMessage(R.string.msg_headlight_disconnected);
                    String confirmLabel = fragment.getString(R.string.label_confirm_upper);
                    // Code 6 selects the preview fragment's confirm action inside
                    // DialogClickListener.
                    DialogClickListener listener = new DialogClickListener(fragment, 6);
                    builder.setPositiveButton(confirmLabel, listener);
                    builder.show();
                }
            }

        }

    }





}
