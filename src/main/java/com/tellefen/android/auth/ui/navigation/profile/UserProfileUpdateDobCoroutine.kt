/*
 * Sends the chosen date of birth to the server and reports the outcome in a Snackbar on the
 * fragment's view. SafeHttpCaller.upsertUserInfo receives a PictureUpdateRequest with only
 * dobUpdateFlag set. On success the fragment's selected date is cleared; on ServiceException the
 * error message is shown instead.
 */
package com.tellefen.android.auth.ui.navigation.profile

import com.tellefen.android.auth.R
import com.tellefen.android.auth.impl.SafeHttpCaller
import com.tellefen.android.core.ServiceException
import com.google.android.material.snackbar.Snackbar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import authmodels.PictureUpdateRequest

internal class UserProfileUpdateDobCoroutine(
    private val dob: String?,
    private val fragment: UserProfileUpdateDateOfBirthFragment
) : suspend (CoroutineScope) -> Unit {
    /** As the block of a launch: [completion] is the decompiled continuation slot, always null. */
    constructor(dob: String?, fragment: UserProfileUpdateDateOfBirthFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
        this(dob, fragment)

    /**
     * Lets the object be passed directly as a suspend block by delegating to update.
     */
    override suspend fun invoke(scope: CoroutineScope) = update(scope)

    suspend fun update(receiver: CoroutineScope) {
        try {
            SafeHttpCaller.upsertUserInfo(PictureUpdateRequest(dobUpdateFlag = dob))

            // UI work is skipped once the scope is cancelled, because requireView throws when the
            // fragment has no view.
            if (receiver.isActive) {
                fragment.selectedDate.value = null
                Snackbar.make(fragment.requireView(), "Successful", Snackbar.LENGTH_LONG)
                    .show()
            }
        } catch (e: ServiceException) {
            if (receiver.isActive) {
                // A null message falls back to global_sysmsg_unknown. Exceptions other than
                // ServiceException are not caught here and reach the caller's scope.
                Snackbar.make(fragment.requireView(), e.message ?: fragment.getString(R.string.global_sysmsg_unknown), Snackbar.LENGTH_LONG)
                    .show()
            }

        }
    }
}
