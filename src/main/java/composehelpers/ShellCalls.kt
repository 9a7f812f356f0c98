package composehelpers

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle

/*
 * Decompiled call forms the app shell's Home cards use (HomeHeaderContent).
 */

/** Typography's button style under its minified name (the styles run a = h1 ... k = button). */
val Typography.k: TextStyle get() = button
