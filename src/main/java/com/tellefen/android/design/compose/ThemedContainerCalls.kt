package com.tellefen.android.design.compose

import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls

/** [ThemedContainer] for decompiled callers that hand in their composer and a content lambda object. */
object ThemedContainer {
    @JvmStatic
    fun wrap(content: Any, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { ThemedContainer(ComposerCalls.slot<@androidx.compose.runtime.Composable () -> Unit>(content)) }
}
