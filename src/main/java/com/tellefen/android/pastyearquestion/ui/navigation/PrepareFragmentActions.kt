package com.tellefen.android.pastyearquestion.ui.navigation

/**
 * The prepare screen's actions on its fragment, chosen by [kind]: 1 loads the questions again
 * (the retry of a failed load), 2 chooses the swipe ("default") way of changing questions.
 */
class PrepareFragmentActions(private val fragment: PrepareTestOrPracticeFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> fragment.viewModel.loadQuestions(fragment.metaIdArgument(), !fragment.isTest(), true)
            else -> fragment.viewModel.setLayout("default")
        }
    }
}
