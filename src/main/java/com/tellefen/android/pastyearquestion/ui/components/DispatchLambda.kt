/*
 * Runs one of many screen actions from a single no-argument callable: kind picks the branch, and
 * target and argument are cast to the types that branch expects. Most branches navigate. Several
 * first log an analytics event, then build a route string or deep-link Uri from model fields and
 * hand it to a navigation controller taken from the fragment. The other branches update view-model
 * or Compose state directly, start a new test session, or launch a coroutine. Every branch returns
 * Unit except kind 15, which returns a Float, and kind 16, which returns a new MutableState; a
 * kind paired with objects of other types fails with ClassCastException at its first cast.
 */
package com.tellefen.android.pastyearquestion.ui.components

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import android.os.Bundle
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.x1_2
import androidx.fragment.app.Fragment
import androidx.navigation.i
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.database.entity.BookmarkedQuestion
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.models.QuizSummary
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterTopicsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.PrepareTestOrPracticeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterSelectionContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisChartLambda
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.navigation.PrepareTestFragment
import com.tellefen.android.tests.ui.navigation.testAnalysis.TestAnalysisPreviewFragment
import com.tellefen.android.tests.ui.viewmodels.SaveTestState
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.tellefen.android.tools.reminder.Reminder
import com.tellefen.android.tools.ui.navigation.tracking.TrackTopicSync
import com.tellefen.android.tools.ui.navigation.tracking.TrackingChapterFragment
import exam.content.Chapter
import exam.content.ChapterTopic
import exam.content.PyqEntry
import analytics.AnalyticsProvider
import app.keys.NavigationHelper
import navigation.NavOptionsConfig
import app.navigation.NavigationHelpers
import params.AnalyticsParams
import progress.SubjectTracking
import progress.TrackedTopic
import progress.TrackingProgress
import composehelpers.k
import composehelpers.m
import com.tellefen.android.tests.ui.navigation.testAnalysis.viewModelLazy

/**
 * Shared no-argument action; [kind] selects which screen action runs with [target] and [argument].
 */
class DispatchLambda(val target: Any?, val kind: Int, val argument: Any?) : Function0<Any?> {

