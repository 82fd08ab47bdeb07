// Stand-in for play-services-measurement's app row (not served).
package app.measurement;
public final class AppInfo {
    public final String appVersion;
    public final long appVersionInt;
    public final long dynamiteVersion;

    public AppInfo(String appVersion, long appVersionInt, long dynamiteVersion) {
        this.appVersion = appVersion;
        this.appVersionInt = appVersionInt;
        this.dynamiteVersion = dynamiteVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public long getAppVersionInt() {
        return appVersionInt;
    }

    public long getDynamiteVersion() {
        return dynamiteVersion;
    }
}
