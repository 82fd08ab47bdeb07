// Stand-in for Crashlytics' SettingsController (Firebase is not served): the default settings only.
package settings;
public class ReportData implements BaseDevice {
    /**
     * Always the same fixed defaults, whereas Crashlytics' SettingsController loads cached or
     * fetched settings and can replace them.
     */
    private final Settings settings = new Settings();

    @Override
    public Settings getSettings() {
        return settings;
    }

    public static final class Settings {
        public final SessionSettings sessionSettings = new SessionSettings();
    }

    public static final class SessionSettings {
        /** maxCustomExceptionEvents default */
        public final int maxCachedEvents = 8;
    }
}
