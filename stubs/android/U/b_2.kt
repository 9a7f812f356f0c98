/*
 * Stand-in for ui's ColorResources_androidKt under its minified name U.b_2: a(id, composer) is
 * colorResource(id), read in the caller's composition.
 */
package U

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import composehelpers.ComposerCalls

object b_2 {
    @JvmStatic
    fun a(id: Int, composer: Composer): Color = ComposerCalls.value(composer) { colorResource(id) }
}
