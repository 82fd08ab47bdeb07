// Stand-in for datatransport's Uploader (Firebase is not served): its event store.
package app.scheduling;
import app.events.QuerySpec;

public final class UploadWorker {
    public final Store store;

    public UploadWorker(Store store) {
        this.store = store;
    }

    /** EventStore */
    public interface Store {
        Boolean hasPendingEvents(QuerySpec spec);
    }
}
