/*
 * Stands for the factory foundation's Modifier.selectable builds under its minified name b_2 (the
 * composed part of selectable(selected, onClick)), as the decompiled chapter sort options
 * (SortOptionsContent) hand it to ComposedModifierKt (androidx.compose.ui.g_2.a): the row is
 * selectable, [selected] marks it, a tap runs [onClick].
 */
package androidx.compose.foundation.selection

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class b_2(private val onClick: () -> Unit, private val selected: Boolean) : (Modifier, Composer, Int) -> Modifier {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int): Modifier =
        modifier.selectable(selected = selected, onClick = onClick)
}
