package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import composehelpers.ComposerCalls

/** A colour resource read in the calling composition (the decompiled colorResource call). */
object ResourceColors {
    fun colorFor(colorRes: Int, composer: Composer): Color = ComposerCalls.value(composer) { colorResource(colorRes) }
}
