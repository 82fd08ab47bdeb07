/*
 * Abstract base binding for the gallery video player layout, exposing a thumbnail image, a
 * LineSeekBar and a WCVideoView, with a VideoPlayerViewModel field for the bound model. inflate
 * builds the concrete binding from fragment_wc_gallery_video_player through
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.databinding.ViewDataBinding;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.wc_gallery.VideoPlayerViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

public abstract class FragmentWcGalleryVideoPlayerBinding extends ViewDataBinding {

    /**
     * Non-final, unlike the three view fields, which are fixed at construction.
     */
    public VideoPlayerViewModel viewModel;
    public final ImageView thumbnail;
    public final LineSeekBar seekBar;
    public final WCVideoView videoView;

    public FragmentWcGalleryVideoPlayerBinding(Object localFieldObj, View root, ImageView thumbnail,
                                               LineSeekBar seekBar, WCVideoView videoView) {
        // Passes 5 as the first superclass argument, where the dialog and login bindings pass 0.
        super(5, root, localFieldObj);
        this.thumbnail = thumbnail;
        this.seekBar = seekBar;
        this.videoView = videoView;
    }

    public static FragmentWcGalleryVideoPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        DataBinderMapperImpl mapper = androidx.databinding.DataBindingUtil.a;
        return (FragmentWcGalleryVideoPlayerBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_wc_gallery_video_player, parent, attachToParent, null);
    }
}
