// Stand-in for Crashlytics' FileStore (Firebase is not served): the report directories under the app's files.
package sorting;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ResetRunnable {
    public final File sessionsRoot;
    public final File openSessionsDir;
    public final File closedSessionsDir;
    public final File nativeSessionsDir;

    public ResetRunnable(File filesDir) {
        File root = new File(filesDir, ".crashlytics.v3");
        sessionsRoot = new File(root, "sessions");
        openSessionsDir = new File(root, "reports");
        closedSessionsDir = new File(root, "priority-reports");
        nativeSessionsDir = new File(root, "native-reports");
    }

    /** safeArrayToList */
    public static List asList(File[] files) {
        return files == null ? new ArrayList() : new ArrayList(Arrays.asList(files));
    }

    /** getSessionFile */
    public File sessionFile(String sessionId, String fileName) {
        File dir = new File(sessionsRoot, sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** recursiveDelete */
    public static boolean deleteFile(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child);
            }
        }
        return file.delete();
    }
}
