package composehelpers

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit

/**
 * Arguments as the decompiled calls pass them to the minified holders in stubs/android (the
 * packed value-class forms: a colour or text unit as its Long, a Dp as its Float, a text
 * alignment or overflow as its Int, or the boxed value class itself), read back as the typed
 * values the served Compose API takes. [isDefault] reads one bit of a decompiled default mask.
 */
object DecompiledArgs {
    /** Whether the mask marks parameter [index] (0-based) as left at its default. */
    fun isDefault(mask: Int, index: Int): Boolean = mask and (1 shl index) != 0

    fun modifier(value: Any?): Modifier = value as? Modifier ?: Modifier

    fun color(value: Any?): Color = when (value) {
        is Color -> value
        is Long -> Color(value.toULong())
        null -> Color.Unspecified
        else -> error("not a colour: $value")
    }

    fun dp(value: Any?): Dp = when (value) {
        is Dp -> value
        is Number -> Dp(value.toFloat())
        else -> error("not a Dp: $value")
    }

    fun textUnit(value: Any?): TextUnit = when (value) {
        is TextUnit -> value
        is Long -> ComposerCalls.textUnit(value)
        null -> TextUnit.Unspecified
        else -> error("not a text unit: $value")
    }

    /** TextAlign by its value (1 Left, 2 Right, 3 Center, 4 Justify, 5 Start, 6 End). */
    fun textAlign(value: Any?): TextAlign? = when (value) {
        null -> null
        is TextAlign -> value
        is Int -> when (value) {
            1 -> TextAlign.Left
            2 -> TextAlign.Right
            3 -> TextAlign.Center
            4 -> TextAlign.Justify
            5 -> TextAlign.Start
            6 -> TextAlign.End
            else -> TextAlign.Unspecified
        }
        else -> error("not a text alignment: $value")
    }

    fun overflow(value: Any?): TextOverflow = when (value) {
        is TextOverflow -> value
        is Int -> ComposerCalls.overflow(value)
        else -> TextOverflow.Clip
    }
}
