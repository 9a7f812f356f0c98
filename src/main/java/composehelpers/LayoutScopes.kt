@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The row- and column-scope modifiers the decompiled layout code reaches through Compose's
 * internal RowScopeInstance and ColumnScopeInstance (their children are laid out by the Row and
 * Column measure policies the same way).
 */
object LayoutScopes {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
        with(RowScopeInstance) { modifier.weight(weight, fill) }

    /** A column child's horizontal alignment (ColumnScope's Modifier.align). */
    fun align(alignment: Alignment.Horizontal): Modifier =
        with(ColumnScopeInstance) { Modifier.align(alignment) }
}
