/*
 * Sends the chosen gender string to the server through SafeHttpCaller.upsertUserInfo. It shows
 * "Successful" or the ServiceException message in a Snackbar, but only while the calling scope is
 * active. Unlike the date-of-birth update, it clears no fragment state and is not a suspend
 * function type, so callers use update.
 */
package com.tellefen.android.auth.ui.navigation.profile

import com.tellefen.android.auth.R
import com.tellefen.android.auth.impl.SafeHttpCaller
import com.tellefen.android.core.ServiceException
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import authmodels.PictureUpdateRequest

internal class UserProfileUpdateGenderCoroutine(
    private val gender: String,
    private val fragment: UserProfileUpdateGenderFragment
) {
    suspend fun update(receiver: CoroutineScope) {
        try {
            SafeHttpCaller.upsertUserInfo(PictureUpdateRequest(genderUpdateFlag = gender))

            if (receiver.isActive) {
                Snackbar.make(fragment.requireView(), "Successful", Snackbar.LENGTH_LONG)
                    .show()
            }
        } catch (e: ServiceException) {
            // A null message falls back to global_sysmsg_unknown; other exception types are not
            // caught and reach the caller.
            if (receiver.isActive) {
                Snackbar.make(fragment.requireView(), e.message ?: fragment.getString(R.string.global_sysmsg_unknown), Snackbar.LENGTH_LONG)
                    .show()
            }

        }
    }
}
