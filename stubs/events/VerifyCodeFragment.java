// Stand-in for Crashlytics' CrashlyticsReport.Session.Event (Firebase is not served) under the name the event writer uses.
package events;
public final class VerifyCodeFragment {
    public final String type;
    public final long timestamp;

    public VerifyCodeFragment(String type, long timestamp) {
        this.type = type;
        this.timestamp = timestamp;
    }

    @Override
    public String toString() {
        return "{\"type\":\"" + type + "\",\"timestamp\":" + timestamp + "}";
    }
}
