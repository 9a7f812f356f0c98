package com.tellefen.android.design.compose

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import composehelpers.ComposerCalls

/** [ColorCard] as the decompiled login screen calls it: with its composer and change flags. */
object ColorCard {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun Button(onClick: () -> Unit, modifier: Modifier, colors: List<*>, shape: Shape, content: Any, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { ColorCard(onClick, modifier, colors as List<Color>, shape, ComposerCalls.slot(content)) }
}
