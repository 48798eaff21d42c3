/*
 * Declares one method that returns the download settings as a JSONObject.
 */
package app.download.core.api.base.config;

import org.json.JSONObject;

public interface SettingsProvider {
    JSONObject getSettings();
}
