package util

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** The colour as the ARGB int an HTML page builder writes out as "#RRGGBB". */
fun Color.toHex(): Int = toArgb()
