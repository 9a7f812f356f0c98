package modifiers

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.Modifier

/** The modifier of one lazy-list row as the decompiled row builders name it: see [LazyItemModifiers.itemModifier]. */
fun withLazyPlaceholder(scope: LazyItemScope, modifier: Modifier): Modifier = LazyItemModifiers.itemModifier(scope, modifier)
