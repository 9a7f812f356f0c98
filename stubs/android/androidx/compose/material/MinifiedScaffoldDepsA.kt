/*
 * Stand-in for compose-material's ScaffoldKt under its minified name e2_2, as the decompiled
 * screens call it: d(composer) = rememberScaffoldState(); a = Scaffold(modifier, scaffoldState,
 * topBar, bottomBar, snackbarHost, floatingActionButton, floatingActionButtonPosition,
 * isFloatingActionButtonDocked, drawerContent, drawerGesturesEnabled, drawerShape, drawerElevation,
 * drawerBackgroundColor, drawerContentColor, drawerScrimColor, backgroundColor, contentColor,
 * content) with the composer, two changed-flag words and the default mask (bit n for the n-th
 * parameter); a set bit takes the served Scaffold's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object e2_2 {
    @JvmStatic
    fun d(composer: Composer): ScaffoldState = ComposerCalls.value(composer) { rememberScaffoldState() }

    @JvmStatic
    fun a(
        modifier: Any?, scaffoldState: Any?, topBar: Any?, bottomBar: Any?, snackbarHost: Any?,
        floatingActionButton: Any?, floatingActionButtonPosition: Int, isFloatingActionButtonDocked: Boolean,
        drawerContent: Any?, drawerGesturesEnabled: Boolean, drawerShape: Any?, drawerElevation: Float,
        drawerBackgroundColor: Long, drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long,
        contentColor: Long, content: Any, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val drawerBackground = if (isDefault(mask, 12)) MaterialTheme.colors.surface else color(drawerBackgroundColor)
        val background = if (isDefault(mask, 15)) MaterialTheme.colors.background else color(backgroundColor)
        Scaffold(
            modifier = if (isDefault(mask, 0)) androidx.compose.ui.Modifier else modifier(modifier),
            scaffoldState = if (isDefault(mask, 1) || scaffoldState == null) rememberScaffoldState() else scaffoldState as ScaffoldState,
            topBar = if (isDefault(mask, 2) || topBar == null) ({}) else ComposerCalls.slot<@Composable () -> Unit>(topBar),
            bottomBar = if (isDefault(mask, 3) || bottomBar == null) ({}) else ComposerCalls.slot<@Composable () -> Unit>(bottomBar),
            snackbarHost = if (isDefault(mask, 4) || snackbarHost == null) ({ SnackbarHost(it) })
                else ComposerCalls.slot<@Composable (SnackbarHostState) -> Unit>(snackbarHost),
            floatingActionButton = if (isDefault(mask, 5) || floatingActionButton == null) ({})
                else ComposerCalls.slot<@Composable () -> Unit>(floatingActionButton),
            floatingActionButtonPosition = if (isDefault(mask, 6) || floatingActionButtonPosition != 0) FabPosition.End
                else FabPosition.Center,
            isFloatingActionButtonDocked = !isDefault(mask, 7) && isFloatingActionButtonDocked,
            drawerContent = if (isDefault(mask, 8) || drawerContent == null) null
                else ComposerCalls.slot<@Composable ColumnScope.() -> Unit>(drawerContent),
            drawerGesturesEnabled = isDefault(mask, 9) || drawerGesturesEnabled,
            drawerShape = if (isDefault(mask, 10) || drawerShape == null) MaterialTheme.shapes.large else drawerShape as Shape,
            drawerElevation = if (isDefault(mask, 11)) DrawerDefaults.Elevation else drawerElevation.dp,
            drawerBackgroundColor = drawerBackground,
            drawerContentColor = if (isDefault(mask, 13)) contentColorFor(drawerBackground) else color(drawerContentColor),
            drawerScrimColor = if (isDefault(mask, 14)) DrawerDefaults.scrimColor else color(drawerScrimColor),
            backgroundColor = background,
            contentColor = if (isDefault(mask, 16)) contentColorFor(background) else color(contentColor),
            content = ComposerCalls.slot<@Composable (PaddingValues) -> Unit>(content),
        )
    }
}
