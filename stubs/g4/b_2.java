// Stand-in for datatransport's AutoValue_PersistedEvent (Firebase is not served).
package g4;
public final class b_2 {
    public final long id;
    public final z3.s_2 context;
    public final z3.n_2 event;

    public b_2(long id, z3.s_2 context, z3.n_2 event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
