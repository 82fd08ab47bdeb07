// Stand-in for Firebase components' lazy set (Firebase is not served): providers are kept until the
// set is first read, then their values.
package app.collection;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ObserverSet {
    /** The values, null until the set is first read. */
    public volatile Set<Object> snapshot;
    /** The providers added before the first read. */
    public final Set<Object> defaultSet = Collections.newSetFromMap(new ConcurrentHashMap<>());
}
