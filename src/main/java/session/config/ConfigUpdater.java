/*
 * Declares one settings fetch that takes a map, a source, a failure logger and a callback, and
 * returns an untyped result.
 */
package session.config;

import java.util.Map;

public interface ConfigUpdater {
    Object fetchSettings(Map map, SettingsSource settingsSource, FetchFailureLogger fetchFailureLogger, SettingsCallback settingsCallback);
}
