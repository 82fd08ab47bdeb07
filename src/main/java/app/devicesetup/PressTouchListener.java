/*
 * Sets the holder's adapter.locked flag while a finger is down on the view and clears it on
 * release or cancel.
 */
package app.devicesetup;

import android.view.MotionEvent;
import android.view.View;

import com.zennolia.projectx.ui.home.HomeDeviceAdapter;

public final class PressTouchListener implements View.OnTouchListener {

    public final HomeDeviceAdapter.DeviceViewHolder owner;

    public PressTouchListener(HomeDeviceAdapter.DeviceViewHolder deviceViewHolder) {
        owner = deviceViewHolder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent evt) {
        owner.getClass();
        switch (evt.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.adapter.locked = true;
                break;
            // CANCEL is handled the same as UP, so the flag is not left set when another view
            // takes over the gesture.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                owner.adapter.locked = false;
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so click handling and other listeners still
        // receive it.
        return false;
    }
}
