// Stand-in for datatransport's TransportContext (Firebase is not served): backend name and priority.
package app.events;
import app.levels.DeliveryPriority;

public final class QuerySpec {
    public final String backendName;
    public final DeliveryPriority priority;

    public QuerySpec(String backendName, DeliveryPriority priority) {
        this.backendName = backendName;
        this.priority = priority;
    }

    public DeliveryPriority getPriority() {
        return priority;
    }

    public QuerySpec withPriority(DeliveryPriority priority) {
        return new QuerySpec(backendName, priority);
    }
}
