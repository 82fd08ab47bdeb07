// Stand-in for Firebase Auth's token refresher scheduling (Firebase is not served): the handler and the pending refresh.
package app.auth.token;
import android.os.Handler;
import android.os.Looper;

public final class RefreshScheduler {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshTask;

    public RefreshScheduler(Runnable refreshTask) {
        this.refreshTask = refreshTask;
    }
}
