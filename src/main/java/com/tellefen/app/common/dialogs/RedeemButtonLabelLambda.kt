/*
 * Draws a button label chosen by a shared user-data state: one string resource while the value is
 * non-null and another while it is null, re-read on every run that is not skipped.
 */
package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import model.UserData
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w
import composehelpers.b

// Button label that depends on whether user data is present.
internal class RedeemButtonLabelLambda(val userDataState: q0_2<UserData?>) : (z0_2, j_2, Int) -> Unit {
    override operator fun invoke(Button: z0_2, composer: j_2, changed: Int) {
        // The body is skipped only when changed and 0x11 equals 16 and composer.s() holds; changed
        // = 0x11 gives 17 and always draws.
        val changed1 = changed and 0x11
        if (changed1 == 16 && composer.s()) {
            composer.w()
        } else {
            val labelText = DeviceUtils.localizedString(
                if (userDataState.value != null) 2131951654 else 2131951693,
                composer
            )
            R3_2.b(
                labelText,
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null,
                composer,
                0,
                0,
                131070
            )
        }
    }
}
