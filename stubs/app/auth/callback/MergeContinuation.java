// Stand-in for FirebaseUI's EmailLinkSignInHandler merge continuation (FirebaseUI is not served):
package app.auth.callback;
// a failed link becomes a merge failure carrying the response.
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class MergeContinuation implements Continuation {
    public final f3.j_2 response;

    public MergeContinuation(f3.j_2 response) {
        this.response = response;
    }

    @Override
    public Object then(Task task) {
        if (task.isSuccessful() || !(task.getException() instanceof g7.p_2)) {
            return task;
        }
        return Tasks.forException(new f3.h_2(5, "Account merge needed"));
    }
}
