// Stand-in for Firebase platform-info's LibraryVersionComponent (Firebase is not served).
package platform;
import android.content.Context;

public final class VersionComponent {
    private VersionComponent() {
    }

    /** VersionExtractor */
    public interface Extractor {
        String getInstallerSource(Context context);
    }
}
