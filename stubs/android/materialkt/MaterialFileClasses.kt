/*
 * Stand-ins for compose-material's file classes (TextKt, IconKt, IconButtonKt, AppBarKt,
 * FloatingActionButtonKt, ColorsKt, TypographyKt) as the decompiled task screens call their members
 * under minified names. The served classes are Kotlin file facades, which Kotlin code cannot name,
 * so the files import these instead. Each call runs the served composable in the caller's composer;
 * a parameter whose bit is set in the default mask takes the served function's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package materialkt

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.BottomAppBar
import androidx.compose.material.Colors
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.FloatingActionButtonDefaults
import androidx.compose.material.FloatingActionButtonElevation
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Typography
import androidx.compose.material.contentColorFor
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.dp
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier

/** TextKt: b = Text(String, ...) in the served parameter order (as material's R3_2.b). */
object TextKt {
    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = androidx.compose.material.R3_2.b(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
        textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        composer, changed, changed1, mask,
    )
}

/** IconKt: b = Icon(imageVector, contentDescription, modifier, tint) (as material's B1_2.b). */
object IconKt {
    @JvmStatic
    fun b(imageVector: ImageVector, contentDescription: String?, modifier: Any?, tint: Any?, composer: Composer, changed: Int, mask: Int) =
        androidx.compose.material.B1_2.b(imageVector, contentDescription, modifier, tint, composer, changed, mask)
}

/** IconButtonKt: a = IconButton(onClick, modifier, enabled, interactionSource, content). */
object IconButtonKt {
    @JvmStatic
    fun a(
        onClick: () -> Unit, modifier: Any?, enabled: Boolean, interactionSource: Any?, content: Any,
        composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        IconButton(
            onClick = onClick,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            enabled = isDefault(mask, 2) || enabled,
            interactionSource = if (isDefault(mask, 3)) null else interactionSource as MutableInteractionSource?,
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }
}

/**
 * AppBarKt: b = BottomAppBar(modifier, backgroundColor, contentColor, cutoutShape, elevation,
 * contentPadding, content).
 */
object AppBarKt {
    @JvmStatic
    fun b(
        modifier: Any?, backgroundColor: Any?, contentColor: Any?, cutoutShape: Any?, elevation: Any?,
        contentPadding: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 1)) MaterialTheme.colors.primarySurface else color(backgroundColor)
        BottomAppBar(
            modifier = if (isDefault(mask, 0)) Modifier else modifier(modifier),
            backgroundColor = background,
            contentColor = if (isDefault(mask, 2)) contentColorFor(background) else color(contentColor),
            cutoutShape = if (isDefault(mask, 3)) null else cutoutShape as Shape?,
            elevation = if (isDefault(mask, 4)) AppBarDefaults.BottomAppBarElevation else dp(elevation),
            contentPadding = if (isDefault(mask, 5) || contentPadding == null) AppBarDefaults.ContentPadding else contentPadding as PaddingValues,
            content = ComposerCalls.slot<@Composable RowScope.() -> Unit>(content),
        )
    }
}

/**
 * FloatingActionButtonKt: b = FloatingActionButton(onClick, modifier, interactionSource, shape,
 * backgroundColor, contentColor, elevation, content).
 */
object FloatingActionButtonKt {
    @JvmStatic
    fun b(
        onClick: () -> Unit, modifier: Any?, interactionSource: Any?, shape: Any?, backgroundColor: Any?,
        contentColor: Any?, elevation: Any?, content: Any, composer: Composer, changed: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        val background = if (isDefault(mask, 4)) MaterialTheme.colors.secondary else color(backgroundColor)
        FloatingActionButton(
            onClick = onClick,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            interactionSource = if (isDefault(mask, 2)) null else interactionSource as MutableInteractionSource?,
            shape = if (isDefault(mask, 3) || shape == null) MaterialTheme.shapes.small.copy(androidx.compose.foundation.shape.CornerSize(50)) else shape as Shape,
            backgroundColor = background,
            contentColor = if (isDefault(mask, 5)) contentColorFor(background) else color(contentColor),
            elevation = if (isDefault(mask, 6) || elevation == null) FloatingActionButtonDefaults.elevation() else elevation as FloatingActionButtonElevation,
            content = ComposerCalls.slot<@Composable () -> Unit>(content),
        )
    }
}

/** ColorsKt: a_5 = LocalColors (the theme's palette); c(colors) = the palette's primarySurface. */
object ColorsKt {
    @JvmField
    val a_5: ProvidableCompositionLocal<Colors> = composehelpers.LayoutCalls.LocalColors

    @JvmStatic
    fun c(colors: Colors): Color = colors.primarySurface
}

/** TypographyKt: b = LocalTypography (the theme's text styles). */
object TypographyKt {
    @JvmField
    val b: ProvidableCompositionLocal<Typography> = composehelpers.ComposerCalls.LocalTypography
}
