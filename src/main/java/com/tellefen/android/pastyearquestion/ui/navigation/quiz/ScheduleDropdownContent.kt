package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Items of the schedule header's dropdown: one per quiz period, built by [SubjectMenuBuilder]
 * (picking one sets the period and closes the menu), run as the menu's compiled ColumnScope
 * content (scope, composer, changed flags).
 */
class ScheduleDropdownContent(
    val fragment: QuizHomeFragment,
    val expandedState: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        val content = SubjectMenuBuilder(fragment, expandedState).content
        (content as (ColumnScope, Composer, Int) -> Unit)(scope, composer, changed)
    }
}
