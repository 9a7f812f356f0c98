package com.tellefen.android.pastyearquestion.ui.navigation.quiz

/**
 * Fragment action: id 0 returns the parent fragment, any other id shows the submit dialog.
 */
class NavigationActionLambda(
    private val fragment: NavigationFragment,
    private val actionId: Int
) : Function0<Any?> {

    /**
     * requireParentFragment throws IllegalStateException when the fragment has no parent, and both
     * branches call it.
     */
    override fun invoke(): Any? {
        when (actionId) {
            0 -> {
                return fragment.requireParentFragment()
            }
            else -> {
                val dialog = QuizFragment.SubmitQuizDialog()
                val fm = fragment.requireParentFragment().childFragmentManager
                // The dialog is shown on the parent's child fragment manager under the tag
                // "submit_dialog".
                dialog.show(fm, "submit_dialog")
                return Unit
            }
        }
    }
}
