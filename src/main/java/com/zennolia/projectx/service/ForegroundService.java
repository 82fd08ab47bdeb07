/*
 * Posts an ongoing notification and puts this started, unbound service in the foreground in
 * onCreate, then leaves the foreground in onDestroy. Tapping the notification opens MainActivity,
 * which stops this service from its onStart.
 */
package com.zennolia.projectx.service;

import args.BundleArgs;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.bumptech.glide.manager.m_2;
import com.zennolia.projectx.R;
import com.zennolia.projectx.manager.PlatformCompat;
import com.zennolia.projectx.ui.MainActivity;

public class ForegroundService extends Service
{
    /**
     * Used as the notification channel id on API 26 and later; MainActivity also reads it.
     */
    public static final String notificationIdKey = ForegroundService.class.getName() + ".id";



    @Override
    public final IBinder onBind(Intent intent)
    {
        // Returning null refuses binding, so the service can only be started and stopped.
        return null;
    }



    @Override
    public final void onCreate()
    {
        super.onCreate();

        String content = getString(R.string.msg_music_mode_background_playing);
        Class<?> cls = MainActivity.class;
        Intent intent = new Intent(this, cls);

        // FLAG_IMMUTABLE exists only from API 23, hence the version check; FLAG_UPDATE_CURRENT
        // makes a repeat call with request code 0 update the existing PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder builder;

        // From API 26 a notification must name a channel, so the channel is registered before the
        // builder is made with the same id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            NotificationManager m = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);
            String id = notificationIdKey;

            if (m != null)
            {
                m_2.m();
                m.createNotificationChannel(PlatformCompat.createNotificationChannel(id, getString(R.string.app_name)));
            }

            BundleArgs.requireNotificationApi();
            builder = m_2.b(this, id);
        }
        else
            builder = new Notification.Builder(this);

        builder.setContentTitle(getString(R.string.app_name));
        builder.setContentText(content);
        builder.setSmallIcon(R.drawable.ic_appsmallicon);
        builder.setContentIntent(pendingIntent);
        builder.setOngoing(true);

        Notification notification = builder.build();

        startForeground(8370854, notification);
    }



    @Override
    public final void onDestroy()
    {
        // Passing true removes the notification together with the foreground state.
        stopForeground(true);

        super.onDestroy();
    }
}
