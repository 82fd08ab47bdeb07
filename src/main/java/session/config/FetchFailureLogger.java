package session.config;

import android.util.Log;

import common.ActionType;
import coroutineimpl.DebugMetadata;
import coroutineimpl.SuspendLambda;
import coroutines.Continuation;
import functions.Function2;
import lang.Unit;

@DebugMetadata(c = "com.google.firebase.sessions.settings.RemoteSettings$updateSettings$2$2", f = "RemoteSettings.kt", l = {}, m = "invokeSuspend")
public final class FetchFailureLogger extends SuspendLambda implements Function2 {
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
        return ((FetchFailureLogger) create((String) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ActionType.throwOnFailure(obj);
        StringBuilder sb = new StringBuilder("Error failing to fetch the remote configs: ");
        String str = (String) this.message;
        sb.append(str);
        Log.e("SessionConfigFetcher", sb.toString());
        return Unit.INSTANCE;
    }
}
