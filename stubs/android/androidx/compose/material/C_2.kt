/*
 * Stand-in for material's AppBarKt under its minified name C_2: e = TopAppBar(title, modifier,
 * navigationIcon, actions, backgroundColor, contentColor, elevation) followed by the composer,
 * the changed flags and the default mask. Mask bits follow the served parameter order (title 0,
 * modifier 1, navigationIcon 2, actions 3, backgroundColor 4, contentColor 5, elevation 6); a set
 * bit takes the served default.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.material

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object C_2 {
    @JvmStatic
    fun e(
        title: Any, modifier: Any?, navigationIcon: Any?, actions: Any?, backgroundColor: Any?,
        contentColor: Any?, elevation: Any?, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 4)) MaterialTheme.colors.primarySurface else color(backgroundColor)
        TopAppBar(
            title = ComposerCalls.slot<@Composable () -> Unit>(title),
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            navigationIcon = if (isDefault(mask, 2) || navigationIcon == null) null
                else ComposerCalls.slot<@Composable () -> Unit>(navigationIcon),
            actions = if (isDefault(mask, 3) || actions == null) ({}) else ComposerCalls.slot<@Composable RowScope.() -> Unit>(actions),
            backgroundColor = background,
            contentColor = if (isDefault(mask, 5)) contentColorFor(background) else color(contentColor),
            elevation = if (isDefault(mask, 6)) AppBarDefaults.TopAppBarElevation else dp(elevation),
        )
    }
}
