package res

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/** A colour resource read in the calling composition, under the name the gift-card redeem form calls. */
object ResourceColors {
    fun get(colorRes: Int, composer: Composer): Color = ui.ResourceColors.colorFor(colorRes, composer)
}
