/*
 * Runs one of four deferred actions chosen by its type code, on a target and argument cast inside
 * run(). The actions are: tear down a video view's playback state, fail a camera's pending request
 * with CameraException code 5, write devices in a DAO transaction, or remove a file from a
 * download view model's list.
 */
package app.camera.task;

import androidx.lifecycle.MutableLiveData;

import app.dao.DeviceDao;
import app.model.DeviceInfo;
import io.reactivex.rxjava3.disposables.Disposable;

import com.zennolia.projectx.camera.CameraDevice;
import com.zennolia.projectx.camera.WCFile;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.wc_gallery.WCFileDownloadViewModel;

import errors.CameraException;

import app.auth.callback.TaskCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import io.reactivex.rxjava3.core.CompletableEmitter;

import app.color.TaskRunnable;

import io.reactivex.rxjava3.functions.Action;

public final class CameraTask implements Action
{
    public final int type;
    public final Object target;
    public final Object argument;

    public CameraTask(int type, Object target, Object argument)
    {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run()
    {
        int type = this.type;
        Object arg = this.argument;
        Object target = this.target;

        switch (type)
        {
            // Holding the view's lock keeps this reset from interleaving with PrepareCallback,
            // ProgressTask and DispatchTask type 0, which read prepared under the same lock.
            case 0:
            {
                WCVideoView view = (WCVideoView) target;
                Disposable sub = (Disposable) arg;
                synchronized (view)
                {
                    view.prepared = false;
                    // Drops any action queued by ScheduleRunTask, so a prepare that was waiting
                    // will not run after this reset.
                    view.pendingAction.getAndSet(null);
                    // refreshViews is posted to the view's message queue instead of being called
                    // here, so it runs later on the UI thread.
                    view.post(view::refreshViews);
                    // The subscription argument is optional; a null one skips disposal but still
                    // resets the view.
                    if (sub != null)
                    {
                        sub.dispose();
                    }
                    return;
                }
            }
            case 1:
            {
                CameraDevice camera = (CameraDevice) target;
                String message = (String) arg;
                // With no listener set there is nobody to notify, and the error is dropped.
                if (camera.listener != null)
                {
                    // A null message falls back to the code-only constructor, so the error always
                    // carries code 5.
                    CameraException error = message != null ? new CameraException(5, message) : new CameraException(5);
                    ((io.reactivex.rxjava3.core.SingleEmitter) ((TaskCallback) camera.listener).target).onError(error);
                }
                return;
            }
            case 2:
            {
                DeviceDao dao = (DeviceDao) target;
                DeviceInfo[] devices = (DeviceInfo[]) arg;
                // Same transactional write as ActionTask type 2.
                dao.runInTransaction(new TaskRunnable(9, dao, devices));
                return;
            }
            // Reached for type 3 and every other unmatched code.
            default:
            {
                WCFileDownloadViewModel model = (WCFileDownloadViewModel) target;
                WCFile file = (WCFile) arg;
                MutableLiveData files = model.files;
                List value = (List) files.getValue();
                // Throws NullPointerException if the file list LiveData has never been given a
                // value.
                Objects.requireNonNull(value);
                // A new list is built instead of editing the current one, so observers get a new
                // instance, and the old list held by observers is left unchanged.
                ArrayList list = new ArrayList<>((Collection) value);
                list.remove(file);
                // setValue must run on the main thread. remove drops only the first element equal
                // to the file, and does nothing if the file is absent.
                files.setValue(list);
                // 100 is posted after the list update, so observers of the delete progress see
                // completion only once the file is already gone from the list.
                Integer progress = 100;
                model.deleteProgressEvent.post(progress);
            }
        }
    }

}
