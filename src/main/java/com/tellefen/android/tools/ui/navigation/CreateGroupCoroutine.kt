/*
 * Runs group creation for the create-group dialog. The title and the dialog's view model go to
 * createGroupCoroutine2 on Dispatchers.IO. Afterwards the dialog is dismissed, or, on a
 * ServiceException, a short toast shows the exception message or a fallback string resource.
 */
package com.tellefen.android.tools.ui.navigation

import android.widget.Toast
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

/**
 * Handles the logic for the coroutine launched when creating a new group.
 */
suspend fun CoroutineScope.createGroupCoroutine(dialog: TaskGroupsFragment.GroupCreateDialog, title: String) {
    try {
        val viewModel = dialog.viewModel.value
        withContext(
            Dispatchers.IO,
            { createGroupCoroutine2(title, viewModel) }
        )

        // Both isActive checks skip all dialog work if the scope was cancelled while the IO call
        // was running.
        if (isActive) {
            dialog.dismissAllowingStateLoss()
        }

    } catch (e: ServiceException) {
        if (isActive) {
            Toast.makeText(
                dialog.requireContext(),
                e.message ?: dialog.getString(2131951853),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
