/*
 * Base activity that wires three helpers into the activity lifecycle: an orientation lock
 * controller, a view scaler that resizes content views using the app-wide ScreenSize, and a focus
 * helper fed by touch events. onCreate must run first, because dispatchTouchEvent,
 * onSaveInstanceState and the start and stop hooks all dereference fields it assigns. onStart
 * registers an observer for the system auto-rotate setting, plus a sensor listener when the
 * controller has a landscape or portrait fragment id, and onStop unregisters them. Back presses
 * and new intents are first offered to the fragment tree through BaseFragment's static
 * dispatchers.
 */
package app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.actionmenu.ConsumerAdapter;
import app.backpress.BackPressMatcher;
import app.zalvevio.SwitchingCallback;
import app.sensors.AutoRotateObserver;
import app.sensors.FocusTapHelper;
import app.sensors.KeyboardFocusListener;
import app.sensors.OrientationFragmentCallbacks;
import app.sensors.OrientationLockController;
import app.sensors.OrientationSensorListener;
import app.sensors.ViewScaler;

import java.util.Objects;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Created in onCreate. It holds the default orientation, the fragment ids that decide whether
     * a sensor listener is needed, and the registered settings observer.
     */
    public OrientationLockController orientationHelper;
    /**
     * dispatchTouchEvent dereferences this without a null check, so it must be set in onCreate
     * before any touch arrives.
     */
    public FocusTapHelper focusClearer;
    /**
     * Null until onCreate, and the content-view overrides skip scaling while it is null, so
     * content set before super.onCreate stays unscaled.
     */
    public ViewScaler layoutFitter;

    /*===========================*
     |          ui               |
     *===========================*/

    @NonNull
    public final View getContentView() {
        // Looks up the framework content container that holds every view set through
        // setContentView or addContentView; setContentView(int) scales this whole container.
        View contentView = findViewById(android.R.id.content);
        if (contentView == null)
            throw new IllegalStateException("Activity " + this + " has no content view.");
        return contentView;
    }

    /*===========================*
     |      touch & back         |
     *===========================*/

    @Override
    public final boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        // The event goes through normal view dispatch first and its result is returned unchanged,
        // so the focus handling below never consumes or blocks a touch.
        boolean result = super.dispatchTouchEvent(ev);

        FocusTapHelper helper = focusClearer;
        Objects.requireNonNull(ev, "ev is null");
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // A cleared activity reference leaves currentFocus null, which skips the whole focus
            // branch.
            Activity activity = helper.activityRef.get();
            View currentFocus;
            if (activity != null) {
                currentFocus = activity.getCurrentFocus();
            } else {
                currentFocus = null;
            }
            if (currentFocus instanceof EditText) {
                EditText editText = (EditText) currentFocus;
                View.OnFocusChangeListener listener = editText.getOnFocusChangeListener();
                // Wrap the field's own focus listener unless it is wrapped already
                if (!(listener instanceof FocusTapHelper.FocusListener)) {
                    editText.setOnFocusChangeListener(new KeyboardFocusListener(helper, listener, editText));
                }
                // Raw event coordinates are compared with the field's on-screen box, edges
                // inclusive. For example, a field at (0, 100) sized 200x80 spans x 0..200 and y
                // 100..180, so a tap at raw (50, 300) is outside and arms the detector, while a
                // tap at (200, 180) still counts as inside.
                int[] location = {0, 0};
                currentFocus.getLocationOnScreen(location);
                int left = location[0];
                int top = location[1];
                // A touch outside the focused field arms a detector for that tap
                if (ev.getRawX() < left || ev.getRawX() > currentFocus.getWidth() + left
                        || ev.getRawY() < top || ev.getRawY() > currentFocus.getHeight() + top) {
                    // Each outside ACTION_DOWN replaces any earlier detector, so the tap listener
                    // is tied to whichever field was focused at that moment.
                    helper.gestureDetector = new GestureDetector(activity,
                            helper.new TapGestureListener(currentFocus));
                }
            }
        }
        // Every event of the gesture, not only the down, is fed to the armed detector. Once it
        // reports an event handled, the detector is dropped, so it fires at most once per armed
        // tap.
        GestureDetector detector = helper.gestureDetector;
        if (detector != null && detector.onTouchEvent(ev)) {
            helper.gestureDetector = null;
        }

        return result;
    }

    @Override
    public void onBackPressed() {
        // Fragments are asked depth-first, and the first whose consumesBackPress returns true
        // stops both the search and the default back handling.
        if (BaseFragment.dispatchBackPressed(getSupportFragmentManager(), new BackPressMatcher(11))) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A null intent still reaches super but is not forwarded to the fragments.
        if (intent == null) {
            return;
        }

        // Forwards the intent through every nested fragment manager.
        BaseFragment.dispatchNewIntent(getSupportFragmentManager(), new SwitchingCallback(intent, 18));
    }

    /*===========================*
     |      life cycle           |
     *===========================*/

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before the scaler and focus helper are made, so the restored default orientation is
        // in place before subclass code continues.
        initOrientationHelper(savedInstanceState);

        // Throws unless ScreenSize was set up beforehand (or the view is in edit mode), so no
        // activity can be created without that setup.
        ScreenSize s = ScreenSize.getInstance(this);
        layoutFitter = new ViewScaler(this, s.width, s.height, s.density);
        focusClearer = new FocusTapHelper(this, new ConsumerAdapter(this, 14));
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called on every start; the guard inside makes a second call without an onStop in between
        // a no-op.
        activateOrientationHelper();
    }

    @Override
    public void onStop() {
        // Undone here so the settings observer and sensor listener only live between onStart and
        // onStop.
        deactivateOrientationHelper();
        super.onStop();
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        // Stores the orientation captured at first creation, so a recreated activity restores it
        // instead of rereading the currently requested orientation, which may have changed since.
        outState.putInt(INIT_ORIENTATION_TAG, orientationHelper.defaultOrientation);
        super.onSaveInstanceState(outState);
    }

    /*===========================*
     |      orientation          |
     *===========================*/

    private void initOrientationHelper(@Nullable Bundle savedInstanceState) {
        orientationHelper = new OrientationLockController(this);
        FragmentActivity activity = orientationHelper.activityRef.get();
        if (activity == null) {
            throw new IllegalStateException("Please check activity reference.");
        }
        // A fresh start uses the orientation requested now, and a restore uses the saved value.
        // The sentinel is -2 because -1 is already ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED.
        // For example, a bundle saved without the key yields -2, which the next check turns back
        // into the requested orientation.
        int defaultOrientation = savedInstanceState == null ? activity.getRequestedOrientation()
                : savedInstanceState.getInt(INIT_ORIENTATION_TAG, UNSET_ORIENTATION);
        if (defaultOrientation == UNSET_ORIENTATION) {
            defaultOrientation = activity.getRequestedOrientation();
        }
        orientationHelper.defaultOrientation = defaultOrientation;


        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        orientationHelper.releaseFragments(fragmentManager);
        OrientationFragmentCallbacks callbacks = new OrientationFragmentCallbacks(orientationHelper);
        // Registered recursively, so nested child fragments also report their lifecycle to the
        // controller.
        fragmentManager.registerFragmentLifecycleCallbacks(callbacks, true);
    }

    private void activateOrientationHelper() {
        // A non-null observer means the helper is already active, which makes repeated onStart
        // calls harmless.
        if (orientationHelper.settingsObserver != null) {
            return;
        }
        FragmentActivity activity = orientationHelper.activityRef.get();
        if (activity == null) {
            throw new IllegalStateException("Please check activity reference.");
        }
        OrientationSensorListener orientationListener = null;

        // Bound to a main-looper handler, so setting changes are delivered on the UI thread.
        AutoRotateObserver observer = new AutoRotateObserver(orientationHelper,
                new Handler(Looper.getMainLooper()));

        // A sensor listener is built only when a landscape or portrait fragment id is set (-1
        // means none), and an existing listener is kept rather than duplicated.
        if (orientationHelper.landscapeFragmentId != -1
                || orientationHelper.portraitFragmentId != -1) {

            if (orientationHelper.orientationListener == null) {
                FragmentActivity listenerActivity = orientationHelper.activityRef.get();
                if (listenerActivity == null) {
                    throw new IllegalStateException("Please check activity reference.");
                }
                orientationListener = new OrientationSensorListener(orientationHelper, listenerActivity);
                orientationHelper.orientationListener = orientationListener;
                orientationListener.enable();
            }
        }

        // Stored before registration so deactivateOrientationHelper can find and unregister it.
        orientationHelper.settingsObserver = observer;

        // 注册内容观察者
        Uri uri = Settings.System.getUriFor(Settings.System.ACCELEROMETER_ROTATION);
        // Watches only the auto-rotate setting itself, not descendant URIs.
        activity.getContentResolver().registerContentObserver(uri, false, observer);
    }

    private void deactivateOrientationHelper() {
        FragmentActivity activity = orientationHelper.activityRef.get();
        if (activity == null) {
            throw new IllegalStateException("Please check activity reference.");
        }
        // Clearing the field before unregistering lets the next onStart build a fresh observer
        // instead of returning early.
        orientationHelper.stopSensor();
        AutoRotateObserver observer = orientationHelper.settingsObserver;
        orientationHelper.settingsObserver = null;
        if (observer != null) {
            // 注销内容观察者
            activity.getContentResolver().unregisterContentObserver(observer);
        }
    }

    /*===========================*
     |       layout fit          |
     *===========================*/

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Scales the whole content container rather than just the inflated layout, and is skipped
        // while layoutFitter is still null.
        if (layoutFitter != null)
            layoutFitter.scaleViewTree(getContentView());
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        // Only the view passed in is scaled, not other children already in the content container.
        if (layoutFitter != null)
            layoutFitter.scaleViewTree(view);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        if (layoutFitter != null)
            layoutFitter.scaleViewTree(view);
    }

    @Override
    public final void addContentView(View view, ViewGroup.LayoutParams params) {
        super.addContentView(view, params);
        if (layoutFitter != null)
            layoutFitter.scaleViewTree(view);
    }

    /*===========================*
     |      consts               |
     *===========================*/

    private static final String INIT_ORIENTATION_TAG = "INIT_ORIENTATION_TAG";
    public static final int DEFAULT_ARG = 0;
    // Marks a saved state without a stored orientation
    private static final int UNSET_ORIENTATION = -2;
}
