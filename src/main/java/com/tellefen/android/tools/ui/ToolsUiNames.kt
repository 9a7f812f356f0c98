package com.tellefen.android.tools.ui

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/*
 * Members the tools cards read under their shrunk names: the bold font weight and the colour
 * palette's primary variant (as a Color, where the cards tint with it).
 */

/** FontWeight.Bold (W700). */
internal val FontWeight.Companion.H: FontWeight get() = FontWeight.Bold

/** The palette's primary variant. */
internal fun Colors.e(): Color = primaryVariant
