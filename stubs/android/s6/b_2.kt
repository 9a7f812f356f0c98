/*
 * Stand-in for a merged holder of Compose resource and theme readers under its minified name
 * s6.b_2, as the decompiled files call it: I(composer) is isSystemInDarkTheme(), U(id, composer)
 * stringResource(id), R(composer) rememberScrollState(), each read in the caller's composition;
 * W(modifier, state) is modifier.verticalScroll(state).
 */
package s6

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import composehelpers.ComposerCalls

object b_2 {
    @JvmStatic
    fun I(composer: Composer): Boolean = ComposerCalls.value(composer) { isSystemInDarkTheme() }

    @JvmStatic
    fun U(id: Int, composer: Composer): String = ComposerCalls.value(composer) { stringResource(id) }

    @JvmStatic
    fun R(composer: Composer): ScrollState = ComposerCalls.value(composer) { rememberScrollState() }

    @JvmStatic
    fun W(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
