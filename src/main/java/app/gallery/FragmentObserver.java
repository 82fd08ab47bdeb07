/*
 * Observer that routes each emitted value by the mode fixed at construction. Modes 0, 2 and 4
 * submit the value as a list to a gallery or settings adapter. Mode 1 ignores the value and runs a
 * DispatchTask on the fragment's video view off the main thread. Mode 3 shows the value as a short
 * Snackbar, and any other mode executes it as a NavCommand on a ViewModelFragment. The target's
 * type must match the mode, since every branch casts it.
 */
package app.gallery;

import androidx.lifecycle.Observer;

import com.google.android.material.snackbar.Snackbar;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.wc_gallery.MediaGroupAdapter;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;
import com.zennolia.projectx.ui.wc_setting.WCSettingCategoryAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingItemAdapter;
import com.zennolia.projectx.ui.wc_setting.WCSettingListFragment;

import app.camera.task.DispatchTask;
import app.ui.NavCommand;
import app.ui.ViewModelFragment;

import java.util.List;

public final class FragmentObserver implements Observer {
    public final int mode;
    public final Object target;

    public FragmentObserver(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onChanged(Object data) {
        switch (mode) {
            case 0: {
                ((MediaGroupAdapter) target).submitList((List) data);
                break;
            }
            case 1: {
                WCVideoView view = ((WCGalleryVideoPlayerFragment) target).getBinding2().videoView;
                DispatchTask task = new DispatchTask(view, 0);
                // Completable.fromAction runs the task on RxJava's io scheduler. The returned
                // Disposable is not kept, so this work cannot be cancelled from here.
                io.reactivex.rxjava3.core.Completable.fromAction(task).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                break;

            }
            case 2: {
                ((WCSettingCategoryAdapter) target).submitList((List) data);
                break;
            }
            case 3: {
                WCSettingListFragment fragment = (WCSettingListFragment) target;
                String message = (String) data;
                // requireView throws IllegalStateException if the fragment has no view when the
                // message arrives.
                Snackbar.make(fragment.requireView(), message, Snackbar.LENGTH_SHORT).show();
                break;
            }
            case 4: {
                ((WCSettingItemAdapter) target).submitList((List) data);
                break;
            }
            default: {
                // The NavCommand decides what to do with the fragment, and the observer only hands
                // the fragment over.
                ViewModelFragment fragment = (ViewModelFragment) target;
                NavCommand command = (NavCommand) data;
                command.execute(fragment);
                break;
            }

        }


    }
}
