/*
 * Watches LiveData for the video player fragment and reacts in one of two ways, set by the kind
 * given at construction. One kind starts a DispatchRunnable on the video view on the RxJava io
 * scheduler whenever the value changes. The other shows a non-cancelable dialog when the device
 * state is disconnected, and does nothing for any other state.
 */
package app.gallery;

import android.content.Context;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.lifecycle.Observer;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.wc_gallery.WCGalleryVideoPlayerFragment;

import app.databinding.FragmentWcGalleryVideoPlayerBinding;
import app.camera.task.DispatchRunnable;
import app.sensors.ViewScaler;
import app.ui.ScreenSize;
import app.ui.common.ImmersiveDialogBuilder;
import app.ui.support.DialogClickListener;

public final class WcVideoObserver implements Observer {
    public final int kind;
    public final WCGalleryVideoPlayerFragment fragment;

    public WcVideoObserver(WCGalleryVideoPlayerFragment wCGalleryVideoPlayerFragment, int i) {
        this.kind = i;
        this.fragment = wCGalleryVideoPlayerFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.kind;
        WCGalleryVideoPlayerFragment wCGalleryVideoPlayerFragment = this.fragment;
        switch (i) {
            case 0:
                // The binding's video view is read at change time, so the current binding is used.
                WCVideoView wCVideoView = wCGalleryVideoPlayerFragment.getBinding2().videoView;
                // getClass() throws NullPointerException here if the video view is null, before
                // any work is scheduled.
                wCVideoView.getClass();
                // subscribeOn moves the action off the calling thread onto the io scheduler.
                // subscribe() is given no handlers, so nothing observes its completion.
                io.reactivex.rxjava3.core.Completable.fromAction(new DispatchRunnable(wCVideoView, 1)).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).subscribe();
                return;
            default:
                // An identity check against the enum constant. Every state other than disconnected
                // returns without showing anything.
                if (obj != DeviceState.STATE_DISCONNECTED) {
                    wCGalleryVideoPlayerFragment.getClass();
                    return;
                }
                Context context = wCGalleryVideoPlayerFragment.requireContext();
                // The dialog theme is resolved from the fragment's context, and that themed
                // context is then used to build the dialog.
                Context contextWrapper = new ContextThemeWrapper(context, ImmersiveDialogBuilder.resolveDialogTheme(context, ImmersiveDialogBuilder.resolveDialogTheme(context, 0)));
                LayoutInflater layoutInflater = (LayoutInflater) contextWrapper.getSystemService("layout_inflater");
                ScreenSize screenSize = ScreenSize.getInstance(contextWrapper);
                new ViewScaler(contextWrapper, screenSize.width, screenSize.height, screenSize.density);
                androidx.appcompat.app.AlertDialog.Builder builder = new ImmersiveDialogBuilder(contextWrapper);
                // With cancel turned off, back presses and outside taps cannot dismiss the dialog,
                // so the positive button is the only way out.
                builder.setCancelable(false);
                builder.setTitle(R.string.label_rock_light_disconnected);
                builder.setMessage(R.string.msg_rock_light_disconnected);
                // The button's label is read from the fragment's resources, and the click goes to
                // a DialogClickListener tied to this fragment.
                builder.setPositiveButton(wCGalleryVideoPlayerFragment.getString(R.string.label_confirm_upper), new DialogClickListener(wCGalleryVideoPlayerFragment, 7));
                builder.show();
                return;
        }
    }
}
