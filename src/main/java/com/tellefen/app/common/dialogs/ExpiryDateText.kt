/*
 * Composable body that shows one line: the fixed English prefix "Expires on" followed by the gift
 * card's expiry date as formatted by DateFormatter.
 */
package com.tellefen.app.common.dialogs

import kotlin.jvm.functions.Function2 as p_2
import androidx.compose.runtime.j_2
import app.store.GiftCard
import dates.DateFormatter
import java.util.Date
import composehelpers.s
import composehelpers.w

class ExpiryDateText(val giftCard: GiftCard) : p_2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j_2
        // When the low two bits of the changed flags equal 2 and s() returns true, w() is called
        // and no text is emitted.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // expireAt goes to java.util.Date(long), so it is read as milliseconds since the
            // epoch.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Expires on " + DateFormatter.format(Date(giftCard.expireAt))) }
        }
        return Unit
    }
}
