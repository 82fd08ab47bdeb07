// Stand-in for datatransport's DefaultScheduler (Firebase is not served): its event store and work scheduler.
package e4;
public final class a_2 {
    /** The work scheduler. */
    public final WorkScheduler a;
    /** The event store. */
    public final Store d;

    public a_2(WorkScheduler scheduler, Store store) {
        this.a = scheduler;
        this.d = store;
    }

    /** EventStore */
    public interface Store {
        /** persist */
        Object c0(z3.s_2 context, z3.n_2 event);
    }

    /** WorkScheduler */
    public interface WorkScheduler {
        /** schedule */
        void b(z3.s_2 context, int attempt);
    }
}
