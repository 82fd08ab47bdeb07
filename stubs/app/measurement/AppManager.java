// Stand-in for play-services-measurement's app/consent manager (not served): no apps are known.
package app.measurement;
public final class AppManager {
    public final Database database = new Database();

    public Object findApp(String packageName) {
        return null;
    }

    public boolean hasConsent(String packageName, ConsentSettings.ConsentType type) {
        return false;
    }

    public Database getDatabase() {
        return database;
    }

    public static final class Database {
        public AppInfo findAppInfo(String packageName) {
            return null;
        }
    }
}
