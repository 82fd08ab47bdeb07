/*
 * Builds short toasts from string resources and wraps Android's Log under a fixed tag.
 */
package app.util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * Short toasts for the view models, and the tagged logger of the crash-report code.
 */
public final class Toasts {

    /**
     * The logger under the crash reporter's tag.
     */
    public static final Toasts instance = new Toasts("FirebaseCrashlytics");

    public final String tag;

    public Toasts(String tag) {
        this.tag = tag;
    }

    public static Toast make(Context context, int resId) {
        // The toast comes back unshown, so the caller must call show() on it. makeText, create and
        // makeToast below all delegate here, so the four methods behave identically.
        return Toast.makeText(context, resId, Toast.LENGTH_SHORT);
    }

    public static Toast makeText(Context context, int resId) {
        return make(context, resId);
    }

    public static Toast create(Context context, int resId) {
        return make(context, resId);
    }

    public static Toast makeToast(Context context, int resId) {
        return make(context, resId);
    }

    public final void debug(String message) {
        // Each level is checked with Log.isLoggable first, so a message is written only when the
        // tag is enabled at that level on the device.
        if (Log.isLoggable(this.tag, Log.DEBUG)) {
            Log.d(this.tag, message, null);
        }
    }

    public final void info(String message) {
        if (Log.isLoggable(this.tag, Log.INFO)) {
            Log.i(this.tag, message, null);
        }
    }

    public final void warn(String message, Throwable throwable) {
        if (Log.isLoggable(this.tag, Log.WARN)) {
            Log.w(this.tag, message, throwable);
        }
    }
}
