package app.rx2;

import eb.a0_2;
import eb.l_2;
import eb.z_2;

import fb.e_2;

import ic.j_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

import kb.n_2;

import s1.i_2;

import va.g_2;

public final class RoomRx {
    public static final Object lock = new Object();

    /**
     * Builds a stream that re-runs {@code callable} on the database executor whenever one of the tables changes.
     */
    public static l_2 createObservable(i_2 database, boolean inTransaction, String[] strArr, Callable callable) {
        Executor executor;
        // inTransaction selects database.c. Otherwise database.b is used, and a null executor
        // fails before any stream is built.
        if (inTransaction) {
            executor = database.c;
            if (executor == null) {
                j_2.k("internalTransactionExecutor");
                throw null;
            }
        } else {
            executor = database.b;
            if (executor == null) {
                j_2.k("internalQueryExecutor");
                throw null;
            }
        }
        n_2 scheduler = sb.a_2.a;
        kb.d_2 executorScheduler = new kb.d_2(executor);
        e_2 callableSupplier = new e_2<>(callable);
        n1.a_2 source = new n1.a_2(1, strArr, database);
        int size = g_2.a;
        // Subscription, emission and observation all use one scheduler backed by the chosen
        // executor.
        z_2 subscribed = new eb.c_2<>(source).n(executorScheduler);
        g_2 flowable = new a0_2<>(subscribed, executorScheduler).j(executorScheduler);
        // Kind 0 maps every change signal to the callable supplier, so each table change runs the
        // callable again.
        TaggedCallback mapper = new TaggedCallback(callableSupplier, 0);
        x6.b_2.X(Integer.MAX_VALUE, "maxConcurrency");
        return new l_2<>(flowable, mapper);
    }
}
