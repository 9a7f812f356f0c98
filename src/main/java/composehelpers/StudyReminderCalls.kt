@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNUSED_PARAMETER")

package composehelpers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.s_2
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.S_2
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.text.F_2
import androidx.compose.ui.text.TextStyle
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

/*
 * Members the reminder editor's decompiled pieces (tools/ui/navigation/reminder) call on served
 * Compose types under their minified names.
 */

/** Composer.recordSideEffect: [effect] runs once this composition is applied (SideEffect). */
@OptIn(InternalComposeApi::class)
fun Composer.q(effect: () -> Unit) = recordSideEffect(effect)

/** TextStyle.Default, read through the TextStyle.copy holder F_2. */
val F_2.d: TextStyle get() = TextStyle.Default

/** The scope EffectsKt hands to DisposableEffect blocks. */
val S_2.a: DisposableEffectScope get() = DisposableEffectScope()

/** The relative luminance (0 dark to 1 light) of a packed colour (ColorKt.luminance). */
fun N.c_2.B(color: Long): Float = Color(color.toULong()).luminance()

/** The background colour of an enabled text field in these colours. */
@Composable
fun TextFieldColors.h(): State<Color> = backgroundColor(true)

/**
 * AnimatedVisibility in a Row ([scope]): d(scope, visible, modifier, enter, exit, label, content,
 * composer, changed, mask); a set mask bit takes the served default (Modifier, fadeIn + expand,
 * shrink + fadeOut, the label "AnimatedVisibility").
 */
@Suppress("UNCHECKED_CAST")
fun s_2.d(
    scope: RowScope, visible: Boolean, modifier: Any?, enter: Any?, exit: Any?, label: String?, content: Any,
    composer: Composer, changed: Int, mask: Int,
) = ComposerCalls.run(composer) {
    with(scope) {
        AnimatedVisibility(
            visible = visible,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enter = if (isDefault(mask, 2) || enter == null) fadeIn() + expandHorizontally() else enter as EnterTransition,
            exit = if (isDefault(mask, 3) || exit == null) fadeOut() + shrinkHorizontally() else exit as ExitTransition,
            label = if (isDefault(mask, 4) || label == null) "AnimatedVisibility" else label,
            content = ComposerCalls.slot<@Composable AnimatedVisibilityScope.() -> Unit>(content),
        )
    }
}
