/*
 * Builds the PendingIntents attached to notifications and handles what happens when one is
 * cancelled. Both builders store the message id as the tag and notificationId as the id under
 * eg_notification_* extras. cancelNotification reads those extras back to dismiss the
 * notification, then queues an HttpNotificationWorker job for any eg_notification_http address.
 * replaceApplicationId fills this app's id into configured strings.
 */
package com.tellefen.android.core.notification

import android.app.ActivityManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import api.ApiClient

object NotificationHelper {

    /**
     * Resolved on the first use in createContentIntent, not when the object is created.
     */
    private val activityManager = lazy { ApiClient.applicationContext().getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager }
    private val homeActivityClass = lazy { ApiClient.homeActivity.java }

    /** The app's manifest meta-data (notification icon and small icon, providers). */
    val metaData: Lazy<android.os.Bundle> = lazy { ApiClient.applicationInfo().metaData ?: android.os.Bundle() }

    public fun cancelNotification(context: Context?, intent: Intent?) {
        if (intent != null) {
            // A missing extra yields 0, which is treated as no notification, so nothing is
            // cancelled.
            val id = intent.getIntExtra("eg_notification_id", 0)
            val tag = intent.getStringExtra("eg_notification_tag")
            // A notification posted with a tag only matches a cancel that gives the same tag and
            // id.
            if (tag != null) {
                if (id != 0) {
                    NotificationManagerCompat.from(ApiClient.applicationContext()).cancel(tag, id)
                }
            } else if (id != 0) {
                NotificationManagerCompat.from(ApiClient.applicationContext()).cancel(null, id)
            }
        }
        // This runs even when nothing was cancelled, so an intent that carries only the http extra
        // still triggers its request.
        this.enqueueHttpRequest(context, intent)
    }

    public fun createContentIntent(message: EGMessagingService.Message, requestCode: Int?, configure: (intent: Intent) -> Unit): PendingIntent {
        val intent: Intent
        // Without any task of the app, start it through its launcher entry point
        if (activityManager.value.appTasks.size == 0) {
            // If the package has no launcher activity, this falls back to a bare ACTION_VIEW
            // intent limited to this package.
            intent = ApiClient.applicationContext().packageManager.getLaunchIntentForPackage(ApiClient.applicationContext().packageName) ?: Intent(Intent.ACTION_VIEW).setPackage(ApiClient.applicationContext().packageName)
        }
        else {
            intent = Intent(ApiClient.applicationContext(), ApiClient.homeActivity.java)
        }
        intent.putExtra("eg_notification_tag", message.id)
        intent.putExtra("eg_notification_id", message.notificationId())
        // configure runs after the extras are set, so it can add to them or overwrite them.
        configure(intent)
        // Without a requestCode, the notification id is used instead, so a second intent with the
        // same id and target replaces the first through FLAG_CANCEL_CURRENT. FLAG_IMMUTABLE exists
        // only from API 23 onward.
        return PendingIntent.getActivity(
            ApiClient.applicationContext(),
            requestCode ?: message.notificationId(),
            intent,
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }
        )
    }

    /**
     * Here requestCode is required, and configure runs with the intent as its receiver.
     */
    public fun createCancelIntent(message: EGMessagingService.Message, requestCode: Int, configure: Intent.() -> Unit): PendingIntent {
        val intent = Intent(ApiClient.applicationContext(), NotificationCancelBroadcastReceiver::class.java).also {
            it.putExtra("eg_notification_tag", message.id)
            it.putExtra("eg_notification_id", message.notificationId())
            configure(it)
        }
        return PendingIntent.getBroadcast(
            ApiClient.applicationContext(),
            requestCode,
            intent,
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            }
            else {
                PendingIntent.FLAG_CANCEL_CURRENT
            }
        )
    }

    /** The http extra of a tapped notification action: its address with the application id filled in. */
    fun httpExtra(url: String): String = replaceApplicationId(url)

    /**
     * All three placeholder spellings are replaced. For example, with the id "a.b",
     * "p/%application_id%/q" becomes "p/a.b/q".
     */
    public fun replaceApplicationId(string: String): String {
        return string.replace("%application_id%", ApiClient.applicationId())
            .replace("{{application_id}}", ApiClient.applicationId())
            .replace("replace_application_id", ApiClient.applicationId())
    }

    /**
     * Nothing is queued without a context or an http extra. Each call queues a separate job that
     * waits for a connected network.
     */
    private fun enqueueHttpRequest(context: Context?, intent: Intent?) {
        if (context != null) {
            val uri = intent?.getStringExtra("eg_notification_http")
            if (uri != null) {
                WorkManager.getInstance(context).enqueue(
                    OneTimeWorkRequestBuilder<HttpNotificationWorker>()
                        .setInputData(Data.Builder().putString("url", uri).build())
                        .setConstraints(
                            Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build()
                        )
                        .build()
                )
            }
        }
    }

}
