// Stand-in for FirebaseUI's WelcomeBackPasswordHandler merge continuation (FirebaseUI is not served).
package smartlock;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import authui.SignInResponse;

public final class LinkContinuation implements Continuation {
    public final SignInResponse response;

    public LinkContinuation(SignInResponse response) {
        this.response = response;
    }

    @Override
    public Object then(Task task) {
        return task;
    }
}
