@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle

// The text members the text-fitting listener (FilterOrLayoutListener) calls under their shrunk names.

/** Whether the laid-out text overflows its bounds. */
fun TextLayoutResult.d(): Boolean = hasVisualOverflow

/** The style's character-level part. */
val TextStyle.a: SpanStyle get() = toSpanStyle()

/** The font size in its packed Long form. */
val SpanStyle.b: Long get() = fontSize.packedValue
