// Stand-in for Firebase platform-info's DefaultUserAgentPublisher (Firebase is not served).
package platform;
import java.util.Set;

public final class VersionPublisher {
    public final Set entries;
    public final VersionRegistry registry;

    public VersionPublisher(Set entries, VersionRegistry registry) {
        this.entries = entries;
        this.registry = registry;
    }
}
