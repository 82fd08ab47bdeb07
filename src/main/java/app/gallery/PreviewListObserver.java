/*
 * Observes LiveData for the gallery preview screen, and the kind picks the reaction. Kind 0
 * receives the current file list and either hands it to the thumbnail adapter or, if it is empty,
 * leaves the screen. Any other kind waits for DeviceState.STATE_DISCONNECTED and then shows a
 * non-cancelable rock-light-disconnected alert whose confirm action goes to
 * DialogActionClickListener.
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
import app.ui.listeners.DialogActionClickListener;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

import java.util.List;

public final class PreviewListObserver implements Observer {

    public final int kind;
    public final WCGalleryPreviewFragment fragment;

    public PreviewListObserver(WCGalleryPreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void onChanged(Object o) {
        final WCGalleryPreviewFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                // Kind 0 expects a non-null list, because isEmpty is called on it directly.
                List<WCFile> list = (List<WCFile>) o;
                if (!list.isEmpty()) {
                    fragment.thumbnailAdapter.submitList(list);
                }else{
                    // An empty list leaves nothing to preview, so the screen navigates up instead
                    // of showing an empty pager.
                    fragment.navigateUp();
                }
                break;
            }

            default: {
                // The comparison is by reference, so only the exact disconnected constant opens
                // the alert and other states pass silently.
                if (DeviceState.STATE_DISCONNECTED==o) {
                    Context context = fragment.requireContext();
                    // resolve the dialog theme and build a themed context for the dialog
                    int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                    Context themedContext = new ContextThemeWrapper(context, theme);
                    LayoutInflater inflater = (LayoutInflater)themedContext.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                    int height = screenSize.height;
                    int density = screenSize.density;
                    int width = screenSize.width;
                    new ViewScaler(themedContext,width,height,density);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(themedContext);
                    // Not cancelable, so the alert stays until confirm is pressed.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_rock_light_disconnected);
                    builder.setMessage(R.string.msg_rock_light_disconnected);
                    String confirmLabel = fragment.getString(R.string.label_confirm_upper);
                    // Code 18 selects the preview fragment's confirm action inside
                    // DialogActionClickListener.
                    DialogActionClickListener listener = new DialogActionClickListener(fragment, 18);
                    builder.setPositiveButton(confirmLabel, listener);
                    builder.show();
                }

            }

        }


    }

}
