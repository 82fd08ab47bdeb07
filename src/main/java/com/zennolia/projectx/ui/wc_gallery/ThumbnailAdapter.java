/*
 * Lists camera files as thumbnails and fetches missing thumbnails from the connected camera, one
 * request at a time. Binding a row whose thumbnail file is absent puts the file at the front of a
 * bounded deque and calls downloadNext. downloadNext polls the newest request and subscribes to
 * the camera's createThumbnail Completable, but only when a camera is set and no request is
 * pending. Bound holders are tracked as weak references and dropped on recycle. Tapping a
 * thumbnail opens the file through the preview fragment's view model or, for a photo not stored
 * locally, asks first in a dialog.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.action.DismissDialogClickListener;
import callback.ThumbnailErrorHandler;
import clicks.ConfirmClickListener;
import app.databinding.WcGalleryPreviewItemBinding;
import app.devicesetup.MultiCallback2;
import io.reactivex.rxjava3.internal.observers.CallbackCompletableObserver;
import app.ui.common.ImmersiveDialogBuilder;
import io.reactivex.rxjava3.core.Completable;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.manager.DispatchRunnable;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingDeque;

public final class ThumbnailAdapter extends adapter.AdapterHolder {

    public interface Listener {

    }

    // 待发起的下载请求队列
    public final LinkedBlockingDeque<WCFile> queue = new LinkedBlockingDeque<>();
    public final Listener listener;

    /**
     * Keys are the holder's hashCode and values are WeakReferences to the holder, so the map does
     * not keep holders alive. Entries are added on bind and removed in onViewRecycled.
     */
    public final HashMap holders = new HashMap();

    /**
     * Non-null once a thumbnail request is subscribed; while it is set, downloadNext starts
     * nothing new.
     */
    public CallbackCompletableObserver pendingCallback;

    /**
     * While this is null, downloadNext leaves requests waiting in the queue.
     */
    public CameraDevice cameraDevice;

    public ThumbnailAdapter(ta.e_2 host, Listener listener) {
        super(new WCFileDiffCallback(), host);
        this.listener = listener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView parent, int viewType) {
        try {
            return new ThumbnailViewHolder(parent);
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        // The same hashCode key used in onBindHolder removes the entry.
        holders.remove(viewHolder.hashCode());
    }

    @Override
    public final void onBindHolder(adapter.BaseViewHolder holder, int position) {
        ThumbnailViewHolder viewHolder = (ThumbnailViewHolder) holder;
        holders.put(viewHolder.hashCode(), new WeakReference(viewHolder));
        Context context = viewHolder.itemView.getContext();
        WCFile file = (WCFile) getItem(position);
        // Rows whose thumbnail file already exists need no request.
        if (!file.getThumbnailFile(context).exists()) {
            //保持队列在指定长度，优先处理最新的请求
            LinkedBlockingDeque<WCFile> queue = this.queue;
            // contains skips files already queued. The trim runs before the insert: at size 5
            // there is no trim and the insert gives 6, and at size 6 the tail is dropped and the
            // insert gives 6 again, so the deque holds at most six.
            if (!queue.contains(file)) {
                if (queue.size() > 5) {
                    queue.removeLast();
                }
                queue.offerFirst(file);
                // Called for every new request; it returns at once when a request is already
                // pending.
                downloadNext(context);
            }
        }
    }

    public final class ThumbnailViewHolder extends adapter.BaseViewHolder<WcGalleryPreviewItemBinding> {

        public ThumbnailViewHolder(RecyclerView parent) throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
            super(parent, WcGalleryPreviewItemBinding.class);
        }

        public final void onClick() {
            if (listener != null) {
                // The listener must be a MultiCallback2 whose target is a
                // WCGalleryPreviewFragment, or these casts throw ClassCastException.
                WCFile file = (WCFile) getItem(getAdapterPosition());
                WCGalleryPreviewFragment fragment = (WCGalleryPreviewFragment) ((MultiCallback2) listener).target;

                // Only photos missing on the phone get the dialog; videos and photos already
                // stored locally open directly.
                if (file.type.isPhoto() && !file.getFile(fragment.requireContext()).exists()) {
                    View editView = fragment.getLayoutInflater().inflate(R.layout.dialog_custom_2_button, null);
                    ImmersiveDialogBuilder builder = new ImmersiveDialogBuilder(fragment.requireContext());
                    builder.setView(editView);
                    // Not cancelable, so back presses and outside taps leave it open and only its
                    // buttons act.
                    builder.setCancelable(false);
                    AlertDialog dialog = builder.show();

                    TextView messageView = editView.findViewById(R.id.txt_content);
                    messageView.setText(R.string.msg_download_picture_remind);

                    Button btnLeft = editView.findViewById(R.id.btn_left);
                    btnLeft.setText(R.string.label_confirm_upper);
                    btnLeft.setOnClickListener(new ConfirmClickListener(4, fragment, file, dialog));

                    Button btnRight = editView.findViewById(R.id.btn_right);
                    btnRight.setText(R.string.label_cancel_upper);
                    btnRight.setOnClickListener(new DismissDialogClickListener(dialog, 8));
                } else {
                    // Navigation to the viewer is done by the view model's openFile.
                    fragment.getViewModel().openFile(file);
                }
            }
        }

    }

    public final void downloadNext(Context context) {
        CameraDevice cameraDevice = this.cameraDevice;
        CallbackCompletableObserver pendingCallback = this.pendingCallback;
        // This guard keeps at most one thumbnail request in flight.
        if (cameraDevice != null && pendingCallback == null) {
            WCFile file = this.queue.poll();
            if (file != null) {
                Completable thumbnail = cameraDevice.createThumbnail(context, file);
                DispatchRunnable onSuccess = new DispatchRunnable(5, this, file, context);
                ThumbnailErrorHandler onError = new ThumbnailErrorHandler(6, this, context);
                // CallbackCompletableObserver takes the error consumer first and the completion
                // action second.
                CallbackCompletableObserver callback = new CallbackCompletableObserver(onError, onSuccess);
                thumbnail.subscribe(callback);
                // Stored after subscribing, which marks the request as pending for later
                // downloadNext calls.
                this.pendingCallback = callback;
            }
        }
    }

    // Rethrows checked exceptions from the view holder constructor without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable, checked or not, and the call site's
        // throw keyword satisfies the compiler.
        throw (T) thrown;
    }
}
