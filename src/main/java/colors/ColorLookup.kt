package colors

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import resources.ColorResources

/** Colour resources for the decompiled composables, which hold their composer by hand. */
object ColorLookup {
    /** The colour resource [id] in the current configuration (night colours at night). */
    @JvmStatic
    fun getColor(id: Int, composer: Composer): Color = ColorResources.colorResource(id, composer)
}
