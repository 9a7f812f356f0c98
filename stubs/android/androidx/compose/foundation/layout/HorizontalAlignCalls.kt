/*
 * foundation-layout's HorizontalAlignElement (internal to Kotlin callers of the library) as the
 * decompiled files build it: the modifier a column child gets from ColumnScope.align(alignment).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/** The modifier that aligns a column child horizontally by [horizontal]. */
fun HorizontalAlignElement(horizontal: Alignment.Horizontal): Modifier =
    with(ColumnScopeInstance) { Modifier.align(horizontal) }
