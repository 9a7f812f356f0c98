/*
 * Keeps five composable lambdas as properties of one object, each built once through
 * composableLambdaInstance with its own integer key. Two take only a composer and changed flags;
 * three also take a first parameter named after a button, which their bodies never read. Each body
 * checks its changed flags first and, unless it skips, emits one text: two from localized string
 * resources and three from fixed English strings.
 */
package com.tellefen.app.common.dialogs

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.j_2
import composehelpers.l
import utils.DeviceUtils
import composehelpers.s
import composehelpers.w
import composehelpers.b
import composehelpers.y

/**
 * Composable lambdas used by the gift card dialog.
 */
object GiftCardDialogLambdas {
    /**
     * For changed = 2 or 6 the low two bits equal 2, so the body is skipped when composer.skipping
     * is true; changed = 3 or 7 always emits the text.
     */
    val infoTextLambda = androidx.compose.runtime.internal.composableLambdaInstance(1397413960, false) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val localizedString = DeviceUtils.localizedString(2131951860, composer)
            val style = composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography).l
            // The text is emitted inside ComposerCalls.run, padded 16 dp horizontally and 0 dp
            // vertically.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = localizedString, modifier = (androidx.compose.ui.Modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f)), style = style) }
        }
    }

    val redeemHintLambda = androidx.compose.runtime.internal.composableLambdaInstance(-671598428, false) { composer: j_2, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            R3_2.b(
                "You have gift cards that you can redeem to activate your subscription.",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null,
                composer,
                6,
                0,
                131070
            )
        }
    }

    /**
     * changed and 0x11 keeps bits 0 and 4: 0x10 or 0x30 give 16 and may skip when composer.s()
     * holds, while 0x11 gives 17 and always draws.
     */
    val redeemButtonLambda = androidx.compose.runtime.internal.composableLambdaInstance(1998499057, false) { Button: z0_2, composer: j_2, changed: Int ->
        val changed1 = changed and 0x11
        if (changed1 == 16 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                "Redeem",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                composer.y(T3_2.b).l,
                composer,
                6,
                0,
                65534
            )
        }
    }

    val outlinedButtonLambda = androidx.compose.runtime.internal.composableLambdaInstance(154821997, false) { OutlinedButton: z0_2, composer: j_2, changed: Int ->
        val changed1 = changed and 0x11
        if (changed1 == 16 && composer.s()) {
            composer.w()
        } else {
            // Unlike the fixed-string lambdas, this call passes 0 where they pass 6.
            val localizedString = DeviceUtils.localizedString(2131951664, composer)
            R3_2.b(localizedString, null, 0L, 0L,
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 0, 0, 131070)
        }
    }

    val haveGiftCardLambda = androidx.compose.runtime.internal.composableLambdaInstance(-277757226, false) { OutlinedButton: z0_2, composer: j_2, changed: Int ->
        val changed1 = changed and 0x11
        if (changed1 == 16 && composer.s()) {
            composer.w()
        } else {
            // Same call as redeemHintLambda apart from the string.
            R3_2.b(
                "Have a gift card? Redeem",
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null,
                composer,
                6,
                0,
                131070
            )
        }
    }
}
