/*
 * Rebuilds the list of groups that test questions can be filtered by, as a suspend function
 * object. Each call cancels and waits for the group view model's earlier job, then launches a new
 * job in that view model's scope. The new job posts a loading state and runs buildItems on the
 * Default dispatcher. buildItems posts an error when testQuestions is empty, or else a success
 * holding one FragmentData per distinct group value.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.lifecycle.viewModelScope
import app.question.toDisplayName
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.toSlug
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisGroupFragment.GroupViewModel.FragmentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PrepareViewModelCoroutine(val type: Int,private val viewModel: TestAnalysisFragment.TestAnalysisViewModel,private val groupViewModel:
TestAnalysisGroupFragment.GroupViewModel):
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Joining lets an earlier build finish or cancel before the new loading state is posted.
        groupViewModel.job?.cancelAndJoin()

        groupViewModel.job = groupViewModel.viewModelScope.launch {
            groupViewModel.state.postValue(UiState.factory.loading())

            withContext(Dispatchers.Default) {
                buildItems()
            }
        }
    }

    // Groups the questions by the selected criterion: 0 type, 1 subject, 2 paper, 4 marks, anything else chapter.
    private fun buildItems() {
        // The set keeps first-seen order and skips entries equal to one already added.
        val data = LinkedHashSet<FragmentData>()
        if (this.viewModel.testQuestions.isEmpty()) {
            this.groupViewModel.state.postValue(
                UiState.factory.error(ServiceException("service/not-found", 4, "Unknown Error Occurred! Try Again")))
            return
        }

        for (group in this.viewModel.testQuestions) {
            for (question in group.questions) {
                // For type 4 and a question with marks 2, this adds FragmentData("Marks 2", 4,
                // "2"); types other than 0, 1, 2 and 4 get code 3.
                when (type) {
                    0 -> data.add(FragmentData(question.type.toDisplayName(), 0,
                        question.type.value))
                    1 -> data.add(FragmentData(toSlug(question.subject), 1, question.subject))
                    2 -> data.add(FragmentData(question.paperTitle, 2, question.paperId))
                    4 -> data.add(
                        FragmentData("Marks " + question.marks, 4,
                            question.marks.toString()))
                    else -> data.add(FragmentData(toSlug(question.chapter), 3,
                        question.chapter))
                }
            }
        }
        this.groupViewModel.state.postValue(UiState.factory.success(data.toList()))
    }
}
