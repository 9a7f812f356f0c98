package notifications

import android.Manifest
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

/** A notification channel to create: its [id], and the [name] users see in the system settings. */
class ChannelInfo(val id: String) {
    var name: String = id
    var importance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT
}

/** Creates the app's notification channels and posts notifications on them. */
class ChannelManager(private val context: Context) {
    private val manager = NotificationManagerCompat.from(context)

    fun createChannel(channel: ChannelInfo) {
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(channel.id, channel.importance).setName(channel.name).build()
        )
    }

    /**
     * Posts [title] and [body] on [channel] under [tag] and [id]; tapping it opens the app. Returns
     * false, posting nothing, when the user has turned notifications off or not allowed them.
     */
    @SuppressLint("MissingPermission")
    fun show(id: Int, title: String, body: String, tag: String, channel: ChannelInfo): Boolean {
        if (!manager.areNotificationsEnabled()) return false
        if (Build.VERSION.SDK_INT >= 33 &&
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED
        ) return false
        val open = context.packageManager.getLaunchIntentForPackage(context.packageName)?.let {
            PendingIntent.getActivity(context, tag.hashCode(), it, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val icon = context.applicationInfo.icon.takeIf { it != 0 } ?: android.R.drawable.ic_popup_reminder
        val notification = NotificationCompat.Builder(context, channel.id)
            .setSmallIcon(icon)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setContentIntent(open)
            .build()
        manager.notify(tag, id, notification)
        return true
    }
}
