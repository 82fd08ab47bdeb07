// Stand-in for Firebase sessions' settings fetch completion (Firebase is not served).
package session.config;
public interface SettingsCallback {
    Object onComplete();
}
