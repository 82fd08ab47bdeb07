// Stand-in for datatransport's SynchronizationGuard (Firebase is not served).
package h4;

public interface b_2 {
    /** runCriticalSection */
    <T> T a(a_2<T> section);

    /** CriticalSection */
    interface a_2<T> {
        /** execute */
        T d();
    }
}
