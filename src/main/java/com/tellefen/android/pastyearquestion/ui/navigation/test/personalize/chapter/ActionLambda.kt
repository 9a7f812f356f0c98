package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.lifecycle.viewModelScope
import com.tellefen.android.practice.ui.navigation.SubjectsFragment as PracticeSubjectsFragment

/**
 * Retry actions of the subject screens, by [kind]: 5 loads the practice subjects of
 * [target] (a practice SubjectsFragment) again.
 */
internal class ActionLambda(private val kind: Int, private val target: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as PracticeSubjectsFragment).viewModel.run { subjects.launchLoad(viewModelScope) }
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
