// Stand-in for Crashlytics' report-persistence file filters (Firebase is not served): kind 1 keeps
package common;
// event files ("event..." names that are not high-priority "_" files).
import java.io.File;
import java.io.FilenameFilter;

public final class ObserverFunctions implements FilenameFilter {
    public final int kind;

    public ObserverFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accept(File dir, String name) {
        // kind is ignored: every instance keeps event files only.
        return name.startsWith("event") && !name.endsWith("_");
    }
}
