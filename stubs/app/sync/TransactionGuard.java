// Stand-in for datatransport's SynchronizationGuard (Firebase is not served).
package app.sync;
public interface TransactionGuard {
    <T> T run(Work<T> work);

    /** CriticalSection */
    interface Work<T> {
        T perform();
    }
}
