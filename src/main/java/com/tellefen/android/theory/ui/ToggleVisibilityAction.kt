/*
 * Flips holder.isExpanded exactly as ToggleExpandedAction does.
 */
package com.tellefen.android.theory.ui

class ToggleVisibilityAction(val holder: ViewNotesFragment.NavItem) : () -> Unit {

    override fun invoke() {
        val expanded = holder.isExpanded
        expanded.value = !expanded.value
    }
}
