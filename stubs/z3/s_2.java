// Stand-in for datatransport's TransportContext (Firebase is not served).
package z3;
public final class s_2 {
    public final String backendName;

    public s_2(String backendName) {
        this.backendName = backendName;
    }
}
