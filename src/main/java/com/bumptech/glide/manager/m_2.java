/*
 * Two static helpers used by notification code.
 */
package com.bumptech.glide.manager;

import android.app.Notification;
import android.content.Context;

/**
 * Outlined Android O notification calls (ForegroundService).
 */
public final class m_2 {
    /**
     * Marks the point after which the notification-channel API is used; the caller already
     * checked the SDK level, so nothing is left to do here.
     */
    public static void m() {
    }

    /**
     * The Notification.Builder constructor that takes a channel id exists only from API 26, so
     * callers must check the SDK level first.
     */
    public static Notification.Builder b(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}
