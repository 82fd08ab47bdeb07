// Stand-in for Crashlytics' CrashlyticsReport (Firebase is not served): the report text charset.
package report;
import java.nio.charset.Charset;

public final class Report {
    /** UTF_8 */
    public static final Charset CHARSET = Charset.forName("UTF-8");

    public final String json;

    public Report(String json) {
        this.json = json;
    }
}
