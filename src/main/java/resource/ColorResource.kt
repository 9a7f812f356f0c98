package resource

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import resources.ColorResources

/** colorResource for the decompiled hour chips, under the name they call it ([ColorResources]). */
object ColorResource {
    fun color(id: Int, composer: Composer): Color = ColorResources.colorResource(id, composer)
}
