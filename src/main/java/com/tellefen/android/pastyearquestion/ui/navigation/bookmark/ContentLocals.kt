package com.tellefen.android.pastyearquestion.ui.navigation.bookmark

import androidx.compose.material.ContentAlpha
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import composehelpers.ComposerCalls

/**
 * The content-alpha value a card provides to its secondary lines: [local] provides the high
 * content alpha of the current theme (GroupDetailContent's title block does the same).
 */
object ContentLocals {
    fun providedValue(composer: Composer, local: ProvidableCompositionLocal<Float>): ProvidedValue<Float> =
        local provides ComposerCalls.value(composer) { ContentAlpha.high }
}
