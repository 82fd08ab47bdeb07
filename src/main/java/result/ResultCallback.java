/*
 * Activity result handler that never reads the result object; it rechecks the Bluetooth adapter
 * through the fragment's view model instead.
 */
package result;

import androidx.activity.result.ActivityResultCallback;

import com.zennolia.projectx.ui.ghost_box.GhostBoxViewModel2;
import com.zennolia.projectx.ui.ghost_box.VirtualKeypadFragment;

/**
 * Activity-result callbacks. Kind 18 (virtual keypad): back from the system's "turn Bluetooth on"
 * request; if Bluetooth is still off the prompt is shown again.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final Object target;
    public final int kind;

    public ResultCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onActivityResult(Object result) {
        // target must be the VirtualKeypadFragment; any other object makes this cast throw
        // ClassCastException.
        VirtualKeypadFragment fragment = (VirtualKeypadFragment) target;
        GhostBoxViewModel2 viewModel = fragment.getViewModel();
        // The live adapter state is checked rather than the returned result, so the prompt keeps
        // coming back until Bluetooth is actually on.
        if (!viewModel.bleScanner.isEnabled()) {
            fragment.showBluetoothDialog();
        }
    }
}
