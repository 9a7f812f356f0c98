/*
 * Lazy-list item body that wraps the gift card section in a full-width Material Card. It passes
 * its navigation holder to a new GiftCardsSection, which builds the card's content.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import composehelpers.s
import composehelpers.w
import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import androidx.navigation.i
import kotlin.jvm.functions.Function3

class GiftCardsItem(val navController: u1_2<i>) :
    Function3<c_2, j_2, Int, Unit> {
    override fun invoke(p1: c_2, p2: j_2, p3: Int) {
        // When the flags masked with 0x11 equal 0x10 and p2.s() returns true, only p2.w() runs and
        // no card is emitted.
        if ((p3 and 0x11) == 0x10 && p2.s()) {
            p2.w()
        } else {
            val modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
            val composer = p2
            // The content lambda is registered under a fixed key and holds a GiftCardsSection for
            // the same holder.
            val content = composehelpers.ComposerCalls.lambda<Any>(p2, -1767404136, GiftCardsSection(navController))
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Card(
                modifier = modifier,
                content = composehelpers.ComposerCalls.slot(content)
            ) }
        }
    }
}
