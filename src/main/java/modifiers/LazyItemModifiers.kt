package modifiers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** The modifier of one lazy-list item: [modifier] with the item's placement animated. */
object LazyItemModifiers {
    fun itemModifier(scope: LazyItemScope, modifier: Modifier): Modifier =
        with(scope) { modifier.animateItem() }
}
