package com.tellefen.android.design.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

/**
 * The design system's secondary-content wrapper (a quiz card's subtitle row, a promo sheet's body):
 * content in the caption style at medium emphasis, as [ThemedContainer] draws it.
 */
@Composable
fun ContentWrapper(content: @Composable () -> Unit) = ThemedContainer(content)

/** [ContentWrapper] for decompiled callers that hand in their composer and a content lambda object. */
object ContentWrapper {
    @JvmStatic
    fun wrap(content: Any, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { ContentWrapper(ComposerCalls.slot<@Composable () -> Unit>(content)) }
}
