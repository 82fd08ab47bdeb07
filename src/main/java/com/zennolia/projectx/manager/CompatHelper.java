/*
 * Static one-line wrappers that each set a single platform option: a notification's group-alert
 * behavior and badge icon type, a bitmap decode's output config, the autofill importance of a text
 * field and a configuration's color mode; one also returns a new Wi-Fi companion device filter
 * builder.
 */
package com.zennolia.projectx.manager;

import android.app.Notification;
import android.companion.WifiDeviceFilter;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.EditText;

public final class CompatHelper {
    public static void disableGroupAlert(Notification.Builder builder) {
        builder.setGroupAlertBehavior(Notification.GROUP_ALERT_ALL);
    }

    public static void clearOutConfig(BitmapFactory.Options options) {
        options.outConfig = null;
    }

    public static WifiDeviceFilter.Builder newWifiDeviceFilterBuilder() {
        return new WifiDeviceFilter.Builder();
    }

    /**
     * Returns the builder that setBadgeIconType returns, so calls can be chained.
     */
    public static Notification.Builder setBadgeIconNone(Notification.Builder builder) {
        return builder.setBadgeIconType(Notification.BADGE_ICON_NONE);
    }

    public static void setAutofillNotImportant(EditText password) {
        password.setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO);
    }

    public static void setColorMode(Configuration config, int mode) {
        config.colorMode = mode;
    }
}
