package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.CoroutineScope
import app.request.SubjectPersonalizedTestQuestionsRequest

class GetQuestionsCoroutine(
    private val viewModel: ChaptersFragment.ChaptersViewModel,
    private val groupBy: String,
    private val page: SubjectPersonalizedTestQuestionsRequest.Page
) : suspend (CoroutineScope) -> Unit {
    /** The decompiled coroutine's form (its last argument the continuation, null on creation). */
    constructor(
        viewModel: ChaptersFragment.ChaptersViewModel,
        groupBy: String,
        page: SubjectPersonalizedTestQuestionsRequest.Page,
        @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    ) : this(viewModel, groupBy, page)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            viewModel.yearsState.value = UiState.loading()
            // The selections are copied with toList. Page and groupBy are fixed at construction,
            // so each page needs its own instance. The flag is the out-of-syllabus choice.
            val chapters = PastQuestionService.repository.fetchQuestionsList(
                viewModel.selectedChapters.toList(),
                viewModel.selectedPapers.toList(),
                viewModel.selectedTopics.toList(),
                page,
                groupBy,
                viewModel.includeOutOfSyllabus.value
            )
            viewModel.yearsState.value = UiState.success(chapters)
        } catch (e: ServiceException) {
            viewModel.yearsState.value = UiState.error(e)
        }
    }
}
