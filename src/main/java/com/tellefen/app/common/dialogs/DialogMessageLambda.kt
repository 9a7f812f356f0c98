/*
 * Draws one line of dialog text: the user's name from the state holder fills a formatted string
 * resource, and the result is passed to R3_2.b with a style taken from the composer.
 */
package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import model.UserData
import utils.DeviceUtils
import composehelpers.a
import composehelpers.a_2
import composehelpers.l
import composehelpers.s
import composehelpers.w
import composehelpers.y

// Dialog message formatted with the user's name, or an empty string when there is none.
class DialogMessageLambda(
    val state: q0_2<UserData?>,
) : (j_2, Int) -> Unit {
    override operator fun invoke(composer: j_2, changed: Int) {
        // With changed = 6 the low two bits give 2, so if composer.s() also holds, only
        // composer.w() runs; changed = 7 gives 3 and always builds the text.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val name = state.value?.name ?: ""
            val message = DeviceUtils.formattedString(2131952001, arrayOf<Any>(name), composer)
            val style = composer.y(T3_2.b).l

            R3_2.b(
                message,
                p0_2.h(androidx.compose.ui.h_2.a_2.a, 16f, 0.0f, 2),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style,
                composer,
                48,
                0,
                65532
            )
        }
    }
}
