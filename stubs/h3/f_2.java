// Stand-in for remote config's activate continuation (Firebase is not served): the put configs count
package h3;
// as activated when the put succeeded.
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

public final class f_2 implements Continuation {
    public final Object owner;
    public final int kind;

    public f_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return task.isSuccessful();
    }
}
