// Stand-in for datatransport's PersistedEvent (Firebase is not served).
package app.horizon.async;
import app.events.LoggedEvent;
import app.events.QuerySpec;

/**
 * Concrete and publicly constructible, unlike datatransport's abstract PersistedEvent.
 */
public class StoredEvent {
    public final long id;
    public final QuerySpec context;
    public final LoggedEvent event;

    public StoredEvent(long id, QuerySpec context, LoggedEvent event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }

    public long getId() {
        return id;
    }

    public QuerySpec getContext() {
        return context;
    }

    public LoggedEvent getEvent() {
        return event;
    }
}
