package com.tellefen.android.tools.ui.navigation.reminder

import com.tellefen.android.tools.RemindersClient
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.reminder.RemindingManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/**
 * Saves the reminder the editor built ([ReminderSaveAction]): an edit ([isUpdate]) updates the
 * stored reminder, a new one is stored; either way its alarm is set and its sync to the server
 * queued. Then [onDismiss] closes the editor on the main thread.
 */
class ReminderSaveCoroutine(
    private val onDismiss: () -> Unit,
    private val isUpdate: Boolean,
    private val reminder: Reminder,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (isUpdate) RemindingManager.updateReminder(reminder) else RemindingManager.createReminder(reminder)
        RemindersClient.scheduleLocalSync(reminder.id)
        withContext(Dispatchers.Main) { onDismiss() }
    }
}
