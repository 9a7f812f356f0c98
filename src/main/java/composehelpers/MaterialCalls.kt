@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package composehelpers

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.unit.Dp
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.Colors
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.lifecycle.LiveData

/*
 * The material, runtime and animation calls the decompiled shell composables make through minified
 * class names (material ButtonKt as `L_2`, ButtonDefaults as `J_2`, ColorsKt as `a0_2`, the
 * CompositionLocalProvider as `y_2`, observeAsState as `D_2`, ColumnScope's AnimatedVisibility as
 * `s_2`, ColumnScopeInstance as `v_2`). The files import these objects under the minified name, so
 * their calls stay as written: each member takes the decompiled argument list (values, composer,
 * changed flags, default mask) and calls the real API, leaving a parameter at its default where
 * the mask's bit for it is set.
 */

/** Material Button (`a`) and OutlinedButton (`b`): the default mask follows Button's parameters. */
object Buttons {
    fun a(
        onClick: Any, modifier: Modifier?, enabled: Boolean, interactionSource: Any?, elevation: Any?,
        shape: Any?, border: Any?, colors: Any?, contentPadding: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        Button(
            onClick = onClick as () -> Unit,
            modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = mask and 4 != 0 || enabled,
            interactionSource = if (mask and 8 != 0) remember { MutableInteractionSource() } else interactionSource as MutableInteractionSource,
            elevation = if (mask and 16 != 0) ButtonDefaults.elevation() else elevation as ButtonElevation?,
            shape = if (mask and 32 != 0) MaterialTheme.shapes.small else shape as Shape,
            border = if (mask and 64 != 0) null else border as BorderStroke?,
            colors = if (mask and 128 != 0) ButtonDefaults.buttonColors() else colors as ButtonColors,
            contentPadding = if (mask and 256 != 0) ButtonDefaults.ContentPadding else contentPadding as PaddingValues,
            content = ComposerCalls.slot(content),
        )
    }

    fun b(
        onClick: Any, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        OutlinedButton(
            onClick = onClick as () -> Unit,
            modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
            enabled = mask and 4 != 0 || enabled,
            shape = if (mask and 32 != 0) MaterialTheme.shapes.small else shape as Shape,
            colors = if (mask and 128 != 0) ButtonDefaults.outlinedButtonColors() else colors as ButtonColors,
            content = ComposerCalls.slot(content),
        )
    }
}

/** ButtonDefaults' colour sets: `a` = buttonColors(background, content), `c` = outlinedButtonColors. */
object ButtonColorSets {
    fun a(backgroundColor: Long, contentColor: Long, composer: Composer, changed: Int, mask: Int): ButtonColors =
        ComposerCalls.value(composer) {
            if (mask and 2 != 0) ButtonDefaults.buttonColors(backgroundColor = Color(backgroundColor.toULong()))
            else ButtonDefaults.buttonColors(Color(backgroundColor.toULong()), Color(contentColor.toULong()))
        }

    fun c(backgroundColor: Long, contentColor: Color, composer: Composer, mask: Int): ButtonColors =
        c(backgroundColor, contentColor.value.toLong(), composer, mask)

    fun c(backgroundColor: Long, contentColor: Long, composer: Composer, mask: Int): ButtonColors =
        ComposerCalls.value(composer) {
            val background = if (mask and 1 != 0) MaterialTheme.colors.surface else Color(backgroundColor.toULong())
            if (mask and 2 != 0) ButtonDefaults.outlinedButtonColors(backgroundColor = background)
            else ButtonDefaults.outlinedButtonColors(background, Color(contentColor.toULong()))
        }
}

/** The material theme's colours local (`a_5`). */
object MaterialColors {
    val a_5: ProvidableCompositionLocal<Colors> get() = androidx.compose.material.LocalColors
}

/** Colors as the decompiled code reads it: packed colour values and the light flag. */
fun Colors.e(): Long = primaryVariant.value.toLong()
fun Colors.f(): Long = secondary.value.toLong()
fun Colors.g(): Long = primary.value.toLong()
/** The primary colour as a property (the personalize papers card's header, PersonalizeContent). */
val Colors.g: androidx.compose.ui.graphics.Color get() = primary
fun Colors.h(): Long = onSurface.value.toLong()
fun Colors.i(): Boolean = isLight

