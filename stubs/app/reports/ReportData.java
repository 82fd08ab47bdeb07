// Stand-in for Crashlytics' settings/report data the send task carries (Firebase is not served).
package app.reports;
public final class ReportData {
}
