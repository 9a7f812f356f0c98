/*
 * Runs as a coroutine body after a token task finishes and turns the outcome into either
 * navigation to the change-password route or a long toast. A failed task, or a ServiceException
 * from EGAuth.requestResetPassword, ends in a toast. A successful request navigates with the
 * current user's email and the returned value as route arguments. Every UI step first checks
 * fragment.isAdded, so a fragment that has left its host by the time the task completes, or by the
 * time the coroutine resumes, gets no toast and no navigation.
 */
package com.tellefen.android.auth.ui.navigation.profile

import android.widget.Toast
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.auth.R
import com.tellefen.android.core.ServiceException
import com.google.android.gms.tasks.Task
import app.keys.NavigationHelper
import kotlinx.coroutines.CoroutineScope
import navigation.NavOptionsActions
import token.TokenResult

class ChangePasswordSuspendLambda(
    private val task: Task<TokenResult>,
    private val fragment: UserProfileFragment
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed or cancelled token task has no result to read: the generic error is shown.
        if (!task.isSuccessful) {
            if (this.fragment.isAdded) {
                Toast.makeText(this.fragment.requireContext(), R.string.error_something_went_wrong, Toast.LENGTH_LONG).show()
            }
            return
        }
        try {
            val email = EGAuth.getCurrentUser()!!.email!!
            // A null token in the task result is sent as an empty string; the request is still
            // made rather than skipped.
            val otpToken = EGAuth.requestResetPassword(email, task.result.getToken() ?: "")
            // The fragment may have been detached while requestResetPassword suspended.
            // Navigating or calling requireContext on a detached fragment would throw.
            if (this.fragment.isAdded) {
                NavigationHelper.findNavController(this.fragment).navigate(
                    "auth-profile-change-password?email=$email&token=$otpToken",
                    androidx.navigation.navOptions { (NavOptionsActions(5)).invoke(this) }
                )
            }
        } catch (e: ServiceException) {
            if (this.fragment.isAdded) {
                Toast.makeText(
                    this.fragment.requireContext(),
                    e.message
                        ?: this.fragment.getString(R.string.error_something_went_wrong),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
        }
    }
}