/** CompositionLocalProvider(value, content) with a decompiled composable lambda as content. */
object LocalProviders {
    fun a(value: ProvidedValue<*>, content: Any, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { CompositionLocalProvider(value, content = ComposerCalls.slot(content)) }
}

/** ProvidableCompositionLocal.provides under its minified name. */
fun <T> ProvidableCompositionLocal<T>.b(value: T): ProvidedValue<T> = provides(value)

/**
 * LiveData.observeAsState (`q`): the state observeAsState remembers is a mutable snapshot state,
 * handed on as the MutableState the callers declare.
 */
object LiveDataStates {
    fun <T> q(liveData: LiveData<T>, composer: Composer): MutableState<T?> =
        ComposerCalls.value(composer) { liveData.observeAsState() } as MutableState<T?>
}

/** ColumnScope.AnimatedVisibility(visible, content) (`c`); modifier, transitions and label default. */
object AnimatedVisibilities {
    fun c(
        scope: ColumnScope, visible: Boolean, modifier: Modifier?, enter: Any?, exit: Any?, label: String?,
        content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        with(scope) {
            AnimatedVisibility(
                visible = visible,
                modifier = if (mask and 2 != 0 || modifier == null) Modifier else modifier,
                content = ComposerCalls.slot(content),
            )
        }
    }
}

/** The column scope a decompiled Column body runs its scoped calls in (`a`). */
object ColumnScopes {
    val a: ColumnScope get() = ColumnScopeInstance
}

/** Modifier.clickable(enabled, onClickLabel, role, onClick) (`b`); the mask's set bits keep defaults. */
object Clickables {
    fun b(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Any, mask: Int): Modifier =
        modifier.clickable(
            enabled = mask and 1 != 0 || enabled,
            onClickLabel = onClickLabel,
            onClick = onClick as () -> Unit,
        )
}

/** Modifier.background(color, shape) (`b`) with the colour as its packed value. */
object Backgrounds {
    fun b(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)
}

/** Color.copy(alpha) on a packed colour value (`c`). */
fun colorWithAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()

/** RowScope.weight(weight, fill) on a modifier (`a.a`), as a Row body's children call it. */
object RowScopes {
    val a: RowWeights get() = RowWeights

    object RowWeights {
        fun a(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
            with(RowScopeInstance as androidx.compose.foundation.layout.RowScope) { modifier.weight(weight, fill) }
    }
}

/** PaddingValues(start, top, end, bottom) from plain dp numbers. */
fun paddingValues(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(Dp(start), Dp(top), Dp(end), Dp(bottom))

/** A packed text unit (`G`): [type] is the unit's bits (sp = 0x1_0000_0000), the value the float's. */
object TextUnits {
    fun G(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}

/** AndroidView(factory, modifier, update) (`b`) with the decompiled composer, flags and mask. */
object AndroidViews {
    fun b(
        factory: (android.content.Context) -> android.view.View, modifier: Modifier,
        update: (android.view.View) -> Unit, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        androidx.compose.ui.viewinterop.AndroidView(factory = factory, modifier = modifier, update = update)
    }
}

/** Typography's styles under their minified names (constructor order: a = h1 ... m = overline). */
val androidx.compose.material.Typography.f: androidx.compose.ui.text.TextStyle get() = h6
val androidx.compose.material.Typography.l: androidx.compose.ui.text.TextStyle get() = caption
val androidx.compose.material.Typography.i: androidx.compose.ui.text.TextStyle get() = body1

/** A Color's packed value under its minified name. */
val Color.a: Long get() = value.toLong()

/**
 * Image(painter, contentDescription = null, modifier) (`h`) as the decompiled screens call it:
 * painter, modifier, then the defaulted alignment, content scale, alpha, colour filter and the
 * rest, which these callers leave at their defaults.
 */
object Images {
    fun h(
        painter: androidx.compose.ui.graphics.painter.Painter, modifier: Modifier?,
        a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, alpha: Float, a9: Any?, a10: Any?, a11: Any?, a12: Any?,
        a13: Int, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        androidx.compose.foundation.Image(painter = painter, contentDescription = null, modifier = modifier ?: Modifier)
    }
}

/** Modifier.then under its minified name. */
fun Modifier.b(other: Modifier): Modifier = then(other)

/** Dispatchers.IO under its minified name. */
val kotlinx.coroutines.Dispatchers.b: kotlinx.coroutines.CoroutineDispatcher get() = kotlinx.coroutines.Dispatchers.IO
