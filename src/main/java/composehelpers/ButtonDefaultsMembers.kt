package composehelpers

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault

/*
 * ButtonDefaults' colour sets as the decompiled files call them through the typealias J_2 (the
 * served object under its minified name): a = buttonColors(backgroundColor, contentColor),
 * c = outlinedButtonColors(backgroundColor, contentColor), d = textButtonColors(backgroundColor,
 * contentColor), each with the composer and the default mask (bit 1 the background, 2 the content
 * colour); a set bit takes the served default. The disabled colours are never passed and keep theirs.
 */

@Suppress("UNUSED_PARAMETER")
fun ButtonDefaults.a(backgroundColor: Any?, contentColor: Any?, composer: Composer, changed: Int, mask: Int): ButtonColors =
    ComposerCalls.value(composer) {
        val background = if (isDefault(mask, 0)) MaterialTheme.colors.primary else color(backgroundColor)
        buttonColors(
            backgroundColor = background,
            contentColor = if (isDefault(mask, 1)) contentColorFor(background) else color(contentColor),
        )
    }

fun ButtonDefaults.c(backgroundColor: Any?, contentColor: Any?, composer: Composer, mask: Int): ButtonColors =
    ComposerCalls.value(composer) {
        outlinedButtonColors(
            backgroundColor = if (isDefault(mask, 0)) MaterialTheme.colors.surface else color(backgroundColor),
            contentColor = if (isDefault(mask, 1)) MaterialTheme.colors.primary else color(contentColor),
        )
    }

fun ButtonDefaults.d(backgroundColor: Any?, contentColor: Any?, composer: Composer, mask: Int): ButtonColors =
    ComposerCalls.value(composer) {
        textButtonColors(
            backgroundColor = if (isDefault(mask, 0)) Color.Transparent else color(backgroundColor),
            contentColor = if (isDefault(mask, 1)) MaterialTheme.colors.primary else color(contentColor),
        )
    }
