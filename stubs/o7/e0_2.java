// Stand-in for Crashlytics' report with its session id (Firebase is not served).
package o7;

import java.io.File;

public final class e0_2 {
    public final String a;
    public final File b;

    public e0_2(String sessionId, File reportFile) {
        a = sessionId;
        b = reportFile;
    }

    /** getReportFile */
    public final File b() {
        return b;
    }

    /** getSessionId */
    public final String c() {
        return a;
    }
}
