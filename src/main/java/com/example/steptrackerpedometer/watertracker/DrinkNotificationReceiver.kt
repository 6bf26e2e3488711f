/*
 * Builds and posts the drink-water notification each time its broadcast arrives. It makes sure the
 * channel exists, builds a PendingIntent into WaterTrackerActivity, fills a custom RemoteViews
 * body with the app name, message and current time, and posts under AlarmHelper's fixed id, so
 * each reminder replaces the last one and AlarmHelper.setCancelNotificationAlarm can clear it.
 */
package com.example.steptrackerpedometer.watertracker

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.WaterTrackerActivity
import com.example.steptrackerpedometer.utils.Constant

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Fired by AlarmHelper's repeating alarm: shows the drink notification of
 * item_notification_coll_water. A tap opens WaterTrackerActivity marked FROM_DRINK_NOTIFICATION.
 */
class DrinkNotificationReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val mNotificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val name = context.resources.getString(R.string.app_name)
        val message = context.resources.getString(R.string.drink_water_reminder)
        // Channels exist only from O on; creating one again with the same id is allowed and leaves
        // the settings the user changed as they were.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val mChannel = NotificationChannel(
                AlarmHelper.DRINK_CHANNEL_ID,
                name,
                NotificationManager.IMPORTANCE_HIGH
            )
            mChannel.enableVibration(true)
            mNotificationManager.createNotificationChannel(mChannel)
        }

        val resultIntent = Intent(context, WaterTrackerActivity::class.java)
        resultIntent.putExtra(Constant.FROM_DRINK_NOTIFICATION, true)
        // CLEAR_TOP with SINGLE_TOP brings back an open WaterTrackerActivity instead of stacking
        // another; an instance already on top gets the intent through onNewIntent.
        resultIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every reminder; a
        // mutability flag is required when targeting Android 12 and later.
        val pending = PendingIntent.getActivity(
            context, 0, resultIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val remoteViews = RemoteViews(context.packageName, R.layout.item_notification_coll_water)
        remoteViews.setImageViewResource(R.id.big_icon, R.drawable.light_glass)
        remoteViews.setTextViewText(R.id.content_title, name)
        remoteViews.setTextViewText(R.id.content_text, message)
        // Locale.US keeps the time's format the same whatever language the app is set to.
        remoteViews.setTextViewText(
            R.id.timestamp,
            SimpleDateFormat(Constant.formatHHMMA, Locale.US).format(Date())
        )

        val mBuilder = NotificationCompat.Builder(context, AlarmHelper.DRINK_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_notifications_active)
            .setColor(ContextCompat.getColor(context, R.color.theme))
            .setContentTitle(name)
            .setContentText(message)
            .setCustomContentView(remoteViews)
            .setContentIntent(pending)
            .setAutoCancel(true)
        // setAutoCancel removes the notification once tapped; the fixed id means at most one drink
        // notification shows at a time.
        mNotificationManager.notify(AlarmHelper.DRINK_NOTIFICATION_ID, mBuilder.build())
    }
}
