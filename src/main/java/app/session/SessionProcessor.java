package app.session;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SessionProcessor {
    /**
     * Processes a {@link SessionEvent}.
     *
     * @param event    session event to process
     * @param callback continuation resumed when the event is processed
     */
    Object process(SessionEvent event, Continuation<? super Unit> callback);
}
