@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package composehelpers

import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.Modifier

/**
 * The row-scope modifiers the decompiled layout code reaches through Compose's internal
 * RowScopeInstance (a row's children are laid out by the Row measure policy the same way).
 */
object LayoutScopes {
    fun weight(modifier: Modifier, weight: Float, fill: Boolean): Modifier =
        with(RowScopeInstance) { modifier.weight(weight, fill) }
}
