/*
 * Stand-in for a merged holder of Compose resource and theme readers under its minified name
 * s6.b_2, as the decompiled files call it: I(composer) is isSystemInDarkTheme(), U(id, composer)
 * stringResource(id), each read in the caller's composition.
 */
package s6

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import composehelpers.ComposerCalls

object b_2 {
    @JvmStatic
    fun I(composer: Composer): Boolean = ComposerCalls.value(composer) { isSystemInDarkTheme() }

    @JvmStatic
    fun U(id: Int, composer: Composer): String = ComposerCalls.value(composer) { stringResource(id) }
}
