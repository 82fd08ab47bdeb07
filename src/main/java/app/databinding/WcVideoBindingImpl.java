/*
 * Binds the gallery video player screen to a VideoPlayerViewModel. The thumbnail shows a play or
 * stop icon and toggles playback on click, the seek bar tracks position and duration, the title
 * shows the position text, and a progress bar follows buffering. Five LiveData fields are
 * registered under local ids 0 to 4. A change to any of them reaches E, which sets its dirty bit,
 * and executeBindings then re-reads only the values whose bits are set. Touch and click callbacks
 * write back to the view model and post play, pause and seek events.
 */
package app.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.callback.ClickListener;
import callback.ProgressChangeListener;
import callback.SeekStopListener;
import com.jeremyliao.liveeventbus.core.Observable;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.wc_gallery.VideoPlayerViewModel;
import com.zennolia.projectx.widget.LineSeekBar;

import java.util.Objects;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.appcompat.content.res.AppCompatResources;

public final class WcVideoBindingImpl extends FragmentWcGalleryVideoPlayerBinding implements ProgressChangeListener.Listener, SeekStopListener.Listener, ClickListener.Listener {

    /**
     * Maps R.id.player to binding index 5, where the constructor picks up the WCVideoView. The
     * static block fills it once, before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Writes the seek bar position back into viewModel.progress
    public final InverseBindingListener progressListener = new InverseBindingListener() {
        @Override
        public final void onChange() {
            int progress = seekBar.getProgress();
            VideoPlayerViewModel model = viewModel;
            // If there is no view model, or its position LiveData is null, the user's drag is not
            // recorded.
            if (model != null) {
                MutableLiveData<Integer> viewModelProgress = model.position;
                if (viewModelProgress != null) {
                    viewModelProgress.setValue(progress);
                }
            }
        }
    };

    // dirty flag bits: 0x1 progress, 0x2 title, 0x4 max, 0x8 loading, 0x10 playing, 0x20 viewModel, 0x40 listeners
    public long mDirtyFlags = -1L;
    public final TextView titleText;
    public final ProgressBar progressBar;
    public final ProgressChangeListener seekListener;
    public final SeekStopListener toggleListener;
    public final ClickListener clickListener;

    static {
        sViewsWithIds.put(R.id.player, 5);
    }

    public WcVideoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.D(root, 6, sViewsWithIds));
    }

    private WcVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 0 is the root ConstraintLayout, and indexes 1 to 4 are the thumbnail, seek bar,
        // title and progress bar. The thumbnail, seek bar and player are handed to the superclass,
        // which declares those fields.
        super(bindingComponent, root, (ImageView) bindings[1], (LineSeekBar) bindings[2], (WCVideoView) bindings[5]);
        this.thumbnail.setTag(null);
        this.seekBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.progressBar = (ProgressBar) bindings[4];
        this.progressBar.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // listeners
        this.seekListener = new ProgressChangeListener(this, 2);
        this.toggleListener = new SeekStopListener(this, 3);
        this.clickListener = new ClickListener(this, 1);
        synchronized (this) {
            // This overrides the all-ones start with only the listener bit 0x40. Every value mask
            // in executeBindings includes 0x40, so the first pass registers all five LiveData,
            // reads them and installs the listeners.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean E(Object object, int localFieldId, int fieldId) {
        boolean objectInvalidated = false;
        // localFieldId matches the index given to updateLiveDataRegistration: 0 is position, 1
        // positionText, 2 duration, 3 buffering and 4 playing. Only fieldId 0 marks a bit, and the
        // return value reports whether anything was invalidated.
        switch (localFieldId) {
            case 0: {
                if (fieldId == 0) {
                    synchronized(this) {
                        mDirtyFlags |= 0x1L;
                        objectInvalidated = true;
                    }
                }
                return objectInvalidated;
            }
            case 1:
                return onChangeTitle(fieldId);
            case 2:
                return onChangeMax(fieldId);
            case 3:
                return onChangeLoading(fieldId);
            case 4:
                return onChangePlaying(fieldId);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet;
        // Only id 9 is accepted. The 0x20 bit is in every value mask, so after a new view model is
        // set, the next pass re-registers all five LiveData on it and re-reads them.
        if (9 == variableId) {
            this.viewModel = (VideoPlayerViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(9);
            requestRebind();
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeLoading(int fieldId) {
        // Like the other onChange helpers, this sets its bit only for fieldId 0 and returns from
        // inside the lock.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangePlaying(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeMax(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }

    public final boolean onChangeTitle(int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void _internalCallbackOnStopTrackingTouch(int sourceId, LineSeekBar seekBar) {
        VideoPlayerViewModel model = viewModel;
        if (model != null) {
            // This throws NullPointerException if position holds no value yet.
            Integer value = model.position.getValue();
            Objects.requireNonNull(value);
            // progress is in seconds, the seek event takes milliseconds
            Long position = value.longValue() * 1000L;
            // Example: a position of 12 posts 12000 to seekEvent. The seek is posted first, then
            // playing is set true and playEvent is posted.
            model.seekEvent.post(position);
            model.playing.setValue(Boolean.TRUE);
            model.playEvent.post(null);
        }
    }

    @Override
    public final void _internalCallbackOnStartTrackingTouch(int sourceId, LineSeekBar seekBar) {
        VideoPlayerViewModel model = viewModel;
        if (model != null) {
            // Starting a drag sets playing false and posts a pause; stopping the drag posts the
            // seek and resumes playback.
            model.playing.setValue(Boolean.FALSE);
            model.pauseEvent.post(null);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        VideoPlayerViewModel model = viewModel;
        if (model != null) {
            MutableLiveData<Boolean> playing = model.playing;
            Boolean value = playing.getValue();
            // This throws if playing has never been given a value, so the view model must set it
            // before the first click.
            Objects.requireNonNull(value);
            Observable<Void> event;
            // Flips the state and posts the matching event: true becomes false with a pause, and
            // false becomes true with a play. The change to playing then sets dirty bit 0x10,
            // which swaps the thumbnail icon.
            if (value) {
                playing.setValue(Boolean.FALSE);
                event = model.pauseEvent;
            } else {
                playing.setValue(Boolean.TRUE);
                event = model.playEvent;
            }
            event.post(null);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The bits are copied and cleared under the lock, so changes arriving while views update
        // set fresh bits for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VideoPlayerViewModel model = viewModel;
        Integer viewModelProgress;
        int viewModelMax;
        Drawable playDrawable;
        boolean viewModelLoading;
        boolean seekEnabled;
        String viewModelTitle;

        // 0x7f covers every documented bit. Each value block below runs for its own bit or for
        // 0x20 or 0x40; for example, dirty 0x4 runs only the duration block.
        if ((dirtyFlags & 0x7fL) != 0L) {
            if ((dirtyFlags & 0x61L) != 0L) {
                LiveData<Integer> progress = model != null ? model.position : null;
                // Registering under local id 0 routes later position changes to E case 0. Passing
                // a null LiveData clears the registration.
                updateLiveDataRegistration(0, progress);
                viewModelProgress = progress != null ? progress.getValue() : null;
            } else {
                viewModelProgress = null;
            }
            if ((dirtyFlags & 0x62L) != 0L) {
                LiveData<String> title = model != null ? model.positionText : null;
                updateLiveDataRegistration(1, title);
                viewModelTitle = title != null ? title.getValue() : null;
            } else {
                viewModelTitle = null;
            }
            if ((dirtyFlags & 0x64L) != 0L) {
                LiveData<Integer> max = model != null ? model.duration : null;
                updateLiveDataRegistration(2, max);
                // safeUnbox turns a missing duration into 0, which also disables seeking. Example:
                // a duration of 95 gives max 95 and an enabled seek bar, while null gives max 0
                // and a disabled one.
                viewModelMax = ViewDataBinding.safeUnbox(max != null ? max.getValue() : null);
                seekEnabled = viewModelMax != 0;
            } else {
                viewModelMax = 0;
                seekEnabled = false;
            }
            if ((dirtyFlags & 0x68L) != 0L) {
                LiveData<Boolean> loading = model != null ? model.buffering : null;
                updateLiveDataRegistration(3, loading);
                viewModelLoading = ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
            } else {
                viewModelLoading = false;
            }
            long playingFlags = dirtyFlags & 0x70L;
            if (playingFlags != 0L) {
                LiveData<Boolean> playing = model != null ? model.playing : null;
                updateLiveDataRegistration(4, playing);
                boolean viewModelPlaying = ViewDataBinding.safeUnbox(playing != null ? playing.getValue() : null);
                if (playingFlags != 0L) {
                    dirtyFlags |= viewModelPlaying ? 0x100L : 0x80L;
                }
                Context context;
                int drawableId;
                // Playing shows ic_stop_video and otherwise ic_play_video, both loaded with the
                // thumbnail's context.
                if (viewModelPlaying) {
                    context = thumbnail.getContext();
                    drawableId = R.drawable.ic_stop_video;
                } else {
                    context = thumbnail.getContext();
                    drawableId = R.drawable.ic_play_video;
                }
                playDrawable = AppCompatResources.getDrawable(context, drawableId);
            } else {
                playDrawable = null;
            }
        } else {
            playDrawable = null;
            viewModelProgress = null;
            viewModelTitle = null;
            seekEnabled = false;
            viewModelMax = 0;
            viewModelLoading = false;
        }
        // Listeners are attached only on the 0x40 pass, which only the constructor sets, so they
        // survive view model changes. The callbacks read viewModel at call time and so act on the
        // current one.
        if ((dirtyFlags & 0x40L) != 0L) {
            this.thumbnail.setOnClickListener(clickListener);
            LineSeekBarBindingAdapters.bindListener(this.seekBar, this.seekListener, this.toggleListener, null, progressListener);
        }
        if ((dirtyFlags & 0x70L) != 0L) {
            BindingAdapters.setImage(this.thumbnail, playDrawable, null);
        }
        // setEnabled and setMax share the duration mask, so the seek bar's enabled state and its
        // range always change together.
        if ((dirtyFlags & 0x64L) != 0L) {
            BindingAdapters.setEnabled(this.seekBar, seekEnabled);
            this.seekBar.setMax(viewModelMax);
        }
        if ((dirtyFlags & 0x61L) != 0L) {
            LineSeekBarBindingAdapters.bindProgress(this.seekBar, viewModelProgress);
        }
        if ((dirtyFlags & 0x62L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, viewModelTitle);
        }
        // The progress bar follows buffering. With no view model or no value, it receives false
        // from safeUnbox.
        if ((dirtyFlags & 0x68L) != 0L) {
            BindingAdapters.setVisible(this.progressBar, viewModelLoading);
        }
    }
}
