/*
 * Stand-in for material's TextKt under its minified name R3_2, as the decompiled files call it:
 * b = Text(String, ...), c = Text(AnnotatedString, ...), each with its parameters in the served
 * order, then the composer, the changed flags and the default mask. A parameter whose mask bit is
 * set takes the served Text's own default.
 */
@file:Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")

package androidx.compose.material

import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.Modifier
import composehelpers.ComposerCalls
import composehelpers.DecompiledArgs.color
import composehelpers.DecompiledArgs.isDefault
import composehelpers.DecompiledArgs.modifier
import composehelpers.DecompiledArgs.overflow
import composehelpers.DecompiledArgs.textAlign
import composehelpers.DecompiledArgs.textUnit

object R3_2 {
    /** Text(text: String, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style). */
    @JvmStatic
    fun b(
        text: String?, modifier: Any?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
        composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        // A null text is drawn as an empty string, and a null style with its mask bit clear takes
        // LocalTextStyle.current, while the served Text declares text as a non-null String and
        // style as a non-null TextStyle.
        Text(
            text = text.orEmpty(),
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            color = if (isDefault(mask, 2)) Color.Unspecified else color(color),
            fontSize = if (isDefault(mask, 3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (isDefault(mask, 4)) null else fontStyle as FontStyle?,
            fontWeight = if (isDefault(mask, 5)) null else fontWeight as FontWeight?,
            fontFamily = if (isDefault(mask, 6)) null else fontFamily as FontFamily?,
            letterSpacing = if (isDefault(mask, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (isDefault(mask, 8)) null else textDecoration as TextDecoration?,
            textAlign = if (isDefault(mask, 9)) null else textAlign(textAlign),
            lineHeight = if (isDefault(mask, 10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (isDefault(mask, 11)) TextOverflow.Clip else overflow(overflow),
            softWrap = isDefault(mask, 12) || softWrap,
            maxLines = if (isDefault(mask, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(mask, 14)) 1 else minLines,
            onTextLayout = if (isDefault(mask, 15) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            style = if (isDefault(mask, 16) || style == null) LocalTextStyle.current else style as TextStyle,
        )
    }

    /** Text(text: AnnotatedString, ...): as [b] with inlineContent before onTextLayout. */
    @JvmStatic
    fun c(
        text: AnnotatedString, modifier: Any?, color: Any?, fontSize: Any?, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Any?, textDecoration: Any?, textAlign: Any?, lineHeight: Any?,
        overflow: Any?, softWrap: Boolean, maxLines: Int, minLines: Int, inlineContent: Any?, onTextLayout: Any?,
        style: Any?, composer: Composer, changed: Int, changed1: Int, mask: Int,
    ) = ComposerCalls.run(composer) {
        // A null inlineContent or style with its mask bit clear falls back to an empty map or
        // LocalTextStyle.current here, while the served Text(AnnotatedString) declares both as
        // non-null.
        Text(
            text = text,
            modifier = if (isDefault(mask, 1)) Modifier else modifier(modifier),
            color = if (isDefault(mask, 2)) Color.Unspecified else color(color),
            fontSize = if (isDefault(mask, 3)) TextUnit.Unspecified else textUnit(fontSize),
            fontStyle = if (isDefault(mask, 4)) null else fontStyle as FontStyle?,
            fontWeight = if (isDefault(mask, 5)) null else fontWeight as FontWeight?,
            fontFamily = if (isDefault(mask, 6)) null else fontFamily as FontFamily?,
            letterSpacing = if (isDefault(mask, 7)) TextUnit.Unspecified else textUnit(letterSpacing),
            textDecoration = if (isDefault(mask, 8)) null else textDecoration as TextDecoration?,
            textAlign = if (isDefault(mask, 9)) null else textAlign(textAlign),
            lineHeight = if (isDefault(mask, 10)) TextUnit.Unspecified else textUnit(lineHeight),
            overflow = if (isDefault(mask, 11)) TextOverflow.Clip else overflow(overflow),
            softWrap = isDefault(mask, 12) || softWrap,
            maxLines = if (isDefault(mask, 13)) Int.MAX_VALUE else maxLines,
            minLines = if (isDefault(mask, 14)) 1 else minLines,
            inlineContent = if (isDefault(mask, 15) || inlineContent == null) emptyMap()
                else inlineContent as Map<String, InlineTextContent>,
            onTextLayout = if (isDefault(mask, 16) || onTextLayout == null) ({}) else onTextLayout as (TextLayoutResult) -> Unit,
            style = if (isDefault(mask, 17) || style == null) LocalTextStyle.current else style as TextStyle,
        )
    }
}
