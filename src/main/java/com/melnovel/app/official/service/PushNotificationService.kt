/*
 * Turns an incoming Firebase message into a system notification, but only while the app is not in
 * the foreground. The title, body and optional url come from the message's data map. The
 * notification is posted on the channel that MelnoVelApplication registers. Tapping it opens
 * LaunchActivity, with the url as an extra when one was sent. A single number derived from the
 * date and time is both the PendingIntent request code and the notification id.
 */
package com.melnovel.app.official.service

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melnovel.app.official.R
import com.melnovel.app.official.activity.LaunchActivity
import com.melnovel.app.official.model.MelnoVelApplication
import status.AppState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PushNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(message: RemoteMessage) {

        // アプリが前面にある場合は何もしない。
        val app = MelnoVelApplication.instance
        // When instance is null the foreground check is skipped and the notification is posted.
        if (app != null && app.statusManager.state == AppState.FOREGROUND) {
            return
        }

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        val data = message.data
        val notification = NotificationCompat.Builder(applicationContext, getString(R.string.notification_channel_oa_push_id)).apply {
            setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.built_push))
            setSmallIcon(R.drawable.app_push)
            // A missing title or body key gives null, and the notification is still posted without
            // that text.
            setContentTitle(data["title"])
            setContentText(data["body"])
            setAutoCancel(true)
            setDefaults(NotificationCompat.DEFAULT_VIBRATE)
            setColor(ContextCompat.getColor(applicationContext, R.color.main))
            // From API 26 the channel's importance decides how the notification alerts, so
            // priority is set only on older versions.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                setPriority(NotificationCompat.PRIORITY_HIGH)
            }
        }

        val intent: Intent
        // urlが指定されている場合はLaunchActivityに渡して表示させる。
        val pushUrl = data["url"]
        if (pushUrl != null) {
            intent = Intent(applicationContext, LaunchActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                if (putExtra("notification.url", pushUrl) == null) {
                    action = Intent.ACTION_MAIN
                    addCategory(Intent.CATEGORY_LAUNCHER)
                }
            }
        } else {
            intent = Intent(applicationContext, LaunchActivity::class.java).apply {
                action = Intent.ACTION_MAIN
                addCategory(Intent.CATEGORY_LAUNCHER)
            }
        }
        // 日時からPendingIntentと通知のIDを作り、通知が上書きされないようにする。
        val pendingId = Integer.parseInt(
            SimpleDateFormat("ddHHmmss", Locale.US).format(Date())
        )
        // FLAG_IMMUTABLE gives the PendingIntent an explicit mutability, which apps targeting
        // Android 12 or later must set.
        val pendingFlag = PendingIntent.FLAG_UPDATE_CURRENT.or(PendingIntent.FLAG_IMMUTABLE)
        notification.setContentIntent(PendingIntent.getActivity(applicationContext, pendingId, intent, pendingFlag))
        notificationManager.notify(pendingId, notification.build())
    }
}
