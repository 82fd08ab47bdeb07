/*
 * The getters return boxed values so an implementation can return null for an unset one.
 * updateSettings is a suspending refresh.
 */
package session.config;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import time.Duration;

public interface SessionSettings {
    Boolean getSessionEnabled();

    Double getSessionSamplingRate();

    Duration getSessionRestartTimeout();

    Object updateSettings(Continuation<? super Unit> continuation);
}
