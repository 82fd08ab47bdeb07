// Stand-in for Firebase platform-info's LibraryVersion (Firebase is not served).
package platform;
public final class VersionEntry {
    public final String library;
    public final String version;

    public VersionEntry(String library, String version) {
        this.library = library;
        this.version = version;
    }
}
