/*
 * Feeds device angle readings into OrientationLockController and decides when an active lock
 * should be checked for release. Each reading is stored first. Then, depending on whether a
 * landscape or portrait lock is active, the listener marks a rotation as pending and posts delayed
 * check messages to the controller's handler, which reads the stored angle again before releasing.
 * When both ids are set, the landscape lock is handled and the portrait lock is not.
 */
package app.sensors;

import android.view.OrientationEventListener;

import androidx.fragment.app.FragmentActivity;

public final class OrientationSensorListener extends OrientationEventListener {
    public final OrientationLockController controller;

    public OrientationSensorListener(OrientationLockController _controller, FragmentActivity activity) {
        super(activity);
        controller = _controller;
    }

    @Override
    public final void onOrientationChanged(int orientation) {
        final OrientationLockController self = controller;
        // The angle is stored before any check, so a delayed handler message always sees the
        // newest reading.
        self.lastSensorAngle = orientation;
        if (self.landscapeFragmentId != -1) {
            // Once a rotation is pending, a reading near either landscape or portrait posts the
            // matching check, so settling in either orientation can end the lock.
            if (self.rotationPending) {
                if (OrientationLockController.isNearLandscape(self, orientation, OrientationLockController.LANDSCAPE_STOP_TOLERANCE))
                    self.handler.sendEmptyMessageDelayed(OrientationLockController.MSG_CHECK_STOP_LANDSCAPE,
                            OrientationLockController.DELAY_MS);
                else if (OrientationLockController.isNearPortrait(self, orientation, OrientationLockController.LANDSCAPE_STOP_TOLERANCE))
                    self.handler.sendEmptyMessageDelayed(OrientationLockController.MSG_CHECK_STOP_PORTRAIT,
                            OrientationLockController.DELAY_MS);
            } else {
                // Example: at 85 degrees (within 10 of 90) the rotation becomes pending and a
                // landscape check is posted; at 65 (within 30 but not 10) it only becomes pending,
                // and a later reading near 90 posts the check through the branch above.
                if (OrientationLockController.isNearLandscape(self, orientation, OrientationLockController.LANDSCAPE_STOP_TOLERANCE)) {
                    self.rotationPending = true;
                    self.handler.sendEmptyMessageDelayed(OrientationLockController.MSG_CHECK_STOP_LANDSCAPE,
                            OrientationLockController.DELAY_MS);
                } else if (OrientationLockController.isNearLandscape(self, orientation, OrientationLockController.LANDSCAPE_START_TOLERANCE))
                    self.rotationPending = true;
            }
        } else if (self.portraitFragmentId != -1) {
            // Mirrors the landscape case with the portrait ranges 0 to 10, 350 and up, and 170 to
            // 190, widened to 30 degrees for the pending-only step.
            if (self.rotationPending) {
                if (OrientationLockController.isNearPortrait(self, orientation, OrientationLockController.LANDSCAPE_STOP_TOLERANCE)) {
                    self.handler.sendEmptyMessageDelayed(OrientationLockController.MSG_CHECK_STOP_PORTRAIT,
                            OrientationLockController.DELAY_MS);
                } else if (OrientationLockController.isNearLandscape(self, orientation, OrientationLockController.LANDSCAPE_STOP_TOLERANCE))
                    self.handler.sendEmptyMessageDelayed(OrientationLockController.MSG_CHECK_STOP_LANDSCAPE,
                            OrientationLockController.DELAY_MS);
            } else {
                if (OrientationLockController.isNearPortrait(self, orientation, OrientationLockController.LANDSCAPE_STOP_TOLERANCE)) {
                    self.rotationPending = true;
                    self.handler.sendEmptyMessageDelayed(OrientationLockController.MSG_CHECK_STOP_PORTRAIT,
                            OrientationLockController.DELAY_MS);
                } else if (OrientationLockController.isNearPortrait(self, orientation, OrientationLockController.LANDSCAPE_START_TOLERANCE))
                    self.rotationPending = true;
            }
        }
    }
}
