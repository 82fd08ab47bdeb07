/*
 * Carries out one of several small deferred actions, chosen by the type code given at
 * construction, on an untyped target and argument that run() casts to the types that code expects.
 * Type 0 is the dispose step that RecordingJob.start attaches to its save task. Type 1 applies a
 * notification map to a HisiliconCamera and then completes any request waiting on that event.
 * Types 2 to 4 write devices in a transaction or update ghost-box view models. Any other code
 * updates a HeadLightViewModel2.
 */
package app.camera.task;

import app.util.Toasts;
import app.color.TaskRunnable;
import app.dao.DeviceDao;
import app.model.DeviceInfo;
import app.model.LightState;
import io.reactivex.rxjava3.disposables.Disposable;
import errors.CameraException;
import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.hisilicon.HisiliconCamera;
import com.zennolia.projectx.model.DeviceState;
import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import connection.ConnectionManager;
import java.util.Iterator;
import java.util.Map;
import io.reactivex.rxjava3.core.CompletableEmitter;
import io.reactivex.rxjava3.functions.Action;

public final class ActionTask implements Action
{
    /**
     * Selects the branch in run(); target and argument must match the types that branch casts to,
     * or run() throws ClassCastException.
     */
    public final int type;
    public final Object target;
    public final Object argument;

    public ActionTask(int type, Object target, Object argument)
    {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() throws Exception
    {
        int type = this.type;
        Object arg = this.argument;
        Object target = this.target;

        switch (type)
        {
            // RecordingJob.start registers this branch through doOnDispose with the job's progress
            // timer as the argument. The timer stops before cancel() runs, so no progress tick
            // fires during cancellation.
            case 0:
            {
                RecordingJob job = (RecordingJob) target;
                Disposable sub = (Disposable) arg;
                sub.dispose();
                job.cancel();
                return;
            }
            case 1:
            {
                HisiliconCamera camera = (HisiliconCamera) target;
                Map map = (Map) arg;
                // The map must hold an "event" string; a missing key fails the whole action with
                // CameraException code 1 before any state changes.
                String event = (String) map.get("event");
                if (event == null)
                {
                    throw new CameraException(1, "parseNotifyReceive event not found");
                }
                // Applies the notified event to the camera state, then completes any request waiting for it
                switch (event)
                {
                    // Clears record, busy and connected in one step.
                    case "10700000":
                        camera.setRecordEnabled(false);
                        camera.setBusy(false);
                        camera.setConnected(false);
                        break;
                    case "10700006":
                        camera.setRecordEnabled(true);
                        break;
                    // Both of these event values only refresh the camera's current info.
                    case "11700001":
                    case "11700002":
                        camera.refreshCurrentInfo();
                        break;
                    case "1170000d":
                        camera.notifier.post(RecordEventType.START_EVENT);
                        camera.setConnected(true);
                        camera.refreshCurrentInfo();
                        break;
                    case "1170000e":
                        camera.setConnected(false);
                        camera.refreshCurrentInfo();
                        break;
                    default:
                    {
                        // Any event not listed above is read as a mode change and needs "mode" and
                        // "state" entries in the same map.
                        String mode = (String) map.get("mode");
                        if (mode == null)
                        {
                            throw new CameraException(1, "parseNotifyReceive mode not found");
                        }
                        // Reverse lookup in modeMap, which maps a CaptureMode to its mode string.
                        // The first entry whose value equals the received string wins; for example
                        // a mode string stored under PHOTO sets the state to PHOTO.
                        Iterator iterator = camera.modeMap.entrySet().iterator();
                        CaptureMode captureMode = null;
                        while (iterator.hasNext())
                        {
                            Map.Entry entry = (Map.Entry) iterator.next();
                            if (mode.equals(entry.getValue()))
                            {
                                captureMode = (CaptureMode) entry.getKey();
                                break;
                            }
                        }
                        if (captureMode == null)
                        {
                            throw new CameraException(1, "parseNotifyReceive mode not mapping");
                        }
                        // The capture mode is set before "state" is checked, so a map with a valid
                        // mode but no state still changes the mode and then throws.
                        camera.setState(captureMode);
                        String state = (String) map.get("state");
                        if (state == null)
                        {
                            throw new CameraException(1, "parseNotifyReceive state not found");
                        }
                        // Only the exact string "20" marks the camera busy. Any other value also
                        // resets battery to -1 and marks it disconnected.
                        boolean recording = state.equals("20");
                        camera.setBusy(recording);
                        if (!recording)
                        {
                            camera.setBatteryLevel(-1);
                            camera.setConnected(false);
                        }
                        break;
                    }
                }
                // The waiter is removed by the event string, so each waiter is completed at most
                // once. If any branch above throws, this is skipped and the waiter stays
                // registered.
                CompletableEmitter pending = (CompletableEmitter) camera.pendingCancels.remove(event);
                if (pending != null)
                {
                    pending.onComplete();
                }
                return;
            }
            case 2:
            {
                DeviceDao dao = (DeviceDao) target;
                DeviceInfo[] devices = (DeviceInfo[]) arg;
                // TaskRunnable type 9 runs inside the DAO's transaction with the same device
                // array, so its work is committed or rolled back as one unit.
                dao.runInTransaction(new TaskRunnable(9, dao, devices));
                return;
            }
            case 3:
                ((GhostBoxViewModel) target).onDeviceSelected((LightState) arg);
                return;
            case 4:
            {
                GhostBoxViewModel.GhostBoxConnectionListener listener = (GhostBoxViewModel.GhostBoxConnectionListener) target;
                ConnectionManager.ConnectionState state = (ConnectionManager.ConnectionState) arg;
                // The connection state is released before the view model is told the device is
                // connected.
                state.release();
                listener.this$0.deviceState.setValue(DeviceState.STATE_CONNECTED);
                return;
            }
            // Reached for type 5 and for every other code not matched above, including negative
            // ones.
            default:
            {
                HeadLightViewModel2 model = (HeadLightViewModel2) target;
                // The mode is stored before the toast, so code that reads captureMode after the
                // toast already sees the new value.
                model.captureMode = (CaptureMode) arg;
                Toasts.make(model.getApplication(), R.string.msg_start_recording).show();
            }
        }
    }

}
