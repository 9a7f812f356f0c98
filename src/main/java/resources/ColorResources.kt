package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

/** colorResource for the decompiled composables, which hold their composer by hand. */
object ColorResources {
    fun colorResource(id: Int, composer: Composer): Color =
        composehelpers.ComposerCalls.value(composer) { colorResource(id) }
}
