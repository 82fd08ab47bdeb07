// Stand-in for Crashlytics' SettingsProvider (Firebase is not served).
package settings;
public interface BaseDevice {
    ReportData.Settings getSettings();
}
