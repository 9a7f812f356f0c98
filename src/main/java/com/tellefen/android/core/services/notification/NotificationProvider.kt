/*
 * Base class for a per-service notification handler that subclasses extend to add channels, filter
 * messages or replace display.
 */
package com.tellefen.android.core.services.notification

import android.content.Context
import androidx.annotation.Keep
import androidx.core.app.NotificationChannelCompat as NotificationChannelSpec
import com.tellefen.android.core.notification.EGMessagingService

@Keep
abstract class NotificationProvider(
    val serviceId: String
) {
    /**
     * Both fields are lateinit, so they must be set before the default handleMessage runs.
     */
    lateinit var context: Context
    lateinit var service: EGMessagingService

    open fun getChannels(): List<NotificationChannelSpec> = emptyList()

    open fun handleMessage(message: EGMessagingService.Message): Boolean =
        EGMessagingService.Message.show(message, context)

    open fun isEnabled(message: EGMessagingService.Message): Boolean = true
}
