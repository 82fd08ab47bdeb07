/*
 * Holds the shared state for temporarily forcing landscape or portrait on a FragmentActivity, and
 * for releasing that lock once the device is physically turned to match.
 * OrientationFragmentCallbacks sets the locks by fragment hashCode. OrientationSensorListener
 * feeds in angles and posts delayed checks to the handler, and AutoRotateObserver reacts to the
 * system auto-rotate setting. Each release goes through stopSensor and applyRequestedOrientation,
 * which clear both locks and restore the fragment's or the default orientation.
 */
package app.sensors;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.OrientationEventListener;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class OrientationLockController {
    public interface OrientationLockable {
        Integer getOrientationOverride();
        void releaseOrientation();
    }

    /**
     * Tolerances are in degrees: a turn to within 10 degrees of the target schedules a release
     * check, while within 30 degrees only marks a rotation as pending.
     */
    static final int LANDSCAPE_STOP_TOLERANCE = 10;
    static final int LANDSCAPE_START_TOLERANCE = 30;

    /**
     * Delay before the handler reads lastSensorAngle again, so passing briefly through the target
     * angle does not release the lock.
     */
    static final int DELAY_MS = 300;
    static final int MSG_CHECK_STOP_LANDSCAPE = 0;
    static final int MSG_CHECK_STOP_PORTRAIT = 1;

    public final WeakReference<FragmentActivity> activityRef;
    public AutoRotateObserver settingsObserver;
    public OrientationSensorListener orientationListener;

    /**
     * Each id holds a fragment hashCode, or -1 when no lock of that kind is active.
     */
    public int landscapeFragmentId = -1;
    public int portraitFragmentId = -1;
    /**
     * Latest angle from the sensor listener; it starts at -1, which matches neither
     * isNearLandscape nor isNearPortrait.
     */
    public int lastSensorAngle = -1;
    public boolean rotationPending = false;
    public int defaultOrientation;
    public Integer fragmentOrientation;

    // Re-checks the last sensor angle after a delay before releasing the forced orientation
    public final Handler handler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_CHECK_STOP_LANDSCAPE -> {
                    // Drops any further copies of this message queued by later sensor readings, so
                    // one burst of readings leads to a single check.
                    removeMessages(MSG_CHECK_STOP_LANDSCAPE);
                    // Releases only if the angle seen after the delay is still within 10 degrees
                    // of landscape; otherwise the lock stays and the sensor keeps running.
                    if (!isNearLandscape(OrientationLockController.this, lastSensorAngle, LANDSCAPE_STOP_TOLERANCE))
                        return;
                }
                case MSG_CHECK_STOP_PORTRAIT -> {
                    removeMessages(MSG_CHECK_STOP_PORTRAIT);
                    if (!isNearPortrait(OrientationLockController.this, lastSensorAngle, LANDSCAPE_STOP_TOLERANCE))
                        return;
                }
                default -> {
                    return;
                }
            }
            stopSensor();
            applyRequestedOrientation(OrientationLockController.this);
        }
    };

    public OrientationLockController(FragmentActivity activity) {
        activityRef = new WeakReference<>(Objects.requireNonNull(activity, "activity is null"));
    }

    public static boolean isNearLandscape(OrientationLockController controller, int angle, int tolerance) {
        // Example with tolerance 10: 85 and 275 are near landscape (the ranges are 80 to 100 and
        // 260 to 280), while 70 is not.
        return ((angle >= 90 - tolerance && angle <= 90 + tolerance) || (angle >= 270 - tolerance && angle <= 270 + tolerance));
    }

    public static boolean isNearPortrait(OrientationLockController controller, int angle, int tolerance) {
        // Example with tolerance 10: 5, 355 and 185 are near portrait, since the ranges are 0 to
        // 10, 350 and up, and 170 to 190; -1 falls in none of them.
        return ((angle >= 0 && angle <= tolerance) || (angle >= 360 - tolerance) || (angle >= 180 - tolerance && angle <= 180 + tolerance));
    }

    /**
     * Queued checks are removed first so that none can release the lock again after the sensor
     * stops; the field is nulled before disabling so later calls find no listener.
     */
    public final void stopSensor() {
        handler.removeMessages(MSG_CHECK_STOP_LANDSCAPE);
        handler.removeMessages(MSG_CHECK_STOP_PORTRAIT);
        OrientationEventListener oListener = orientationListener;
        orientationListener = null;
        if (oListener != null)
            oListener.disable();
    }

    /**
     * Throws IllegalStateException if the activity has been collected, after the locks have
     * already been cleared.
     */
    public static void applyRequestedOrientation(OrientationLockController self) {
        self.landscapeFragmentId = -1;
        self.portraitFragmentId = -1;
        self.rotationPending = false;
        Integer orientation = self.fragmentOrientation;
        if (orientation == null)
            orientation = self.defaultOrientation;
        final Activity activity = self.activityRef.get();
        if (activity == null)
            throw new IllegalStateException("Please check activity reference.");
        if (activity.getRequestedOrientation() != orientation)
            activity.setRequestedOrientation(orientation);
    }

    /**
     * Walks the whole fragment tree depth-first, including nested child managers, and asks every
     * lockable fragment to release its orientation.
     */
    public final void releaseFragments(FragmentManager fm) {
        for (Fragment fr : fm.getFragments()) {
            if (fr instanceof OrientationLockable)
                ((OrientationLockable)fr).releaseOrientation();
            releaseFragments(fr.getChildFragmentManager());
        }
    }
}
