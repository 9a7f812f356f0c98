/*
 * Shows the subject page or the chapter page depending on the view model's step, which is
 * collected as Compose state. While the step is CHAPTER, system back goes to the fragment's back
 * handling.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue

internal class MultipleSubjectsContent(
    private val fragment: MultipleSubjectsFragment
) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        val step by viewModel.step.collectAsState()

        // The two checks cannot both hold, so at most one page is composed at a time.
        if (step == MultipleSubjectsFragment.ViewModel.Step.SUBJECT)
            subjectsPage(viewModel)

        if (step == MultipleSubjectsFragment.ViewModel.Step.CHAPTER)
            chaptersPage(viewModel, fragment::finishPage)

        // On the subject step the handler is disabled, so back falls through to the default
        // behaviour.
        BackHandler(enabled = step == MultipleSubjectsFragment.ViewModel.Step.CHAPTER) { fragment.back() }
    }
}
