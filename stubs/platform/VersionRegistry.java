// Stand-in for Firebase platform-info's GlobalLibraryVersionRegistrar (Firebase is not served).
package platform;
import java.util.HashSet;
import java.util.Set;

public final class VersionRegistry {
    public static volatile VersionRegistry instance;

    public final Set<VersionEntry> entries = new HashSet<>();
}
