/*
 * Two capture-free callbacks chosen by kind: accept appends an item to a list, and then maps a
 * task's list of sign-in methods to its first entry.
 */
package f3;

import java.util.List;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import io.reactivex.rxjava3.functions.BiConsumer;

/**
 * Capture-free lambda group of the app shrunk into this package: (kind). Kind 12: collects an item
 * into the list (BannerManager.cacheBanners). Kind 1 (a FirebaseUI continuation): the sign-in
 * methods of an email become its top provider, null when it has none.
 */
public final class b_2 implements BiConsumer, Continuation {

    public final int kind;

    public b_2(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object list, Object item) {
        switch (kind) {
            // Kind 12 and every other kind append; the list has to accept add, since an immutable
            // list would throw.
            case 12:
            default:
                ((List<Object>) list).add(item);
        }
    }

    @Override
    public Object then(Task task) {
        if (!task.isSuccessful()) {
            // A failed task passes its exception on in a new failed task.
            return Tasks.forException(task.getException());
        }
        List<String> methods = (List<String>) task.getResult();
        // Example: ["password", "google.com"] gives "password", while null or an empty list gives
        // null.
        return Tasks.forResult(methods == null || methods.isEmpty() ? null : methods.get(0));
    }
}
