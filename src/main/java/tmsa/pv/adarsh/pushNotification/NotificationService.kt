/*
 * Turns each incoming Firebase Cloud Messaging message into a system notification that opens
 * SplashActivity when tapped. onMessageReceived passes the message to sendNotification. That
 * method builds the tap intent and, on Android O and later, registers channel "2" through
 * createChannel. It then fills the shared builder and posts the notification. The notification id
 * is always 2, so a new message replaces the one already shown instead of stacking.
 */
package tmsa.pv.adarsh.pushNotification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import tmsa.pv.adarsh.R
import tmsa.pv.adarsh.activities.auth.SplashActivity

class NotificationService : FirebaseMessagingService() {
    val TAG = "Service"
    var notificationManager: NotificationManager? = null
    var notificationBuilder: NotificationCompat.Builder? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        sendNotification(remoteMessage)
    }

    private fun sendNotification(remoteMessage: RemoteMessage) {
        val intent = Intent(this, SplashActivity::class.java)
        // If SplashActivity is already in the task, the activities above it are cleared and it is
        // brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        val pendingIntent = PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notificationManager != null) {
                // Registering an existing id again changes only its name and description, so
                // importance and sound stay as first created.
                val notificationChannel = createChannel("2")
                notificationManager!!.createNotificationChannel(notificationChannel)
            }
            notificationBuilder = NotificationCompat.Builder(this, "2")
        } else {
            // Before Android O the channel id is ignored.
            notificationBuilder = NotificationCompat.Builder(this, "2")
        }
        notificationBuilder!!.apply {
            priority = NotificationCompat.PRIORITY_HIGH
            notificationBuilder!!.setDefaults(NotificationCompat.DEFAULT_SOUND)
            notificationBuilder!!.setContentTitle(getString(R.string.app_name))
            // remoteMessage.notification is null for data-only messages, which leaves the text
            // unset.
            notificationBuilder!!.setContentText(remoteMessage.notification?.body)
            notificationBuilder!!.setSmallIcon(R.mipmap.ic_launcher)
            notificationBuilder!!.setContentIntent(pendingIntent)
            notificationBuilder!!.setAutoCancel(true)
            notificationBuilder!!.build()
        }
        notificationBuilder?.build()
        notificationManager!!.notify(2, notificationBuilder!!.build())
    }


    /**
     * The channel is high importance but has no sound, so on O and later the builder's
     * DEFAULT_SOUND has no effect.
     */
    fun createChannel(noty_id: String): NotificationChannel {
        val notification = NotificationChannel(
            /* id = */ noty_id,
            /* name = */ getString(R.string.notification),
            /* importance = */ NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = getString(R.string.this_private_channel)
            enableLights(true)
            lightColor = Color.GREEN
            setShowBadge(false)
            setSound(null, null)
        }
        return notification
    }
}
