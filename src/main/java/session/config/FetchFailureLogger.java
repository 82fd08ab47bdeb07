/*
 * A two-argument suspending lambda that logs a failed remote config fetch. invoke uses create to
 * build a fresh instance holding the message, then runs its body at once. The body logs that
 * message as an error.
 */
package session.config;

import android.util.Log;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class FetchFailureLogger extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object message;

    public FetchFailureLogger(Continuation<? super FetchFailureLogger> continuation) {
        super(2, (Continuation) continuation);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        FetchFailureLogger fetchFailureLogger = new FetchFailureLogger((Continuation) continuation);
        fetchFailureLogger.message = obj;
        return (Continuation) fetchFailureLogger;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to String, so any other type throws ClassCastException. The
        // second argument must be the Continuation.
        return ((FetchFailureLogger) (Continuation) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown before anything is logged.
        ResultKt.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder("Error failing to fetch the remote configs: ");
        String str = (String) this.message;
        sb.append(str);
        Log.e("SessionConfigFetcher", sb.toString());
        return Unit.INSTANCE;
    }
}
