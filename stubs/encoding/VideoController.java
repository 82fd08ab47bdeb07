// Stand-in for Crashlytics' CrashlyticsReportJsonTransform under the name the event writer uses
package encoding;
// (Firebase is not served): its JSON encoder.
public final class VideoController {
    /** CRASHLYTICS_REPORT_JSON_ENCODER */
    public static final a8.d_2 encoder = (value, writer) -> writer.write(String.valueOf(value));
}
