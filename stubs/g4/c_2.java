// Stand-in for datatransport's Uploader critical section owner (Firebase is not served): f() ensures
package g4;
// the context's next upload is scheduled, which needs nothing here.
public final class c_2 {
    /** The lambda's critical section: nothing is queued, so nothing is rescheduled. */
    public Object f() {
        return null;
    }
}
