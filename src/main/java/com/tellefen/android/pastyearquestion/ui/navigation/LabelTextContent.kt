/*
 * Draws text through R3_2.b, passing the l field of the value consumed at T3_2.b and defaults for
 * the other arguments. When the low two bits of changed equal 2 and s() is true, it calls w()
 * instead.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.runtime.Composer
import composehelpers.l
import composehelpers.s
import composehelpers.w

class LabelTextContent(val text: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val body1TextStyle = (composer.consume(androidx.compose.material.T3_2.b) as androidx.compose.material.S3_2).l
            androidx.compose.material.R3_2.b(
                text, null, 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, body1TextStyle, composer, 6, 0, 65534
            )
        }
    }
}
