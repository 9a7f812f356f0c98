/*
 * Builds the question groups for a test analysis screen and publishes them to the view model.
 * Question IDs from all groups are fetched in one service call, then shared out to each group,
 * prepared against the test on a background dispatcher, and stored with optional tab labels before
 * success is signalled.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.metadata.MetadataApi
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.prepareFromTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadQuestions(groups: List<PastYearQuestionTest.Group>, viewModel: TestAnalysisFragment.ViewModel, test: PastYearQuestionTest) {
        try {
            // Flattening and de-duplicating means a question listed in several groups is requested
            // only once.
            val allIds = groups.map { it.questionIds }.flatten().distinct()
            val questions = PastQuestionService.instance.fetchQuestionsByIds(allIds, true)
            val mappedGroups = groups.map { g ->
                PastYearQuestionGroup(
                    questions = questions.filter {
                        // Questions keep the order the service returned, not the group's ID order,
                        // and a shared question lands in every group listing it.
                        g.questionIds.contains(it.questionId)
                    },
                    title = g.title ?: "Unknown"
                )
            }
            // Preparation must finish before the groups are assigned below, so observers never see
            // unprepared groups.
            withContext(Dispatchers.Default) {
                mappedGroups.prepareFromTest(test)
            }
            viewModel.testQuestions = mappedGroups
            if (test.type == "paperWisePersonalized" || test.type == "paperWise") {
                val data = test.metaData
                // Labels come from the test's own groups, not the passed list, and a group falls
                // back to the paper title when it has no title.
                viewModel.tabKeys = test.questionsGroup.mapNotNull { it.title ?: data.paperTitle }.toTypedArray()
            }
            // Success is set last, after the questions and tab keys are stored.
            viewModel.testResource.value = UiState.success(test)
        } catch (e: ServiceException) {
            // Only service errors become an error state; anything else propagates to the caller.
            viewModel.testResource.value = UiState.error(e)
        }
    }
