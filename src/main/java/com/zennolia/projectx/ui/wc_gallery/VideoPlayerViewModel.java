/*
 * Holds the state of one video playback screen: the file, event channels for play, pause, seek and
 * messages, and LiveData for playing, position, duration and buffering. positionText is derived
 * from position, so it follows each position update. The Factory reads the file and
 * popupHomeAction from the fragment's navigation arguments and hands them to the constructor.
 * PlayerListener is the one object the video view receives for all its callbacks, and it refers
 * back to this view model.
 */
package com.zennolia.projectx.ui.wc_gallery;

import android.app.Application;

import androidx.activity.i_2;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.jeremyliao.liveeventbus.core.Observable;
import app.gallery.WcGalleryVideoPlayerFragmentArgs;
import app.ui.support.UnitFormatter;
import app.viewmodel.FragmentViewModelFactory;
import app.viewmodel.PlainViewModel;

import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;

public final class VideoPlayerViewModel extends PlainViewModel {

    public final int popupHomeAction;
    public final WCFile file;
    public final Observable<Void> playEvent;
    public final Observable<Void> pauseEvent;
    public final Observable<Long> seekEvent;
    public final Observable<String> messageEvent;

    public final MutableLiveData<Boolean> playing;
    public final MutableLiveData<Integer> position;
    public final LiveData<String> positionText;
    public final MutableLiveData<Integer> duration;
    public final MutableLiveData<Boolean> buffering;

    public final PlayerListener playerListener;

    public VideoPlayerViewModel(int popupHomeAction, WCFile file) {
        // Starts as playing, with position and duration at 0 and buffering false.
        this.playing = new MutableLiveData<>(true);
        this.position = new MutableLiveData<>(0);
        this.duration = new MutableLiveData<>(0);
        // Transformations.map recomputes the text from each new position with UnitFormatter, and
        // does so only while positionText has active observers.
        this.positionText = Transformations.map(position, new UnitFormatter(0x5));
        this.buffering = new MutableLiveData<>(false);
        this.playerListener = new PlayerListener();

        this.popupHomeAction = popupHomeAction;
        this.file = file;
        this.playEvent = i_2.e(VideoPlayerViewModel.class, "mPlayEvent");
        this.pauseEvent = i_2.e(VideoPlayerViewModel.class, "mPauseEvent");
        this.seekEvent = i_2.e(VideoPlayerViewModel.class, "mSeekEvent");
        this.messageEvent = i_2.e(VideoPlayerViewModel.class, "mMessageEvent");
    }

    /**
     * One inner instance implements all five video-view callback interfaces, so the fragment can
     * register the same object for each.
     */
    public final class PlayerListener implements WCVideoView.OnPreparedListener, WCVideoView.OnBufferingUpdateListener, WCVideoView.OnCompletionListener, WCVideoView.OnErrorListener, WCVideoView.OnTimeUpdateListener {
        /** The view model whose LiveData the video view's callbacks update. */
        public final VideoPlayerViewModel viewModel = VideoPlayerViewModel.this;
    }

    public static final class Factory extends FragmentViewModelFactory {

        public final int popupHomeAction;
        public final WCFile file;

        public Factory(Fragment fragment) {
            super(fragment);

            // requireArguments throws IllegalStateException when the fragment has no arguments, so
            // this factory needs a fragment opened with these navigation args.
            WcGalleryVideoPlayerFragmentArgs args = WcGalleryVideoPlayerFragmentArgs.fromBundle(fragment.requireArguments());
            this.popupHomeAction = args.getPopupHomeAction();
            this.file = args.getFile();
        }

        @Override
        public final ViewModel createViewModel(Application application) {
            // The Application argument is not used; the view model is built only from the stored
            // args.
            return new VideoPlayerViewModel(popupHomeAction, file);
        }
    }

}
