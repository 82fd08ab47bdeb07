// Stand-in for FirebaseUI's response-handler failure lambda (FirebaseUI is not served): the failure
package app.auth.callback;
// becomes the handler's result.
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureForwarder implements OnFailureListener {
    public final Object handler;
    public final int kind;

    public FailureForwarder(Object handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public void onFailure(Exception e) {
        ((r3.h_2) handler).k(g3.h_2.a(e));
    }
}
