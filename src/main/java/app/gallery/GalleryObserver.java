/*
 * Observer for the gallery fragment with two modes. Mode 0 receives the selection-mode flag,
 * refreshes the delete button and pushes the flag into the photo, video, signature and attachment
 * adapters. Only adapters whose own flag differs are touched. Any other mode watches device state,
 * and on STATE_DISCONNECTED it shows a dialog that cannot be cancelled and offers only a confirm
 * button wired back to the fragment.
 */
package app.gallery;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.PhotoGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryFragment;

import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.listeners.DialogActionClickListener;

public final class GalleryObserver implements Observer {
    public final int mode;
    public final WCGalleryFragment fragment;

    public GalleryObserver(WCGalleryFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (mode) {
            case 0: {
                Boolean selectionEnabled = ((Boolean) o);

                // Runs first, whether or not any adapter's flag turns out to differ.
                fragment.updateDeleteButton();

                MediaGroupAdapter photoAdapter = fragment.photoAdapter;

                // An adapter is changed only when its flag differs, so receiving the same value
                // again causes no rebind. When it does change, every row from 0 to getItemCount()
                // is notified with the PAYLOAD_REFRESH payload, and then the adapter's listener,
                // if one is set, gets onEmpty.
                if (selectionEnabled != photoAdapter.selectionMode) {
                    photoAdapter.selectionMode = selectionEnabled;
                    photoAdapter.notifyItemRangeChanged(0, photoAdapter.getItemCount(), "PAYLOAD_REFRESH");
                    MediaGroupAdapter.Listener listener = photoAdapter.listener;
                    if (listener != null) {
                        listener.onEmpty();
                    }
                }
                // The same compare, set, notify and onEmpty steps repeat for the video, signature
                // and attachment adapters. The two adapter types each have their own Listener
                // interface.
                PhotoGroupAdapter videoAdapter = fragment.videoAdapter;

                if (selectionEnabled != videoAdapter.selectionMode) {
                    videoAdapter.selectionMode = selectionEnabled;
                    videoAdapter.notifyItemRangeChanged(0, videoAdapter.getItemCount(), "PAYLOAD_REFRESH");
                    PhotoGroupAdapter.Listener listener = videoAdapter.listener;
                    if (listener != null) {
                        listener.onEmpty();
                    }
                }

                MediaGroupAdapter signatureAdapter = fragment.signatureAdapter;

                if (selectionEnabled != signatureAdapter.selectionMode) {
                    signatureAdapter.selectionMode = selectionEnabled;
                    signatureAdapter.notifyItemRangeChanged(0, signatureAdapter.getItemCount(), "PAYLOAD_REFRESH");
                    MediaGroupAdapter.Listener listener = signatureAdapter.listener;
                    if (listener != null) {
                        listener.onEmpty();
                    }
                }

                PhotoGroupAdapter attachmentAdapter = fragment.attachmentAdapter;

                if (selectionEnabled != attachmentAdapter.selectionMode) {
                    attachmentAdapter.selectionMode = selectionEnabled;
                    attachmentAdapter.notifyItemRangeChanged(0, attachmentAdapter.getItemCount(), "PAYLOAD_REFRESH");
                    PhotoGroupAdapter.Listener listener = attachmentAdapter.listener;
                    if (listener != null) {
                        listener.onEmpty();
                    }
                }
            }
            break;
            default: {
                // Reference comparison with the disconnected state; any other value shows nothing.
                if (o == DeviceState.STATE_DISCONNECTED) {
                    Context context = fragment.requireContext();
                    int theme = ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0));
                    Context themedContext = new ContextThemeWrapper(context, theme);
                    // The themed context wraps the fragment's context in the resolved dialog
                    // theme. The inflater, the screen size and the builder all come from it.
                    LayoutInflater inflater = (LayoutInflater) themedContext.getSystemService("layout_inflater");
                    ScreenSize screenSize = ScreenSize.getInstance(themedContext);
                    new ViewScaler(themedContext, screenSize.width, screenSize.height, screenSize.density);
                    final AlertDialog.Builder builder = new ImmersiveDialogBuilder(themedContext);
                    // With cancelling turned off, back presses and outside touches do not close
                    // the dialog. The confirm button, handled by DialogActionClickListener, is
                    // left as the way out.
                    builder.setCancelable(false);
                    builder.setTitle(R.string.label_headlight_disconnected);
                    builder.setMessage(R.string.msg_headlight_disconnected);
                    builder.setPositiveButton(fragment.getString(R.string.label_confirm_upper), new DialogActionClickListener(fragment, 17));
                    builder.show();
                }
                break;
            }

        }
    }
}
