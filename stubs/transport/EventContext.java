// Stand-in for datatransport's TransportContext under the name the upload code uses (Firebase is not served).
package transport;
public final class EventContext {
    public final String backendName;

    public EventContext(String backendName) {
        this.backendName = backendName;
    }
}
