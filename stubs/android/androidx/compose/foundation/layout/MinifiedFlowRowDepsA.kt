/*
 * Stand-in for compose-foundation-layout's FlowLayoutKt under its minified name F_2, as the
 * decompiled badge grids and chip rows call it: a = FlowRow(modifier, horizontalArrangement,
 * verticalArrangement, maxItemsInEachRow, maxLines, overflow, content) with the composer, the
 * changed flags and the default mask (bit n for the n-th parameter); a set bit takes the served
 * FlowRow's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "DEPRECATION")
@file:OptIn(ExperimentalLayoutApi::class)

package androidx.compose.foundation.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object F_2 {
    @JvmStatic
    fun a(
        modifier: Any?, horizontalArrangement: Any?, verticalArrangement: Any?, maxItemsInEachRow: Int,
        maxLines: Int, overflow: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val rowModifier = if (isDefault(mask, 0)) androidx.compose.ui.Modifier else modifier(modifier)
        val horizontal = if (isDefault(mask, 1)) Arrangement.Start else horizontalArrangement as Arrangement.Horizontal
        val vertical = if (isDefault(mask, 2)) Arrangement.Top else verticalArrangement as Arrangement.Vertical
        val maxItems = if (isDefault(mask, 3)) Int.MAX_VALUE else maxItemsInEachRow
        val lines = if (isDefault(mask, 4)) Int.MAX_VALUE else maxLines
        val rowContent = ComposerCalls.slot<@Composable FlowRowScope.() -> Unit>(content)
        if (isDefault(mask, 5) || overflow == null) {
            FlowRow(
                modifier = rowModifier,
                horizontalArrangement = horizontal,
                verticalArrangement = vertical,
                maxItemsInEachRow = maxItems,
                maxLines = lines,
                content = rowContent,
            )
        } else {
            FlowRow(
                modifier = rowModifier,
                horizontalArrangement = horizontal,
                verticalArrangement = vertical,
                maxItemsInEachRow = maxItems,
                maxLines = lines,
                overflow = overflow as FlowRowOverflow,
                content = rowContent,
            )
        }
    }
}
