/*
 * Tracks touch gestures on a focused text field so that a tap, fling or scroll can drop its focus.
 * It also keeps a touching flag that KeyboardFocusListener reads to decide whether to hide the
 * soft keyboard. The gesture listener sets the flag on a down event and clears it when the gesture
 * resolves. The activity is held weakly so the helper does not keep it alive.
 */
package app.sensors;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import app.actionmenu.ConsumerAdapter;

import java.lang.ref.WeakReference;
import java.util.Objects;

public final class FocusTapHelper {
    public interface KeyboardHost {}

    public interface FocusListener extends View.OnFocusChangeListener {
    }

    public final WeakReference<Activity> activityRef;
    public GestureDetector gestureDetector;
    /**
     * True between onDown and the next tap, fling or scroll callback; KeyboardFocusListener reads
     * it.
     */
    public boolean touching;
    public final KeyboardHost keyboardHost;

    /**
     * The activity must be non-null; the host is stored as given and is later cast by
     * KeyboardFocusListener.
     */
    public FocusTapHelper(Activity activity, ConsumerAdapter _host) {
        activityRef = new WeakReference<>(Objects.requireNonNull(activity, "activity is null"));
        keyboardHost = _host;
    }

    public final class TapGestureListener extends GestureDetector.SimpleOnGestureListener {
        public final WeakReference<View> viewRef;

        public TapGestureListener(@NonNull View view) {
            viewRef = new WeakReference<>(view);
        }

        // Drops focus from the tracked view without letting it take focus again right away
        public final void refocusView() {
            final WeakReference<View> ref = viewRef;
            final View tgt = ref.get();
            // The reference is cleared before use, so each listener drops focus at most once;
            // later calls get null and do nothing.
            ref.clear();
            if (tgt != null && tgt.isFocused()) {
                tgt.setFocusableInTouchMode(false);
                tgt.clearFocus();
                tgt.setFocusableInTouchMode(true);
            }
        }

        @Override
        public final boolean onDown(@NonNull MotionEvent e) {
            touching = true;
            return false;
        }

        @Override
        public final boolean onSingleTapUp(@NonNull MotionEvent e) {
            touching = false;
            Activity activity = activityRef.get();
            if (activity != null) {
                View focus = activity.getCurrentFocus();
                // Focus is dropped only when the focused view is an EditText and is the view this
                // listener tracks; once the reference is cleared, equals(null) is false.
                if ((focus instanceof EditText) && focus.equals(viewRef.get()))
                    refocusView();
            }
            return true;
        }

        @Override
        public final boolean onSingleTapConfirmed(@NonNull MotionEvent e) {
            touching = false;
            return true;
        }

        /**
         * Fling and scroll drop focus from the tracked view whenever it is still focused, without
         * the EditText check that a tap makes.
         */
        @Override
        public final boolean onFling(MotionEvent e1, @NonNull MotionEvent e2, float vX, float vY) {
            touching = false;
            refocusView();
            return true;
        }

        @Override
        public final boolean onScroll(MotionEvent e1, @NonNull MotionEvent e2, float distX, float distY) {
            touching = false;
            refocusView();
            return true;
        }
    }
}
