/*
 * Applies each lockable fragment's orientation when its view is created and keeps
 * OrientationLockController's temporary landscape and portrait locks tied to the right fragment.
 * Locks are keyed by the fragment's hashCode, so they are written to the saved state as boolean
 * flags. When the view is recreated, the flags bind the lock to the new instance's hashCode.
 * Pausing a fragment asks it to release its orientation, and destroying its view drops any lock
 * that belongs to it.
 */
package app.sensors;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public final class OrientationFragmentCallbacks extends FragmentManager.FragmentLifecycleCallbacks {
    public final OrientationLockController controller;

    public OrientationFragmentCallbacks(OrientationLockController _controller) {
        controller = _controller;
    }

    @Override
    public final void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
        // Only fragments that implement OrientationLockable take part; all four callbacks ignore
        // every other fragment.
        if (f instanceof OrientationLockController.OrientationLockable)
            ((OrientationLockController.OrientationLockable)f).releaseOrientation();
    }

    @Override
    public final void onFragmentSaveInstanceState(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Bundle outState) {
        if (f instanceof OrientationLockController.OrientationLockable) {
            final OrientationLockController self = controller;
            final int fId = f.hashCode();
            // Only one flag is written; landscape wins if the same fragment matched both ids.
            if (fId == self.landscapeFragmentId) {
                outState.putBoolean("TEMP_LANDSCAPE_TAG", true);
            } else if (fId == self.portraitFragmentId) {
                outState.putBoolean("TEMP_PORTRAIT_TAG", true);
            }
        }
    }

    @Override
    public final void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
        if (f instanceof OrientationLockController.OrientationLockable) {
            Integer orientation = ((OrientationLockController.OrientationLockable)f).getOrientationOverride();
            final OrientationLockController self = controller;
            final int fId = f.hashCode();
            // Restores a lock saved in onFragmentSaveInstanceState onto the new instance's hashCode.
            if (savedInstanceState != null) {
                if (savedInstanceState.getBoolean("TEMP_LANDSCAPE_TAG", false)) {
                    self.landscapeFragmentId = fId;
                } else if (savedInstanceState.getBoolean("TEMP_PORTRAIT_TAG", false)) {
                    self.portraitFragmentId = fId;
                }
            }
            // The fragment's own override, which may be null, is stored before a lock orientation
            // replaces it, so applyRequestedOrientation can return to it once the lock is
            // released.
            self.fragmentOrientation = orientation;
            // Example: after TEMP_LANDSCAPE_TAG is restored, fId equals landscapeFragmentId and
            // the activity is asked for SENSOR_LANDSCAPE even if the fragment's override is
            // portrait.
            if (fId == self.landscapeFragmentId)
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            else if (fId == self.portraitFragmentId)
                orientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT;
            else {
                // A fragment with no override and no lock falls back to the default orientation
                // and clears both locks; a fragment with its own override leaves the existing
                // locks as they are.
                if (orientation == null) {
                    orientation = self.defaultOrientation;
                    self.landscapeFragmentId = -1;
                    self.portraitFragmentId = -1;
                }
            }
            // Each newly applied orientation starts with no rotation pending, so the sensor
            // listener must detect a fresh turn before it can release the lock.
            self.rotationPending = false;
            final int requested = orientation;
            final Activity activity = self.activityRef.get();
            if (activity == null)
                throw new IllegalStateException("Please check activity reference.");
            // setRequestedOrientation is called only when the value differs, so no request is made
            // for the orientation already in place.
            if (activity.getRequestedOrientation() != requested)
                activity.setRequestedOrientation(requested);
        }
    }

    @Override
    public final void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
        if (f instanceof OrientationLockController.OrientationLockable) {
            final OrientationLockController self = controller;
            final int fId = f.hashCode();
            // The two ids are checked separately, and clearing a lock also clears the pending
            // rotation that belonged to it.
            if (fId == self.landscapeFragmentId) {
                self.landscapeFragmentId = -1;
                self.rotationPending = false;
            }
            if (fId == self.portraitFragmentId) {
                self.portraitFragmentId = -1;
                self.rotationPending = false;
            }
        }
    }
}
