/*
 * Reacts to the completion of a Task on the vehicle profile screen: only a successful task whose
 * result is Boolean true triggers loadMakers, so a failed fetch or a false result leaves the
 * loaded list as it is.
 */
package vehiclenav;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.zennolia.projectx.ui.vehicle.VehicleProfileFragment;

/**
 * After the remote config fetch on the vehicle profile, the car maker list is loaded again, so a
 * newer CAR_MAKER_FILE is picked up.
 */
public final class TaskCompleteListener implements OnCompleteListener {
    public final VehicleProfileFragment fragment;

    public TaskCompleteListener(VehicleProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onComplete(Task task) {
        // isSuccessful is tested first because getResult throws on a failed task.
        if (task.isSuccessful() && Boolean.TRUE.equals(task.getResult())) {
            fragment.getViewModel().loadMakers();
        }
    }
}
