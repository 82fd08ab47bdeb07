// Stand-in for datatransport's Uploader as its critical sections read it (Firebase is not served).
package upload;
import metrics.DroppedEvent;
import transport.EventContext;

public final class CacheOwner {
    public final HealthMetrics healthMetricsStore;
    public final Store eventStore;

    public CacheOwner(HealthMetrics healthMetricsStore, Store eventStore) {
        this.healthMetricsStore = healthMetricsStore;
        this.eventStore = eventStore;
    }

    /** ClientHealthMetricsStore */
    public interface HealthMetrics {
        void recordLogEventDropped(long count, DroppedEvent.Reason reason, String logSource);
    }

    /** EventStore */
    public interface Store {
        Object loadBatch(EventContext context);
    }
}
