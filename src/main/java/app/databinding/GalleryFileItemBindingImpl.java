package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.callback.ClickListener;
import app.camera.task.FileType;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.ui.wc_gallery.ThumbnailAdapter;

import java.io.File;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds one gallery thumbnail item. It is also the ClickHandler for its own two listeners, which
 * report ids 1 and 2 to onClick.
 */
public final class GalleryFileItemBindingImpl extends WcGalleryPreviewItemBinding implements ClickListener.Listener {

    // Bits: 0x1 photo, 0x2 previewModel, 0x4 listeners
    public long dirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;
    public final AppCompatImageView actionButton;
    // listeners
    public final ClickListener rootClickHandler;
    public final ClickListener actionClickHandler;

    /**
     * The 4 passed here matches the slots read below, bindings[0] to bindings[3].
     */
    public GalleryFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 4, null));
    }
    private GalleryFileItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
        );
        // Clears the plain tag of each bound view. The root then carries this binding under the
        // keyed R.id.dataBinding tag, which is separate from the plain tag.
        this.previewImage.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.actionButton = (AppCompatImageView) bindings[2];
        this.actionButton.setTag(null);
        this.indexText.setTag(null);
        root.setTag(com.zennolia.projectx.R.id.dataBinding, this);
        // listeners
        rootClickHandler = new ClickListener(this, 1);
        actionClickHandler = new ClickListener(this, 2);
        // Only the listener bit is set at first. Because the 0x5 masks include 0x4, the first pass
        // also binds the photo views, using a null photo.
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 8 is the photo variable and 4 the previewModel. Any other id returns false and changes
        // nothing.
        if (8 == variableId) {
            this.photo = (WCFile) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(8);
            requestRebind();
        }
        else if (4 == variableId) {
            setHandler((ThumbnailAdapter.ThumbnailViewHolder) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public final void setHandler(ThumbnailAdapter.ThumbnailViewHolder Handler) {
        this.previewModel = Handler;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int id, View sender) {
        // Id 1 is the root layout. A click there is forwarded only when photo has a photo file
        // type. A null photo, a null type or a video is ignored.
        if (id == 1) {
            WCFile value_ = this.photo;
            ThumbnailAdapter.ThumbnailViewHolder handler_ = this.previewModel;

            boolean hasValue = (value_ != null) ? true : false;

            if (hasValue) {
                // only photos open from the item itself
                FileType valueFileType = value_.type;
                if (valueFileType != null && valueFileType.isPhoto()) {
                    if (handler_ != null) {
                        handler_.onClick();
                    }
                }
            }
        }
        else if (id == 2) {
            // Id 2 is the action button, which is shown only for videos. It forwards whenever a
            // previewModel is set.
            ThumbnailAdapter.ThumbnailViewHolder handler_ = this.previewModel;

            boolean hasHandler = (handler_ != null) ? true : false;

            if (hasHandler) {
                handler_.onClick();
            }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change made during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        java.lang.String valueFileName;
        boolean valueIsVideo;
        java.io.File valueThumbnailFile;
        boolean valueThumbnailFileExists = false;
        WCFile value_ = this.photo;
        String valueThumbnailFileAbsolutePath = null;

        // 0x5 is the photo bit (0x1) or the listener bit (0x4).
        if ((dirtyFlags & 0x5L) != 0) {
                FileType valueFileType;
                if (value_ != null) {
                    // read photo.fileName
                    valueFileName = value_.fileName;
                    // read photo.fileType
                    valueFileType = value_.type;
                    // read photo.getThumbnailFile(root context)
                    valueThumbnailFile = value_.getThumbnailFile(r.getContext());
                }
                else {
                    valueThumbnailFile = null;
                    valueFileName = null;
                    valueFileType = null;
                }

                // read photo.fileType.isVideo()
                valueIsVideo = (valueFileType != null) ? valueFileType.isVideo() : false;

                // read photo.getThumbnailFile(root context).exists()
                if (valueThumbnailFile != null) {
                    // The file system is checked on every pass that touches photo, so a thumbnail
                    // written later shows up on the next rebind.
                    valueThumbnailFileExists = valueThumbnailFile.exists();
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(valueThumbnailFileExists) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        else {
            valueThumbnailFile = null;
            valueFileName = null;
            valueIsVideo = false;
        }
        // The path is taken only when the thumbnail exists. Otherwise it stays null.
        if ((dirtyFlags & 0x10L) != 0 && valueThumbnailFile != null) {
            // read photo.getThumbnailFile(root context).getAbsolutePath()
            valueThumbnailFileAbsolutePath = valueThumbnailFile.getAbsolutePath();
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A missing thumbnail passes a null path. The action button's visibility follows the
            // video type, and is false for a null photo.
            BindingAdapters.setImage(this.previewImage, (valueThumbnailFileExists) ? (valueThumbnailFileAbsolutePath) : null, ViewDataBinding.getColorFromResource(this.previewImage, com.zennolia.projectx.R.color.transparent));
            BindingAdapters.setVisible(this.actionButton, valueIsVideo);
            TextViewBindingAdapter.setText(this.indexText, valueFileName);
        }
        // Only the constructor sets 0x4, so the listeners are attached once, on the first pass.
        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(this.rootClickHandler);
            this.actionButton.setOnClickListener(this.actionClickHandler);
        }
    }
}
