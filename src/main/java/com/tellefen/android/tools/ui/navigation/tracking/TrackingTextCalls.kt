package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.runtime.Composer

/**
 * Material's Text in its compiled form, as the chapter list's headers call it: the arguments in the
 * served order, then the composer, the change flags and the defaults mask (a set bit takes Text's
 * own default); run through the Text holder [androidx.compose.material.R3_2].
 */
internal fun Text(
    text: String, modifier: Any?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
    fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: Any?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: Any?,
    composer: Composer, changed: Int, changed1: Int, mask: Int,
) = androidx.compose.material.R3_2.b(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration,
    textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
    composer, changed, changed1, mask,
)
