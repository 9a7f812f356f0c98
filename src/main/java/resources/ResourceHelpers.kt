package resources

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** Resource look-ups for the decompiled composables under the name the profile rows call them by. */
object ResourceHelpers {
    fun colorResource(id: Int, composer: Composer): Color = ColorResources.colorResource(id, composer)
}
