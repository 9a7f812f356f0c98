package scroll

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** Vertical scrolling for the decompiled screens, which hold their composer by hand. */
object ScrollModifiers {
    /** A scroll state remembered in [composer]'s current group, starting at the top. */
    fun rememberScrollState(composer: Composer): ScrollState =
        composehelpers.ComposerCalls.value(composer) { rememberScrollState() }

    /** [modifier] scrolled vertically by [state]. */
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
