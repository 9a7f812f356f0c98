package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.runtime.j_2
import com.tellefen.android.core.ServiceException
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w

// --- LoginFragment Errors Content ---

class LoginErrorButtonContent(private val exception: ServiceException?) : Function3<Any?, Any?, Any?, Any> {

    /**
     * A three-argument composable lambda. The first argument is never read.
     */
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        val composer = composerArg as j_2
        val changed = (changedArg as Number).toInt()
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val error = exception
            // A password-change-required error gets one label. Every other code, and a null
            // exception, gets the other.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource( if (error?.code == "auth/user-password-change-required") 2131951733 else 2131951734, composer)) }
        }
        return Unit
    }
}
