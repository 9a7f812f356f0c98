/*
 * Rebuilds the per-section question groups shown in test navigation from the current test's
 * sections and the session's stored answer states. A ComputeJob runs in a caller's coroutine
 * scope, where it cancels the view model's previous job and launches a new one that it stores back
 * on the view model. Existing groups are reused by index and their counts refreshed. The finished
 * list is published to groupsState on the main dispatcher only if the job is still active.
 */
package com.tellefen.android.tests.ui.navigation.test

import com.tellefen.android.core.extensions.padTwoDigits
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.getQuestions
import com.tellefen.android.tests.models.getTitle
import com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel.QuestionGroup
import com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel.QuestionGroup.QuestionItem
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * When force is true, each group's question items are rebuilt from the section even if items
 * already exist.
 */
class ComputeJob(
    private val viewModel: TestNavigationViewModel,
    private val force: Boolean
) {

    /**
     * Being an extension on CoroutineScope, it must be called with a scope receiver, and it
     * returns once the new job is launched, not when the groups are computed.
     */
    suspend fun CoroutineScope.run() {
        val vm = this@ComputeJob.viewModel
        // Stop any computation still running before starting a new one
        vm.job?.cancelAndJoin()
        // Storing the job on the view model lets the next run cancel this one.
        vm.job = launch {
            val testVM = viewModel.testViewModel ?: return@launch
            val set = testVM.currentQuestion.value.data ?: return@launch
            val newGroups = mutableListOf<QuestionGroup>()
            for ((index, section) in set.getSections().withIndex()) {
                // Reusing the group at the same index keeps its expansion state, and only a newly
                // created first group starts expanded.
                val group = viewModel.groupsState.value.getOrNull(index) ?: QuestionGroup(
                    section.getTitle()
                ).apply {
                    isExpanded.value = index == 0
                }
                val states = section.getQuestions()
                group.none.value = states.count { stateOf(testVM, it) == QuestionState.NOT_SEEN }.padTwoDigits
                group.attempted.value = states.count { stateOf(testVM, it) == QuestionState.ATTEMPTED }.padTwoDigits
                group.attemptedMarked.value =
                    states.count { stateOf(testVM, it) == QuestionState.ATTEMPTED_MARKED }.padTwoDigits
                group.marked.value = states.count { stateOf(testVM, it) == QuestionState.MARKED }.padTwoDigits
                group.seen.value = states.count { stateOf(testVM, it) == QuestionState.SEEN }.padTwoDigits

                val qStateList = group.questions
                // Without force and with items present, only each item's state is refreshed,
                // keeping its position and excerpt. Otherwise items are rebuilt with 1-based
                // positions, so the third question gets "3".
                val list =
                    if (!force && qStateList.value.isNotEmpty()) {
                        qStateList.value.map {
                            val state = stateOf(testVM, it.question)
                            QuestionItem(it.position, it.excerpt, state, it.question)
                        }
                    } else section.getQuestions()
                        .mapIndexed { index, question ->
                            val q = question.getQuestion(testVM.languageFlow.value)
                            // The excerpt holds at most the first 120 characters of the chapter.
                            val excerpt = question.chapter.take(120)
                            QuestionItem(
                                (index + 1).toString(),
                                excerpt,
                                stateOf(testVM, question),
                                question
                            )
                        }
                group.questions.value = list
                newGroups.add(group)
            }
            // A cancelled job skips publishing, so a superseded run cannot overwrite newer groups.
            if (this.isActive) {
                withContext(Dispatchers.Main) { vm.groupsState.value = newGroups }
            }
        }
    }

    // Questions without a stored user state fall back to an empty one
    private fun stateOf(testVM: TestViewModel, question: TestQuestion) =
        (testVM.getSession().state[question.questionId] ?: TestQuestion.UserState()).state

}
