package app.zalvevio;

import app.camera.task.CaptureMode;
import io.reactivex.rxjava3.functions.Action;
import app.util.Toasts;
import app.viewmodel.AppViewModel;

import com.zennolia.projectx.R;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;

/**
 * Runs when recording stops. It resets mediaType to PHOTO and shows the stop toast only when
 * showStopToast is set. kind 0 needs a CameraViewModel target and any other kind a
 * ZalveVioViewModel; a mismatched target throws ClassCastException.
 */
public final class RecordingStopRunnable implements Action {
  public final int kind;

  public final AppViewModel target;

  public final boolean showStopToast;

  public RecordingStopRunnable(AppViewModel target, boolean showStopToast, int kind) {
    this.kind = kind;
    this.target = target;
    this.showStopToast = showStopToast;
  }

  @Override
  public void run() {
    final CaptureMode captureMode = CaptureMode.PHOTO;
    final boolean showStopToast = this.showStopToast;
    switch (kind) {
      case 0:  {
        final CameraViewModel tmp = ((CameraViewModel) target);
        tmp.mediaType = captureMode;
        if(showStopToast) {Toasts.makeText(tmp.getApplication(), R.string.msg_stop_recording).show();}
        break;
      }
      default:  {
        final ZalveVioViewModel tmp = ((ZalveVioViewModel) target);
        tmp.mediaType = captureMode;
        if(showStopToast) {Toasts.makeText(tmp.getApplication(), R.string.msg_stop_recording).show();}
        break;
      }
    }
  }
}
