/*
 * Static wrappers around single Android framework calls; each one passes a fixed argument or sets
 * one field and returns what that call returns.
 */
package com.zennolia.projectx.manager;

import android.app.Notification;
import android.app.NotificationChannel;
import android.companion.AssociationRequest;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.widget.TextView;

public final class PlatformCompat {
    public static Notification.Builder clearSettingsText(final Notification.Builder builder) {
        builder.setSettingsText((CharSequence) null);
        return builder;
    }

    /**
     * Importance 3 is NotificationManager.IMPORTANCE_DEFAULT.
     */
    public static NotificationChannel createNotificationChannel(final String id, final String name) {
        return new NotificationChannel(id, name, 3);
    }

    public static AssociationRequest.Builder createAssociationBuilder() {
        return new AssociationRequest.Builder();
    }

    public static void setPreferredColorSpace(final BitmapFactory.Options options, final ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    /**
     * The request times out after 20000 milliseconds, at which point the platform calls the
     * callback's onUnavailable.
     */
    public static void requestNetwork(ConnectivityManager manager, NetworkRequest request, WifiConnector.AvailableNetworkCallback callback) {
        manager.requestNetwork(request, callback, 20000);
    }

    /**
     * Mode 1 is Layout.JUSTIFICATION_MODE_INTER_WORD.
     */
    public static void setInterWordJustification(TextView view) {
        view.setJustificationMode(1);
    }
}
