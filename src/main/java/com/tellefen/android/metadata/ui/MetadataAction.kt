package com.tellefen.android.metadata.ui

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment

/**
 * The retry buttons of the error panels the screen router (app.navigation.SwitchingCallback)
 * configures, by [kind]: 5 reloads the saved practice session, 6 the report reasons, 16 a
 * chapter's notes, 18 a quiz's analysis.
 */
class MetadataAction(val kind: Int, val target: Any) : () -> Unit {
    override fun invoke() {
        when (kind) {
            5 -> (target as PracticeResumeOrStartOverDialog).retry()
            6 -> (target as ReportQuestionDialog).viewModel.let { it.types.launchLoad(it.viewModelScope) }
            16 -> {
                val fragment = target as MetaNotesFragment
                val bundle = Bundle().apply { putString("id", fragment.arguments?.getString("id", "") ?: "") }
                fragment.viewModel.let { it.notes.load(it.viewModelScope, bundle) }
            }
            18 -> (target as QuizAnalysisFragment).let { it.viewModel.loadQuiz(it.requireArguments().getString("id")!!) }
            else -> throw IllegalArgumentException("No retry of kind $kind")
        }
    }
}
