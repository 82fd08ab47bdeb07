/*
 * Reacts to changes in the system auto-rotate setting by either keeping or releasing a temporary
 * orientation lock held by OrientationLockController. It shares that controller's state with the
 * fragment callbacks and the sensor listener.
 */
package app.sensors;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;

public final class AutoRotateObserver extends ContentObserver {
    public final OrientationLockController controller;

    public AutoRotateObserver(OrientationLockController _controller, Handler handler) {
        super(handler);
        controller = _controller;
    }

    @Override
    public final void onChange(boolean selfChange) {
        final OrientationLockController self = controller;
        final Context context = self.activityRef.get();
        if (context == null)
            throw new IllegalStateException("Please check activity reference.");
        boolean aRotate = false;
        try {
            // A missing setting throws SettingNotFoundException, which is caught here and treated
            // as auto-rotate off.
            aRotate = (Settings.System.getInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION) == 1);
        } catch (Settings.SettingNotFoundException ignored) {
        }
        // With auto-rotate off the sensor is stopped, and an active landscape or portrait lock
        // (either id not -1) keeps its forced orientation; otherwise the fragment's or the default
        // orientation is applied again, which also clears both ids.
        if (!aRotate) {
            self.stopSensor();
            if (self.landscapeFragmentId != -1 || self.portraitFragmentId != -1)
                return;
        }
        OrientationLockController.applyRequestedOrientation(self);
    }
}
