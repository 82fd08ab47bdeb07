package session.config;

import coroutines.Continuation;
import lang.Unit;
import time.Duration;

public interface SessionSettings {
    Boolean getSessionEnabled();

    Double getSessionSamplingRate();

    Duration getSessionRestartTimeout();

    Object updateSettings(Continuation<? super Unit> continuation);
}
