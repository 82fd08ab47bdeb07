/*
 * Handles two buttons of the gallery preview screen. Kind 0 asks for confirmation before deleting
 * the file at the pager's current position. The confirm button gets a DeleteFileClickListener
 * carrying the list and index, and cancel just dismisses. Any other kind cancels a running
 * deletion by taking the view model's stored subscription and disposing it.
 */
package app.gallery;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.action.DismissClickListener;
import app.databinding.WcGalleryPreviewBinding;
import io.reactivex.rxjava3.disposables.Disposable;
import app.ui.common.ImmersiveDialogBuilder;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryPreviewFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class PreviewDeleteClickListener implements View.OnClickListener {

    public final int kind;
    public final WCGalleryPreviewFragment fragment;

    public PreviewDeleteClickListener(WCGalleryPreviewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View view) {
        final WCGalleryPreviewFragment fragment = this.fragment;
        switch (kind) {
            case 0: {
                int currentItem = fragment.getBinding().pager.getCurrentItem();
                List<WCFile> files = fragment.thumbnailAdapter.getCurrentList();

                // Nothing happens when the pager has no valid page, for example index 5 with a
                // five-item list or -1.
                if (currentItem != -1 && currentItem < files.size()) {

                    View dialogView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);


                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                    builder.setView(dialogView);
                    builder.setCancelable(false);
                    // show() returns the dialog, which the button listeners below need so they can
                    // dismiss it.
                    AlertDialog dialog = builder.show();

                    TextView content = dialogView.findViewById(R.id.txt_content);
                    content.setText(R.string.msg_are_you_sure_you_want_to_delete_this_file_remind);

                    Button confirm = dialogView.findViewById(R.id.btn_left);
                    confirm.setText(R.string.label_confirm_upper);
                    // The list and index are captured now, so the deletion targets the file that
                    // was showing when the dialog opened.
                    confirm.setOnClickListener(new DeleteFileClickListener(fragment,files,currentItem,dialog));

                    Button cancel = dialogView.findViewById(R.id.btn_right);
                    cancel.setText(R.string.label_cancel_upper);
                    cancel.setOnClickListener(new DismissClickListener(dialog,10));

                }
                break;
            }
            default: {
                WCFileDownloadViewModel viewModel=fragment.getViewModel();
                AtomicReference<Disposable> ref = viewModel.subscription;
                // getAndSet(null) empties the slot, so a second cancel finds nothing and each
                // stored subscription is disposed at most once here.
                Disposable subscription = ref.getAndSet(null);
                if (subscription != null) {
                    subscription.dispose();
                }
            }

        }


    }


}
