/*
 * Shares a gift card as plain text. The code is upper-cased and grouped into dashed blocks, then
 * placed with the pin in a short message that goes to the context's share helper.
 */
package com.tellefen.android.subscription.ui.navigation

import com.tellefen.android.core.extensions.shareText
import app.store.GiftCard
import java.util.Locale

internal class ShareGiftCardAction(
    private val giftCard: GiftCard,
    private val fragment: PurchaseGiftCardsFragment
) : Function0<Unit> {
    override fun invoke() {
        // Splits the code into blocks of four characters, counted from the end, joined by dashes.
        val giftCardCode = giftCard.code.uppercase(Locale.ROOT)
            .split("(?!^)(?=(?:.{4})+$)".toRegex()).joinToString("-")
        val shareText = """
            Hey,
            Here is a Quizora Gift Card
            
            Code: $giftCardCode
            
            Pin: ${giftCard.pin}
        """.trimIndent()
        // requireContext throws if the fragment is not attached, so this action must run while the
        // fragment is shown.
        fragment.requireContext().shareText(
            shareText,
            "No app found to share. Text copied to clipboard"
        )
    }
}
