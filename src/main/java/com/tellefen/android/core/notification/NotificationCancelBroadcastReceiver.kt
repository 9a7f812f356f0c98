/*
 * Handles a notification's cancel broadcast by passing the intent to NotificationHelper, which
 * dismisses the notification and queues any request.
 */
package com.tellefen.android.core.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class NotificationCancelBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        NotificationHelper.cancelNotification(context, intent)
    }

}
