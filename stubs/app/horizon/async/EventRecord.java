// Stand-in for datatransport's AutoValue_PersistedEvent (Firebase is not served).
package app.horizon.async;
import app.events.LoggedEvent;
import app.events.QuerySpec;

public final class EventRecord extends StoredEvent {
    public EventRecord(long id, QuerySpec context, LoggedEvent event) {
        super(id, context, event);
    }
}
