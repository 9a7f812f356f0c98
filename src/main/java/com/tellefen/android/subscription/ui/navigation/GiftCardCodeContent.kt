/*
 * Renders a gift card's code as one styled line of text, with the code grouped into dash-separated
 * blocks.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.store.GiftCard
import util.ComposeUtils
import composehelpers.d
import composehelpers.f
import composehelpers.Text

internal class GiftCardCodeContent(private val giftCard: GiftCard) {
    /**
     * The grouping runs inside remember with no keys, so it is computed on the first composition
     * only; ABCDEFGHIJ becomes AB-CDEF-GHIJ, and (?!^) stops a leading dash when the length is a
     * multiple of four.
     */
    @Composable
    operator fun invoke() {
        // Splits the code into blocks of four characters, counted from the end, joined by dashes.
        val giftCardCode: String =
            remember { giftCard.code.split("(?!^)(?=(?:.{4})+$)".toRegex()).joinToString("-"); }
        Text(
            giftCardCode,
            modifier = ComposeUtils.codeTextModifier(Modifier),
            color = Color.d,
            style = MaterialTheme.typography.f
        );
    }
}