    /**
     * The when has an else branch, so any kind outside 0 to 16, including negative values, runs
     * the topic-tracking sync at the end instead of being ignored.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The Question wrapper is unwrapped to its q field, so the callback receives the
                // PastYearQuestion itself.
                val question = (argument as NavigationGroup.Question).q
                (target as (PastYearQuestion) -> Unit).invoke(question)
                return Unit
            }
            1 -> {
                // A null entry skips both the analytics event and the navigation; the branch still
                // returns Unit.
                val entry = target as PyqEntry?
                if (entry != null) {
                    val analytics = AnalyticsProvider.get()
                    val bundle = Bundle()
                    bundle.putString("title", entry.title)
                    bundle.putString("metaId", entry.metaId)
                    analytics.logEvent("pq_chapter_test", bundle)
                    val navController = NavigationHelper.navController(argument as ChapterFragment.AllQuestionsFragment)
                    val metaId = entry.metaId
                    val title = entry.title
                    // For metaId m1 and title Sets and Maps, the built Uri has a path ending in
                    // take-test/m1 and the query title=Sets%20and%20Maps, because
                    // appendQueryParameter encodes the value.
                    val builder = Uri.parse("tellefen://past-questions/take-test/" + metaId).buildUpon()
                    builder.appendQueryParameter("title", title)
                    val uri = builder.build()
                    NavigationHelpers.navigateToUri(navController, uri)
                }
                return Unit
            }
            2 -> {
                val analytics = AnalyticsProvider.get()
                val bundle = Bundle()
                val topic = argument as ChapterTopic
                // The event records the topic's full location, from country down to chapter,
                // before opening the same take-test link used by kind 1, keyed here by the topic's
                // metaId.
                bundle.putString("title", topic.title)
                bundle.putString("country", topic.country)
                bundle.putString("examGroup", topic.examGroup)
                bundle.putString("exam", topic.exam)
                bundle.putString("subject", topic.subject)
                bundle.putString("chapter", topic.chapter)
                analytics.logEvent("pq_topic_test", bundle)
                val navController = NavigationHelper.navController(target as ChapterTopicsFragment)
                val metaId = topic.metaId
                val title = topic.title
                val builder = Uri.parse("tellefen://past-questions/take-test/" + metaId).buildUpon()
                builder.appendQueryParameter("title", title)
                val uri = builder.build()
                NavigationHelpers.navigateToUri(navController, uri)
                return Unit
            }
            3 -> {
                (target as PrepareTestOrPracticeFragment).viewModel.selection().value = argument as String
                return Unit
            }
            4 -> {
                val navController = NavigationHelper.navController(target as BookmarkGroupsFragment.SingleGroupFragment)
                val bookmark = argument as BookmarkedQuestion
                // groupId and questionId each go through Uri.encode before substitution, so a
                // slash inside an id stays within one path segment.
                val groupRoute = "past-question-bookmark-questions/{groupId}/{questionId}?type={type}"
                    .replace("{groupId}", Uri.encode(bookmark.groupId))
                navigation.NavCalls.navigate(
                    navController,
                    groupRoute.replace("{questionId}", Uri.encode(bookmark.questionId)),
                    androidx.navigation.navOptions { (NavOptionsConfig(18)).invoke(this) },
                    4
                )
                return Unit
            }
            5 -> {
                (target as q0_2<Any?>).value = false
                (argument as q0_2<Any?>).value = true
                return Unit
            }
            6 -> {
                val navController = NavigationHelper.navController(target as ChapterBookmarkQuestionsFragment)
                val bookmark = argument as BookmarkedQuestion
                val groupRoute = "past-question-bookmark-questions/{groupId}/{questionId}?type={type}"
                    .replace("{groupId}", Uri.encode(bookmark.groupId))
                navigation.NavCalls.navigate(
                    navController,
                    groupRoute.replace("{questionId}", Uri.encode(bookmark.questionId)).replace("{type}", "chapter"),
                    androidx.navigation.navOptions { (NavOptionsConfig(20)).invoke(this) },
                    4
                )
                return Unit
            }
            7 -> {
                // Opens the quiz analysis route for the summary's quizId through navigateSimple.
                NavigationHelpers.navigateSimple(
                    NavigationHelper.navController(target as QuizHomeFragment),
                    "pyq/quiz/analysis/{id}".replace("{id}", (argument as QuizSummary).quizId)
                )
                return Unit
            }
            8 -> {
                val analytics = AnalyticsProvider.get()
                val test = target as PastYearQuestionTest
                val title = test.title
                // The event carries only the test title; the deep link is keyed by testId.
                analytics.logEvent("pq_tests_view_analysis_click", AnalyticsParams.of("title" to title))
                NavigationHelper.navController(argument as TestsHistoryFragment)
                    .navigate(Uri.parse("tellefen://past-questions/tests-history/" + test.testId), androidx.navigation.navOptions { (NavOptionsConfig(22)).invoke(this) })
                return Unit
            }
            9 -> {
                val fragment = target as PapersFragment
                val viewModel = fragment.viewModel
                // toMutableSet returns a new set, so the property is assigned a different object
                // after the merge. Null papers add nothing because of orEmpty, and duplicates
                // collapse: {A} merged with [A, B] gives {A, B}.
                val selected = fragment.viewModel.selectedPapers.toMutableSet()
                selected.addAll((argument as PersonalizedPaper).papers.orEmpty())
                viewModel.selectedPapers = selected
                return Unit
            }
            10 -> {
                // Shows five more items, capped by the available count and by 200.
                val maxCount = Math.min((target as MutableState<*>).value as Long, 200L)
                val count = argument as MutableIntState
                // With an available count of 12 and intValue 10, min(12, 200) is 12 and min(12,
                // 15) is 12, so the count stops at 12; starting from 3 it becomes 8. The sum is
                // computed as a Long and is at most 200 before toInt. The target's value has to be
                // a Long for the cast above.
                count.intValue = Math.min(maxCount, count.intValue + 5L).toInt()
                return Unit
            }
            11 -> {
                val chapter = argument as Chapter
                // The title is substituted first and the id second, each encoded; a chapter titled
                // A/B gives a route ending in A%2FB.
                val titleRoute = "practice/{id}/{title}".replace("{title}", Uri.encode(chapter.title))
                val route = titleRoute.replace("{id}", Uri.encode(chapter.metaId))
                val options = androidx.navigation.navOptions { (TestAnalysisRouteLambda(2)).invoke(this) }
                navigation.NavCalls.navigate(target as i, route, options, 4)
                return Unit
            }
            12 -> {
                // Starts a fresh session for the chosen test and opens the test layout.
                val fragment = target as PrepareTestFragment
                val testViewModel = fragment.activityViewModel
                val prepareViewModel = fragment.viewModel
                val currentSession = prepareViewModel.session
                val metadata = prepareViewModel.session.metadata
                // The options flag is true only when both states hold true; && skips reading
                // availability when nothing is selected.
                val optionEnabled = prepareViewModel.isOptionSelected.value as Boolean &&
                    prepareViewModel.isOptionAvailable.value as Boolean
                val session = currentSession.copy(metadata = metadata.copy(options = TestInfo.Options(optionEnabled)))
                val structure = argument as TestStructure
                // The thread check runs before any view-model state is touched. The next calls
                // start the session, then pass its timeSpent, its isWithinTime result for this
                // structure and its language preference to the test view model.
                TestViewModel.checkMainThread("startNewSession")
                testViewModel.startSession(session)
                testViewModel.elapsedSeconds.m(null, session.timeSpent)
                testViewModel.isSessionValid.m(null, session.isWithinTime(structure))
                testViewModel.setLanguage(session.languagePreference)
                val questionPositions = testViewModel.questionPositions
                // The positions are rebuilt from scratch so no entries remain from an earlier
                // session. For sections of 2 and 3 questions, the added (questionIndex,
                // sectionIndex, globalIndex) triples are (0,0,0), (1,0,1), (0,1,2), (1,1,3),
                // (2,1,4), and each question's orderIndex equals its globalIndex.
                questionPositions.clear()
                var globalIndex = 0
                structure.sections.forEachIndexed { sectionIndex, section ->
                    section.questions.forEachIndexed { questionIndex, question ->
                        questionPositions.add(TestViewModel.QuestionPosition(questionIndex, sectionIndex, globalIndex))
                        question.orderIndex = globalIndex
                        globalIndex++
                    }
                }
                ((testViewModel).viewModelScope).launch(block = SaveTestState(structure, null))
                testViewModel.questionState.m(null, UiState.success(structure))
                testViewModel.sessionSaved = false
                navigation.NavCalls.navigate(NavigationHelper.navController(fragment), "test-layout", androidx.navigation.navOptions { (TestAnalysisRouteLambda(5)).invoke(this) }, 4)
                return Unit
            }
            13 -> {
                // The argument string becomes the title segment and the id is set to the literal
                // 4.
                val route = "test-analysis/group/{title}/{id}?pos={pos}"
                    .replace("{title}", argument as String)
                    .replace("{id}", "4")
                val options = androidx.navigation.navOptions { (TestAnalysisChartLambda(5)).invoke(this) }
                navigation.NavCalls.navigate(target as i, route, options, 4)
                return Unit
            }
            14 -> {
                val dialog = target as TestAnalysisPreviewFragment.ChangeLanguageDialog
                // The language reaches the analysis view model before the dialog closes;
                // dismissAllowingStateLoss also dismisses when the fragment state has already been
                // saved.
                val viewModel = dialog.viewModelLazy.value as TestAnalysisViewModel
                val language = argument as String
                viewModel.language.k(language)
                dialog.dismissAllowingStateLoss()
                return Unit
            }
            15 -> {
                // Progress of the topic as a fraction; percentages are stored out of 100.
                val trackingProgress = target as TrackingProgress?
                val percentage = trackingProgress?.percentages?.get((argument as TrackedTopic).id)
                // A null progress, a null percentages map or a topic id missing from it all give
                // 0.0f; a stored 100 gives 1.0f.
                return if (percentage != null) {
                    (percentage / 100).toFloat()
                } else {
                    0.0f
                }
            }
            16 -> {
                val reminder = target as Reminder?
                val text = reminder?.text ?: ((argument as Fragment).arguments?.getString("text") ?: "")
                return androidx.compose.runtime.mutableStateOf(text, androidx.compose.runtime.structuralEqualityPolicy())
            }
            else -> {
                // The current SubjectTracking may be null. The sync runs in the lifecycleScope of
                // the dialog's view lifecycle, so it is cancelled when that view is destroyed.
                val subjectTracking = (argument as androidx.compose.runtime.State<*>).value as SubjectTracking?
                val dialog = target as TrackingChapterFragment.TrackTopicDialog
                val viewLifecycleOwner = dialog.viewLifecycleOwner
                ((viewLifecycleOwner).lifecycleScope).launch(block = TrackTopicSync(dialog, subjectTracking, null))
                return Unit
            }
        }
    }
}
