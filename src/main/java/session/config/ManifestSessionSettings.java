/*
 * Reads session settings from the app's manifest meta-data once, in the constructor, and answers
 * each getter from that Bundle. Each getter returns null when its key is absent, so callers can
 * tell an unset value from a set one.
 */
package session.config;

import android.content.Context;
import android.os.Bundle;

import app.model2.Checks;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import time.Duration;
import kotlin.time.DurationUnit;

public final class ManifestSessionSettings implements SessionSettings {
    public final Bundle metaData;

    public ManifestSessionSettings(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // A missing meta-data Bundle becomes Bundle.EMPTY, so the getters never need a null
            // check.
            this.metaData = metaData == null ? Bundle.EMPTY : metaData;
        } catch (Throwable throwable) {
            // A failure from getApplicationInfo leaves the constructor unchanged and unwrapped.
            throw rethrow(throwable);
        }
    }

    @Override
    public final Double getSessionSamplingRate() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sampling_rate")) {
            // containsKey checks presence only. A value stored under another type gives
            // getDouble's default of 0.0.
            return Double.valueOf(bundle.getDouble("firebase_sessions_sampling_rate"));
        }
        return null;
    }

    @Override
    public final Duration getSessionRestartTimeout() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_sessions_restart_timeout")) {
            // The stored integer counts seconds, so a value of 1800 becomes a 30-minute Duration.
            return new Duration(kotlin.time.DurationKt.toDuration(bundle.getInt("firebase_sessions_sessions_restart_timeout"), DurationUnit.SECONDS));
        }
        return null;
    }

    @Override
    public final Boolean getSessionEnabled() {
        Bundle bundle = this.metaData;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    @Override
    public final Object updateSettings(Continuation<? super Unit> continuation) {
        // Manifest values have nothing to refresh, so this completes at once without suspending.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
