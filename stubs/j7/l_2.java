// Stand-in for a group of Firebase's task continuations (Firebase is not served); the id picks the continuation.
package j7;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

@SuppressWarnings("rawtypes")
public final class l_2 implements SuccessContinuation {
    public final int id;

    public l_2(int id) {
        this.id = id;
    }

    @Override
    public Task then(Object result) {
        switch (id) {
            case 4:
                // the defaults were stored: the set-defaults task completes without a value
                return Tasks.forResult(null);
            // Ids other than 4 have no continuation in this stub and throw.
            default:
                throw new IllegalArgumentException("unknown continuation " + id);
        }
    }
}
