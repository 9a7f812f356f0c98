/*
 * Flips the holder's isExpanded value; a second call restores it.
 */
package com.tellefen.android.theory.ui

class ToggleExpandedAction(val holder: ViewNotesFragment.NavItem) : () -> Unit {

    override fun invoke() {
        val expanded = holder.isExpanded
        expanded.value = !expanded.value
    }
}
