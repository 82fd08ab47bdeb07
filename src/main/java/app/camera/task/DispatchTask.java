/*
 * Executes one of twelve deferred actions chosen by its type code on a single untyped target. The
 * actions are starting video playback, taking an Icatch camera photo with precondition checks, and
 * mostly clearing loading flags or showing recording toasts on view models.
 */
package app.camera.task;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.icatch.IcatchCamera;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.ProgramStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuButtonNumberViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.PresetDetailViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel;
import com.zennolia.projectx.ui.home.DeviceListViewModel;
import com.zennolia.projectx.ui.home.ScanViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel;
import com.zennolia.projectx.ui.rock_light.add_step.ZalveVioSelectIconViewModel;
import com.zennolia.projectx.ui.vehicle.SelectVehicleViewModel;

import errors.CameraException;

import app.util.Toasts;

import actions.ActionType;

import io.reactivex.rxjava3.functions.Action;

public final class DispatchTask implements Action
{
    public final int type;
    public final Object target;

    /**
     * Arguments come in the order target, type, the reverse of the order of the fields.
     */
    public DispatchTask(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() throws Exception
    {
        int type = this.type;
        Object target = this.target;

        switch (type)
        {
            // Resumes playback only when PrepareCallback has marked the view prepared and a player
            // exists; otherwise it does nothing.
            case 0:
            {
                WCVideoView view = (WCVideoView) target;
                // Uses the same lock as ProgressTask and CameraTask type 0, so prepared and player
                // cannot change between the check and play().
                synchronized (view)
                {
                    if (view.prepared && view.player != null)
                    {
                        view.refreshViews();
                        view.player.play();
                    }
                    return;
                }
            }
            case 1:
            {
                IcatchCamera camera = (IcatchCamera) target;
                // The connection check comes first, so a disconnected camera fails there before
                // any LiveData is read.
                camera.ensureConnected();
                // getValueBlocking reads the current LiveData value; recording must be enabled, or
                // the call fails with code 4.
                if (!(Boolean) CameraDevice.getValueBlocking(camera.recordEnabled))
                {
                    throw new CameraException(4);
                }
                // Only PHOTO passes. For example, a camera in VIDEO fails with code 6 and the
                // message "VIDEO mode cannot requestTakePhoto".
                CaptureMode mode = (CaptureMode) CameraDevice.getValueBlocking(camera.state);
                if (!mode.equals(CaptureMode.PHOTO))
                {
                    throw new CameraException(6, mode + " mode cannot requestTakePhoto");
                }
                // A false return from the camera control is turned into CameraException code 1, so
                // the caller only sees success when the capture was accepted.
                if (!camera.control.capturePhoto())
                {
                    throw new CameraException(1, "capturePhoto: false");
                }
                return;
            }
            case 2:
            {
                ChildDeviceViewModel model = (ChildDeviceViewModel) target;
                MutableLiveData<Boolean> finished = model.resetFinished;
                // The field is set before the LiveData, so observers that read switchOn
                // already see true.
                model.switchOn = true;
                finished.setValue(Boolean.TRUE);
                return;
            }
            // Types 3, 4, 5, 10 and the default all end a loading state by setting their view
            // model's flag to FALSE.
            case 3:
                ((ProgramStepViewModel) target).loading.setValue(Boolean.FALSE);
                return;
            case 4:
                ((MenuButtonNumberViewModel) target).loading.setValue(Boolean.FALSE);
                return;
            case 5:
                ((PresetDetailViewModel) target).loading.setValue(Boolean.FALSE);
                return;
            case 6:
            {
                AndroidViewModel model = (HeadLightViewModel) target;
                Toasts.make(model.getApplication(), R.string.msg_start_recording).show();
                return;
            }
            // Types 7 and 8 make the same call, once with a DeviceListViewModel and once with a
            // ScanViewModel, together with ActionType.current().
            case 7:
            {
                DeviceListViewModel model = (DeviceListViewModel) target;
                androidx.activity.b0_2.a(model, ActionType.current());
                return;
            }
            case 8:
            {
                ScanViewModel model = (ScanViewModel) target;
                androidx.activity.b0_2.a(model, ActionType.current());
                return;
            }
            case 9:
            {
                AndroidViewModel model = (ZalveVioViewModel) target;
                Toasts.make(model.getApplication(), R.string.msg_event_recording).show();
                return;
            }
            case 10:
                ((ZalveVioSelectIconViewModel) target).isLoading.setValue(Boolean.FALSE);
                return;
            // Catches type 11 and any other unmatched code, so a wrong code fails with
            // ClassCastException, not a clear error.
            default:
                ((SelectVehicleViewModel) target).loading.setValue(Boolean.FALSE);
        }
    }

}
