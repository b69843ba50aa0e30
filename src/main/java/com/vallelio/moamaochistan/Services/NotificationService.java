package com.vallelio.moamaochistan.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.vallelio.moamaochistan.Activities.SplashActivity;
import com.vallelio.moamaochistan.R;
import com.vallelio.moamaochistan.Utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Tells the user when the next daily coin is ready. MenuActivity starts it after each reward (no
 * action the first time, "For_Next_Alarm" afterwards) and SettingsActivity when notifications are
 * switched on; both cases schedule from the stored reward time "time_stamp". At READY_MINUTES past
 * it, a notification opening SplashActivity is posted (only while "showNotification" is on) and the
 * "showDailyBtn" broadcast lights the menu's daily button. Stopping the service drops the pending
 * notification.
 */
public class NotificationService extends Service {
    private static final String TAG = "NotificationService";
    private static final String CHANNEL_ID = "daily_coin";
    private static final int NOTIFICATION_ID = 1001;
    /** Minutes after a reward when MenuActivity offers the next daily coin. */
    private static final int READY_MINUTES = 10;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable notifyRunnable = () -> {
        showNotification();
        stopSelf();
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.e(TAG, "onStartCommand, action: " + (intent == null ? null : intent.getAction()));
        handler.removeCallbacks(notifyRunnable);

        Utils utils = new Utils();
        long readyTime = getReadyTime(utils.loadPreferencesStr(this, "time_stamp"));
        long delay = readyTime - System.currentTimeMillis();
        if (!utils.loadPreferencesBool(this, "showNotification") || readyTime < 0 || delay < 0) {
            // Nothing to wait for: notifications off, no reward yet, or the coin is already ready.
            stopSelf();
            return START_NOT_STICKY;
        }
        handler.postDelayed(notifyRunnable, delay);
        return START_STICKY;
    }

    /**
     * The time in ms when the coin after the given reward time is ready, or -1 when there is none.
     */
    private long getReadyTime(String timeStamp) {
        if (TextUtils.isEmpty(timeStamp)) return -1;
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(timeStamp);
            return date.getTime() + READY_MINUTES * DateUtils.MINUTE_IN_MILLIS;
        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }
    }

    private void showNotification() {
        Utils utils = new Utils();
        sendBroadcast(new Intent("showDailyBtn").setPackage(getPackageName()));
        if (!utils.loadPreferencesBool(this, "showNotification")) return;

        boolean fa = "fa".equalsIgnoreCase(utils.loadPreferencesStr(this, "current_language"));
        String title = getString(fa ? R.string.title_notification : R.string.en_title_notification);
        String desc = getString(fa ? R.string.desc_notification : R.string.en_desc_notification);

        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    getString(R.string.channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(getString(R.string.channel_description));
            manager.createNotificationChannel(channel);
        }

        // SplashActivity forwards these extras to MenuActivity, which shows the notification hint once.
        Intent intent = new Intent(this, SplashActivity.class)
                .putExtra("from_notification", true)
                .putExtra("show_warning_notification", true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(desc)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(desc))
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        manager.notify(NOTIFICATION_ID, builder.build());
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(notifyRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
