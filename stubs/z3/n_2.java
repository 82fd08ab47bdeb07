// Stand-in for datatransport's EventInternal (Firebase is not served).
package z3;
import java.util.Map;

public class n_2 {
    public final String name;
    public final m_2 payload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Integer code;
    public final Map<String, String> metadata;

    /**
     * Nothing here is checked for null, unlike datatransport's EventInternal builder, which throws
     * when a required value such as the payload is null or unset.
     */
    public n_2(String name, m_2 payload, long eventMillis, long uptimeMillis, Integer code, Map<String, String> metadata) {
        this.name = name;
        this.payload = payload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.code = code;
        this.metadata = metadata;
    }
}
