/*
 * Stand-in for material's TabRowKt under its minified name s3_2: a = ScrollableTabRow(
 * selectedTabIndex, modifier, backgroundColor, contentColor, edgePadding, indicator, divider,
 * tabs) and b = TabRow(selectedTabIndex, modifier, backgroundColor, contentColor, indicator,
 * divider, tabs), each followed by the composer, the changed flags and the default mask. Mask
 * bits follow each served function's parameter order; a set bit takes the served default.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object s3_2 {
    /** ScrollableTabRow: selectedTabIndex 0, modifier 1, backgroundColor 2, contentColor 3, edgePadding 4, indicator 5, divider 6, tabs 7. */
    @JvmStatic
    fun a(
        selectedTabIndex: Int, modifier: Any?, backgroundColor: Any?, contentColor: Any?, edgePadding: Any?,
        indicator: Any?, divider: Any?, tabs: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 2)) MaterialTheme.colors.primarySurface else color(backgroundColor)
        ScrollableTabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            backgroundColor = background,
            contentColor = if (isDefault(mask, 3)) contentColorFor(background) else color(contentColor),
            edgePadding = if (isDefault(mask, 4)) TabRowDefaults.ScrollableTabRowPadding else dp(edgePadding),
            indicator = if (isDefault(mask, 5) || indicator == null) { positions ->
                TabRowDefaults.Indicator(with(TabRowDefaults) { Modifier.tabIndicatorOffset(positions[selectedTabIndex]) })
            } else ComposerCalls.slot<@Composable (List<TabPosition>) -> Unit>(indicator),
            divider = if (isDefault(mask, 6) || divider == null) ({ TabRowDefaults.Divider() })
                else ComposerCalls.slot<@Composable () -> Unit>(divider),
            tabs = ComposerCalls.slot<@Composable () -> Unit>(tabs),
        )
    }

    /** TabRow: selectedTabIndex 0, modifier 1, backgroundColor 2, contentColor 3, indicator 4, divider 5, tabs 6. */
    @JvmStatic
    fun b(
        selectedTabIndex: Int, modifier: Any?, backgroundColor: Any?, contentColor: Any?, indicator: Any?,
        divider: Any?, tabs: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 2)) MaterialTheme.colors.primarySurface else color(backgroundColor)
        TabRow(
            selectedTabIndex = selectedTabIndex,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            backgroundColor = background,
            contentColor = if (isDefault(mask, 3)) contentColorFor(background) else color(contentColor),
            indicator = if (isDefault(mask, 4) || indicator == null) { positions ->
                TabRowDefaults.Indicator(with(TabRowDefaults) { Modifier.tabIndicatorOffset(positions[selectedTabIndex]) })
            } else ComposerCalls.slot<@Composable (List<TabPosition>) -> Unit>(indicator),
            divider = if (isDefault(mask, 5) || divider == null) ({ TabRowDefaults.Divider() })
                else ComposerCalls.slot<@Composable () -> Unit>(divider),
            tabs = ComposerCalls.slot<@Composable () -> Unit>(tabs),
        )
    }
}
