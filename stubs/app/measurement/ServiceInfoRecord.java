// Stand-in for play-services-measurement's event parcel (not served).
package app.measurement;
public final class ServiceInfoRecord {
    public final String name;
    public final ServiceEndpoint params;
    public final String origin;
    public final long timestamp;

    public ServiceInfoRecord(String name, ServiceEndpoint params, String origin, long timestamp) {
        this.name = name;
        this.params = params;
        this.origin = origin;
        this.timestamp = timestamp;
    }
}
