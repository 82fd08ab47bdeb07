/*
 * Android logging helper that puts a bracketed context list in front of each message and sends it
 * to Log under one tag. The constructor builds the prefix and fixes level from Log.isLoggable.
 * debug and verbose check that stored level, while error, errorWithThrowable and warn log without
 * any check. All message text passes through formatMessage.
 */
package app.logging;

import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;

import java.util.Locale;

public final class TaggedLogger {
    public final int level;
    public final String messagePrefix;
    public final String tag;

    public TaggedLogger(String tag, String... context) {
        int length = context.length;
        String prefix;
        // With no context parts the prefix is empty; otherwise the parts are joined with commas,
        // so ("cam", "ble") becomes "[cam,ble] ".
        if (length == 0) {
            prefix = "";
        } else {
            StringBuilder builder = new StringBuilder();
            builder.append('[');
            for (int i = 0; i < length; i++) {
                String part = context[i];
                if (builder.length() > 1) {
                    builder.append(",");
                }
                builder.append(part);
            }
            prefix = builder.append("] ").toString();
        }
        this.messagePrefix = prefix;
        this.tag = tag;
        new GmsLogger(tag, null);
        // Lowest priority loggable for the tag; 8 when none is.
        int level = 2;
        // This probe runs only here, so a later change to the tag's log property is not seen by
        // this instance.
        while (level <= 7 && !Log.isLoggable(this.tag, level)) {
            level++;
        }
        this.level = level;
    }

    public final void debug(String format, Object... args) {
        if (this.level <= 3) {
            Log.d(this.tag, formatMessage(format, args));
        }
    }

    public final void error(String format, Object... args) {
        Log.e(this.tag, formatMessage(format, args));
    }

    public final void errorWithThrowable(String format, Exception throwable, Object... args) {
        Log.e(this.tag, formatMessage(format, args), throwable);
    }

    public final String formatMessage(String format, Object... args) {
        // Without args the format string is used as it stands, so a literal % needs no escaping;
        // Locale.US keeps number formatting the same on every device locale.
        if (args.length > 0) {
            format = String.format(Locale.US, format, args);
        }
        return this.messagePrefix.concat(format);
    }

    public final void verbose(String format, Object... args) {
        if (this.level <= 2) {
            Log.v(this.tag, formatMessage(format, args));
        }
    }

    public final void warn(String format, Object... args) {
        Log.w(this.tag, formatMessage(format, args));
    }
}
