/*
 * Shows one status line for a gift card: "Consumed on" with a formatted date when consumedAt is
 * positive, otherwise "Expires on" with the formatted expireAt. Each branch reads a slot value
 * with composer.f() and compares it by identity with the sentinel. Only on a match does it call
 * DateFormats and pass the string to composer.E, so an earlier string is reused. The prefixed text
 * then goes to R3_2.b, and every composer.L call is matched by a later composer.D.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import dates.DateFormats
import app.store.GiftCard
import java.util.Date
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.f
import composehelpers.s
import composehelpers.w
import composehelpers.a_2
import composehelpers.a

class GiftCardStatusText(
    private val giftCard: GiftCard
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.s() returns true, nothing is drawn
        // and only composer.w() runs.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
            return
        }

        val empty = j_2.a_2.a
        // Only a strictly positive consumedAt picks this branch. A consumedAt of 0 or below falls
        // through, so consumedAt = 0 gives "Expires on" followed by the formatted expireAt.
        if (giftCard.consumedAt > 0L) {
            composer.L(1678193023)

            // Date text is formatted once and remembered
            composer.L(331231639)
            // A non-sentinel value skips DateFormats entirely and is cast to String below.
            var consumedDate = composer.f()
            if (consumedDate === empty) {
                // java.util.Date takes milliseconds since the epoch, so both consumedAt and
                // expireAt are read as epoch milliseconds.
                consumedDate = DateFormats.format(
                    Date(
                        giftCard.consumedAt
                    )
                )
                composer.E(consumedDate)
            }
            val consumedDateTime = consumedDate as String
            // Matches L(331231639) before the text is drawn; the outer L(1678193023) is matched by
            // the D after R3_2.b.
            composer.D()
            R3_2.b(
                "Consumed on " + consumedDateTime,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            composer.D()
        } else {
            // Mirrors the consumed branch with its own key values and the expireAt timestamp.
            composer.L(1678411046)

            composer.L(331238613)
            var expiryDate = composer.f()
            if (expiryDate === empty) {
                expiryDate = DateFormats.format(
                    Date(
                        giftCard.expireAt
                    )
                )
                composer.E(expiryDate)
            }
            val expiryDateTime = expiryDate as String
            composer.D()
            R3_2.b(
                "Expires on " + expiryDateTime,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            composer.D()
        }
    }


}
