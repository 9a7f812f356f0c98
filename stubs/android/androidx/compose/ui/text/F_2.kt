/*
 * Stand-in for ui-text's TextStyle.copy under its minified holder F_2: a(style, color, fontSize,
 * fontWeight, ..., mask) gives [style] with the arguments whose mask bit is clear (bit 0 colour,
 * 1 font size, 2 font weight); the later slots are the ones its callers leave to the style.
 */
@file:Suppress("UNUSED_PARAMETER")

package androidx.compose.ui.text

import androidx.compose.ui.text.font.FontWeight
import composehelpers.DecompiledArgs
import composehelpers.DecompiledArgs.isDefault

object F_2 {
    @JvmStatic
    fun a(
        style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, a4: Any?, a5: Long, a6: Long,
        a7: Any?, a8: Any?, mask: Int,
    ): TextStyle = style.copy(
        color = if (isDefault(mask, 0)) style.color else DecompiledArgs.color(color),
        fontSize = if (isDefault(mask, 1)) style.fontSize else DecompiledArgs.textUnit(fontSize),
        fontWeight = if (isDefault(mask, 2)) style.fontWeight else fontWeight,
    )
}
