package com.tellefen.app.common.dialogs

import J7.p_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import app.store.GiftCard
import util.DateFormatter
import java.util.Date

/**
 * Shows "Expires on" plus the formatted expiry. expireAt is taken as milliseconds since the epoch,
 * the unit Date(Long) expects.
 */
class ExpiryDateText(val giftCard: GiftCard) : p_2<Any?, Any?, Any?> {

    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            R3_2.b(
                "Expires on " + DateFormatter.format(Date(giftCard.expireAt)),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
        return z7.y_2.a
    }
}
