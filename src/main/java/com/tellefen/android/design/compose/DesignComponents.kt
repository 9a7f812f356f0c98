package com.tellefen.android.design.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls

/** Design pieces in the decompiled call form (content, composer, changed flags). */
object DesignComponents {
    /**
     * A full-width card holding a note's lines one under another in a softer tone (the gift-card
     * redeem form's rules).
     */
    fun noteCard(content: Any, composer: Composer, changed: Int) = ComposerCalls.run(composer) {
        Card(modifier = Modifier.fillMaxWidth()) {
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Column(modifier = Modifier.padding(12.dp)) {
                    ComposerCalls.slot<@Composable () -> Unit>(content)()
                }
            }
        }
    }
}
