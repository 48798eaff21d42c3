/*
 * Runs a started service that keeps an app notification in the foreground until told to stop.
 * startWithData starts it, and every start command that is not the stop action goes through
 * handleIntent, which leaves foreground and rebuilds the notification in showForeground; the
 * service then asks to be restarted. stop sends ACTION_STOP, which cancels the notification,
 * leaves foreground and stops the service without restart. Notification id 1001 is shared by
 * notify, startForeground and cancel, so those calls must keep the same value.
 */
package com.dl.huanle.voice.ui.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.dl.huanle.voice.change.R;

import app.util.strings.StringDecoder;
import app.device.util.StatisticsHelper;
import app.device.util.PrefConfig;
import app.device.util.FeatureSwitch;

public class ProcessProtectService extends Service {

    public static final String EXTRA_DATA = StringDecoder.decode("");
    public static final String ACTION_STOP =  StringDecoder.decode("");

    public NotificationManager notificationManager;

    public static void stop(Context context) {
        Intent serviceIntent = new Intent(context, ProcessProtectService.class);
        serviceIntent.setAction(ACTION_STOP);
        // Below Android O no stop intent is sent; only the log line runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // startService can throw, for example when the app may not start services from the
                // background, so the failure is swallowed.
                context.startService(serviceIntent);
            } catch (Exception e) {
                // 捕获可能的异常
            }
        }
        FeatureSwitch.logDebug(StringDecoder.decode(""));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent arrives when the system recreates a sticky service, and it falls through
        // to handleIntent, which shows the notification again.
        if (intent != null) {
            String action = intent.getAction();
            if (ACTION_STOP.equals(action)) {
                stopForegroundService();
                return START_NOT_STICKY; // 如果是 stop，不再启动
            }
        }
        handleIntent(intent);
        return START_STICKY;
    }


    public final void showForeground() {
        String notificationChannelName = PrefConfig.getConfigValue(getApplicationContext());
        Notification notification;
        NotificationCompat.Builder builder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager == null) {
                notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
            }
            // The channel id comes from stored configuration and must match the id given to the
            // builder below; creating a channel whose id already exists does not add a second one.
            NotificationChannel notificationChannel = new NotificationChannel(notificationChannelName, StringDecoder.decode(""), NotificationManager.IMPORTANCE_DEFAULT);
            notificationChannel.setShowBadge(false);
            notificationChannel.enableLights(false);
            notificationManager.createNotificationChannel(notificationChannel);

            builder = new NotificationCompat.Builder(this, notificationChannelName);
        } else {
            // Before Android O channels do not exist, and the id passed here is ignored.
            builder = new NotificationCompat.Builder(this, this.getPackageName());
        }

        builder.setSmallIcon(R.mipmap.app_icon)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setOngoing(false);

        builder.setContentTitle(getApplicationContext().getString(R.string.fore_notification_title))
                .setContentText(getApplicationContext().getString(R.string.fore_notification_desc));

        Intent notificationIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
        if (notificationIntent != null)
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0,
                notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);
        notification = builder.build();
        // This assignment replaces every flag the builder set, leaving only no-clear, so the user
        // cannot swipe the notification away.
        notification.flags = Notification.FLAG_NO_CLEAR;
        notificationManager.notify(1001, notification);
        startForeground(1001, notification);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startWithData(Context context, String data) {
        Intent intent = new Intent(context, ProcessProtectService.class);
        intent.putExtra(EXTRA_DATA, data);
        try {
            context.startService(intent);
            FeatureSwitch.logDebug(StringDecoder.decode(""));
        } catch (Exception e) {
            StatisticsHelper.reportError(e);
            FeatureSwitch.logDebug(StringDecoder.decode(""));
        }
    }

    public final void stopForegroundService() {
        try {
            // notificationManager is set in onCreate; any failure here is only printed, so the
            // service keeps running if stopSelf is not reached.
            notificationManager.cancel(1001);
            stopForeground(true);
            stopSelf();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void handleIntent(Intent intent) {
        try {
            if (intent != null) intent.getAction();
            // Leaving foreground first lets showForeground post and promote a freshly built
            // notification on every start command.
            stopForeground(true);
            showForeground();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
