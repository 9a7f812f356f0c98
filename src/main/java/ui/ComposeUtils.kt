package ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.border
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color

/**
 * The modifiers of the mock tests' section chips row (TestModelListContent), as the written list
 * form of that row (TestGroupTabs) draws it: a row that scrolls sideways through its chips, and a
 * chip's border.
 */
object ComposeUtils {
    /** The row's scroll position, remembered in [composer]'s current group. */
    fun containerStyle(composer: Composer): ScrollState = ComposerCalls.value(composer) { rememberScrollState() }

    /** [modifier] scrolling sideways by [scroll]. */
    fun decorate(modifier: Modifier, scroll: ScrollState): Modifier = modifier.horizontalScroll(scroll)

    /** [modifier] with a border [width] dp wide in [color] (a Color or its packed value) around [shape]. */
    fun border(modifier: Modifier, width: Int, color: Any?, shape: Shape): Modifier = modifier.border(width.dp, color(color), shape)
}
