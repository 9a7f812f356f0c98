/*
 * Stand-in for compose-animation's AnimatedVisibilityKt under its minified name s_2:
 * e(visible, modifier, enter, exit, label, content, composer, changed, mask) is
 * AnimatedVisibility(visible, ...), c(scope, visible, ...) the ColumnScope one. A set mask bit
 * takes the served default (Modifier, fadeIn + expand, shrink + fadeOut, the label
 * "AnimatedVisibility").
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.animation

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

object s_2 {
    @JvmStatic
    fun e(
        visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        // A null enter, exit or label falls back to the served default here, where the served
        // AnimatedVisibility takes non-null parameters; the changed flags are ignored and the
        // served call works out its own.
        AnimatedVisibility(
            visible = visible,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enter = if (isDefault(mask, 2) || enter == null) fadeIn() + expandIn() else enter as EnterTransition,
            exit = if (isDefault(mask, 3) || exit == null) shrinkOut() + fadeOut() else exit as ExitTransition,
            label = if (isDefault(mask, 4) || label == null) "AnimatedVisibility" else label,
            content = ComposerCalls.slot<@Composable AnimatedVisibilityScope.() -> Unit>(content),
        )
    }

    @JvmStatic
    fun c(
        scope: ColumnScope, visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        with(scope) {
            AnimatedVisibility(
                visible = visible,
                modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
                enter = if (isDefault(mask, 2) || enter == null) fadeIn() + expandVertically() else enter as EnterTransition,
                exit = if (isDefault(mask, 3) || exit == null) fadeOut() + shrinkVertically() else exit as ExitTransition,
                label = if (isDefault(mask, 4) || label == null) "AnimatedVisibility" else label,
                content = ComposerCalls.slot<@Composable AnimatedVisibilityScope.() -> Unit>(content),
            )
        }
    }
}
