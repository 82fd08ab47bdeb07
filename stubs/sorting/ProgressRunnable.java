// Stand-in for Crashlytics' report-persistence default comparator (Firebase is not served): newest
package sorting;
// file name first.
import java.io.File;
import java.util.Comparator;

public final class ProgressRunnable implements Comparator<File> {
    @Override
    public int compare(File a, File b) {
        return b.getName().compareTo(a.getName());
    }
}
