// Stand-in for datatransport's Uploader (Firebase is not served): only its event store.
package f4;

public final class j_2 {
    /** The event store (also the client health metrics store). */
    public final app.horizon.async.q_2 i;
    /** Events gathered for the next upload. */
    public final java.util.List<Object> entries = new java.util.ArrayList<>();

    public j_2(app.horizon.async.q_2 store) {
        i = store;
    }
}
