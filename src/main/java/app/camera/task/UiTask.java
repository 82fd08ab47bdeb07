/*
 * Runs one of nine deferred UI actions chosen by its type code: hiding a video placeholder,
 * leaving the startup screen, setting view model flags or showing recording toasts. Unlike the
 * other task classes here, an unknown code fails with an explicit error.
 */
package app.camera.task;

import app.util.Toasts;
import android.content.Intent;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;

import com.zennolia.projectx.R;
import com.zennolia.projectx.camera.WCVideoView;
import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.StartupActivity;
import com.zennolia.projectx.ui.ghost_box.ChildDeviceViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.IconPickerViewModel;
import com.zennolia.projectx.ui.ghost_box.add_step.NameStepViewModel;
import com.zennolia.projectx.ui.ghost_box.menu.MenuDimmerForKeypadViewModel;
import com.zennolia.projectx.ui.head_light.HeadLightViewModel2;
import com.zennolia.projectx.ui.rock_light.CameraViewModel;
import com.zennolia.projectx.ui.rock_light.ZalveVioViewModel2;


import io.reactivex.rxjava3.functions.Action;

public final class UiTask implements Action
{
    public final int type;
    public final Object target;

    /**
     * Arguments come in the order target, type.
     */
    public UiTask(Object target, int type)
    {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run()
    {
        int type = this.type;
        Object target = this.target;

        switch (type)
        {
            case 0:
            {
                View overlay = ((WCVideoView) target).placeholder;
                if (overlay != null)
                {
                    // INVISIBLE hides the placeholder but keeps its layout space; a view with no
                    // placeholder is left as is.
                    overlay.setVisibility(View.INVISIBLE);
                }
                return;
            }
            case 1:
            {
                StartupActivity activity = (StartupActivity) target;
                // MainActivity is started before finish(), so the startup screen is closed only
                // after the next screen is requested.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                return;
            }
            case 2:
                ((ChildDeviceViewModel) target).resetStarted.setValue(Boolean.TRUE);
                return;
            case 3:
                ((NameStepViewModel) target).loading.setValue(Boolean.FALSE);
                return;
            case 4:
                ((IconPickerViewModel) target).loading.setValue(Boolean.FALSE);
                return;
            case 5:
                ((MenuDimmerForKeypadViewModel) target).loading.setValue(Boolean.FALSE);
                return;
            case 6:
            {
                AndroidViewModel model = (HeadLightViewModel2) target;
                Toasts.make(model.getApplication(), R.string.msg_stop_recording).show();
                return;
            }
            case 7:
            {
                AndroidViewModel model = (CameraViewModel) target;
                Toasts.make(model.getApplication(), R.string.msg_start_recording).show();
                return;
            }
            case 8:
                ((ZalveVioViewModel2) target).loading.setValue(Boolean.FALSE);
                return;
            // Any code outside 0 to 8 throws IllegalStateException naming the code.
            default:
            {
                throw new IllegalStateException("unknown UiTask type " + type);
            }
        }
    }

}
