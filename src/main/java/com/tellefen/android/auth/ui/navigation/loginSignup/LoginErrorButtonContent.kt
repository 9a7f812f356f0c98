/*
 * Draws the label text for the login error button, choosing between two string resources by the
 * service error code.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.core.ServiceException
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w
import composehelpers.b

// --- LoginFragment Errors Content ---

class LoginErrorButtonContent(private val exception: ServiceException?) : Function3<Any?, Any?, Any?, Any> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j_2
        val changed = (changedArg as Number).toInt()
        // When changed masked with 0x11 equals 16 and composer.s() returns true, only composer.w()
        // runs and no text is emitted.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val error = exception
            // Only the code "auth/user-password-change-required" picks the first resource; any
            // other code, or a null exception, picks the second.
            R3_2.b(DeviceUtils.stringResource(
                if (error?.code == "auth/user-password-change-required") 2131951733 else 2131951734, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070)
        }
        return Unit
    }
}
