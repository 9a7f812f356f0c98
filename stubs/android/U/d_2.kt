/*
 * Stand-in for ui's PainterResources_androidKt under its minified name U.d_2: a(id, composer,
 * changed) is painterResource(id), loaded in the caller's composition.
 */
@file:Suppress("UNUSED_PARAMETER")

package U

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import composehelpers.ComposerCalls

object d_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer, changed: Int): Painter = ComposerCalls.value(composer) { painterResource(id) }
}
