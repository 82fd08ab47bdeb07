// Stand-in for remote config's ConfigCacheClient (Firebase is not served): one container kept in memory.
package n8;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class d_2 {
    /** The storage behind the cache. */
    public final Storage b = new Storage();
    /** The cached container task. */
    public Task<e_2> c;

    /** get: the cached container, or the stored one. */
    public final synchronized Task<e_2> b() {
        if (c == null || (c.isComplete() && !c.isSuccessful())) {
            // Storage is read at once here rather than on a background executor, so the returned
            // task is already complete.
            c = Tasks.forResult(b.container);
        }
        return c;
    }

    /** put: stores the container and caches it. */
    public final synchronized Task<e_2> d(e_2 container) {
        b.container = container;
        c = Tasks.forResult(container);
        return c;
    }

    /** The container now held, or null. */
    public final synchronized e_2 a() {
        if (c != null && c.isComplete() && c.isSuccessful()) {
            return c.getResult();
        }
        return b.container;
    }

    /** Stand-in for ConfigStorageClient. */
    public static final class Storage {
        e_2 container;

        /** clear */
        public final synchronized void a() {
            container = null;
        }
    }
}
