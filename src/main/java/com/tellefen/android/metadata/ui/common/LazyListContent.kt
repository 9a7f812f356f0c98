/*
 * Serves as one function object for several screens and dispatches on kind. Most kinds fill a
 * LazyListScope with header items and keyed rows built from a list taken from source or receiver.
 * The other kinds handle a checkbox toggle, a quiz submission result, a note-removal launch or a
 * dialog message. What source, receiver and p1 hold depends on kind, so a caller must pair each
 * kind with arguments of the matching types. Every branch returns Unit.
 */
package com.tellefen.android.metadata.ui.common

import android.widget.Toast
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.lifecycle.lifecycleScope
import app.ui.callbacks.SwitchingCallback
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.metadata.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.PersonalizedPaper
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkItemRenderer
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkQuestionsPreviewFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ItemContentTypeFunction
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ItemKeyFunction
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.NullContentTypeFunction
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.QuestionMenuComposables
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.RemoveNoteCoroutine
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.quiz
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.LazyItemContentTypeMapper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.LazyItemKeyMapper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NullReturningFunction
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.questionTypeItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.questionTypeItemBlock
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.QuestionTypesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.NullItemIndexMapper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.NullSubjectLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.TopicItemRenderer
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.ui.navigation.ItemContentTypeMapper
import com.tellefen.android.tests.ui.navigation.ItemKeyMapper
import com.tellefen.android.tests.ui.navigation.SeriesListContent
import com.tellefen.android.tests.ui.navigation.TestItemRenderer
import com.tellefen.android.tests.ui.navigation.TestSeriesFragment
import com.tellefen.android.tests.ui.navigation.NullReturningFunction as TestNullReturningFunction
import com.tellefen.android.theory.ui.books.BookChapterQuestionsListFragment
import com.tellefen.android.tools.ui.navigation.goals.GoalsComposables
import com.tellefen.android.tools.ui.navigation.goals.GoalsFragment
import com.tellefen.android.tools.ui.navigation.goals.viewmodels.GoalsViewModel
import kotlinx.coroutines.launch
import app.keys.NavigationHelper
import app.navigation.NavRouteLambda
import app.navigation.NavigationHelpers
import app.navigation.ScreenConfigurator

// One callback class shared by several screens; [kind] selects which behaviour runs.
class LazyListContent(
    @JvmField val source: Any?,
    @JvmField val kind: Int,
    @JvmField val receiver: Any?,
) : (Any?) -> Any? {
    /**
     * Builds a kind 4 callback that reports a quiz submission result for the dialog and then
     * clears the given state flag.
     */
    constructor(receiver: QuizFragment.SubmitQuizDialog, source: MutableState<*>) : this(source, 4, receiver)

    /**
     * Each branch casts source, receiver and p1 to its own expected types, so a mismatched
     * combination fails with a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val lazy = p1 as LazyListScope
                val uiState = (source as MutableState<*>).value as UiState<*, *>
                // Null data in the UI state yields an empty list, so the list gets zero rows
                // rather than failing.
                val topics = uiState.data as List<*>? ?: emptyList<Any?>()
                val key = NavRouteLambda(12)
                val size = topics.size
                val itemKeys = ItemKeyLambda(key, topics)
                val contentTypes = ItemContentTypeLambda(NullContentTypeLambda.CONTENT_TYPE_NULL, topics)
                val itemContent = LazyItemContent(
                    topics,
                    receiver as ChapterTopicsFragment
                )
                // Each row is keyed by ItemKeyLambda, has a null content type and is drawn by
                // LazyItemContent, which renders the topic through the fragment's TopicItem.
                lazy.items(size, itemKeys, contentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    itemContent
                ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) })
                return Unit
            }
            1 -> {
                val lazy = p1 as LazyListScope
                val fragment = source as SyncFragment
                // A header row goes first only while some items are not yet synced: with 5 items
                // and 3 synced it appears, with 5 and 5 it does not.
                if (fragment.viewModel.items.size > fragment.viewModel.syncedCount.intValue) {
                    val header = SyncFragment.SyncHeaderContent(fragment)
                    lazy.item(content = composehelpers.ComposerCalls.slot<@Composable LazyItemScope.() -> Unit>(composableLambdaInstance(1741755727, true, header)))
                }
                // Sync rows are keyed by SyncItemKeyLambda over AuthSideEffectHandler(17) and
                // drawn by SyncItemContent with the fragment.
                val key = AuthSideEffectHandler(17)
                // The rows come from receiver, not from the view model list that drives the header
                // check.
                val syncItems = receiver as List<*>
                val size = syncItems.size
                val itemKeys = SyncFragment.SyncItemKeyLambda(key, syncItems)
                val contentTypes = SyncFragment.SyncItemContentTypeLambda(SyncFragment.SyncItemType, syncItems)
                val itemContent = SyncFragment.SyncItemContent(syncItems, fragment)
                lazy.items(size, itemKeys, contentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    itemContent
                ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) })
                return Unit
            }
            2 -> {
                val fragment = source as BookmarkQuestionsPreviewFragment.SingleQuestionFragment
                // Launching in the view lifecycle scope ties the note removal to the fragment's
                // view, so it is cancelled when that view is destroyed; p1 is ignored here.
                val viewLifecycleOwner = fragment.viewLifecycleOwner
                viewLifecycleOwner.lifecycleScope.launch(
                    block = RemoveNoteCoroutine(receiver as PastYearQuestion, fragment, null)
                )
                return Unit
            }
            3 -> {
                val lazy = p1 as LazyListScope
                val state = source as MutableState<*>
                val current = (state.value as UiState<*, *>).data as Collection<*>?
                if (current == null || current.isEmpty()) {
                    lazy.item(content = QuestionMenuComposables.listItemLambda)
                }
                val questions = (state.value as UiState<*, *>).data as List<*>? ?: emptyList<Any?>()
                val key = ScreenConfigurator(21)
                val size = questions.size
                val itemKeys = ItemKeyFunction(key, questions)
                val contentTypes = ItemContentTypeFunction(
                    NullContentTypeFunction,
                    questions
                )
                // Rows are keyed by ItemKeyFunction over ScreenConfigurator(21), have null content
                // types and are drawn by BookmarkItemRenderer for the chapter bookmark fragment.
                val itemContent = BookmarkItemRenderer(
                    questions,
                    receiver as ChapterBookmarkQuestionsFragment
                )
                lazy.items(size, itemKeys, contentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    itemContent
                ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) })
                return Unit
            }
            4 -> {
                // p1 is the submission error, or null on success.
                val error = p1 as ServiceException?
                val dialog = receiver as QuizFragment.SubmitQuizDialog
                // On failure, a short toast shows the error message or the generic error_unknown
                // string; in both outcomes the state flag in source is then set to false.
                if (error != null) {
                    Toast.makeText(
                        dialog.requireContext(),
                        error.message ?: dialog.getString(R.string.error_unknown),
                        0
                    ).show()
                } else {
                    // Fills the id placeholder with the quiz id, so an id of 42 gives the route
                    // pyq/quiz/analysis/42; navigation options come from a SwitchingCallback bound
                    // to the dialog.
                    val route = "pyq/quiz/analysis/{id}".replace("{id}", dialog.viewModel.quiz.id)
                    NavigationHelpers.navigateWithOptions(
                        NavigationHelper.navController(dialog),
                        route,
                        SwitchingCallback(21, dialog)
                    )
                }
                (source as MutableState<Boolean>).value = false
                return Unit
            }
            5 -> {
                val checked = p1 as Boolean
                val fragment = source as ChaptersFragment
                val viewModel = fragment.viewModel
                // Works on a copy and assigns a new set back, so the view model receives a fresh
                // object instead of having its current set mutated. Adding a chapter already
                // present, or removing one that is absent, leaves the contents unchanged.
                val selected = fragment.viewModel.selectedChapters.toMutableSet()
                val chapter = receiver as PersonalizedChapter.Chapter
                if (checked) {
                    selected.add(chapter)
                } else {
                    selected.remove(chapter)
                }
                viewModel.selectedChapters = selected
                return Unit
            }
            6 -> {
                val lazy = p1 as LazyListScope
                // Here source is a State holding the question type list directly, not a UiState.
                val questionTypes = (source as State<*>).value as List<*>
                val key = ScreenConfigurator(24)
                val size = questionTypes.size
                // Rows are keyed through ScreenConfigurator(24), carry a null content type and are
                // drawn by questionTypeItemBlock for the QuestionTypesFragment.
                val itemKeys = LazyItemKeyMapper(key as (Any?) -> Any, questionTypes)
                val contentTypes = LazyItemContentTypeMapper(NullReturningFunction.contentTypeNull, questionTypes)
                val itemContent = questionTypeItemBlock(questionTypes as List<PersonalizedQuestionType>, receiver as QuestionTypesFragment)
                lazy.items(size, itemKeys, contentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    itemContent
                ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) })
                return Unit
            }
            7 -> {
                // Forwards the toggle and the receiver's paper to the callback held in source; its
                // result is dropped.
                val checked = p1 as Boolean
                val callback = source as (Boolean, PersonalizedPaper.Paper) -> Any?
                callback.invoke(checked, receiver as PersonalizedPaper.Paper)
                return Unit
            }
            8 -> {
                val lazy = p1 as LazyListScope
                // Both a null UI state and null data give an empty topic list.
                val uiState = (source as MutableState<*>).value as UiState<*, *>?
                val topics = uiState?.data as List<*>? ?: emptyList<Any?>()
                val size = topics.size
                val contentTypes = NullItemIndexMapper(
                    NullSubjectLambda.Instance as (Any?) -> Any?,
                    topics
                )
                // Each topic row is drawn by TopicItemRenderer, which is given the chapter view
                // model.
                val itemContent = TopicItemRenderer(
                    topics,
                    receiver as ChapterViewModel
                )
                // No key function is passed, so the lazy list keys these rows by their position.
                lazy.items(size, null, contentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    itemContent
                ).let { composehelpers.ComposerCalls.slot<@Composable LazyItemScope.(Int) -> Unit>(it) })
                return Unit
            }
            9 -> {
                val lazy = p1 as LazyListScope
                val sections = source as List<*>
                val size = sections.size
                val fragment = receiver as TestSeriesFragment
                // A single section is flattened, so its tests become the rows directly with no
                // section wrapper; any other count, including zero, gives one row per section
                // drawn by SeriesListContent.
                if (size == 1) {
                    val tests = (sections.first() as TestSeriesSection.TestSeriesGroup).tests
                    val key = QuizNavLambda(21)
                    val testCount = tests.size
                    val testKeys = ItemKeyMapper(key, tests)
                    val testContentTypes = ItemContentTypeMapper(TestNullReturningFunction, tests)
                    val testContent = TestItemRenderer(
                        tests,
                        fragment
                    )
                    lazy.items(testCount, testKeys, testContentTypes, composableLambdaInstance(
                        -632812321,
                        true,
                        testContent
                    ).let { composehelpers.ComposerCalls.slot(it) })
                } else {
                    val sectionCount = sections.size
                    val key = NavigationActions(16)
                    val seriesContent = SeriesListContent(sections as List<TestSeriesSection.TestSeriesGroup>, fragment)
                    // Section rows get keys from NavigationActions(16) and no content type
                    // function.
                    lazy.items(
                        sectionCount,
                        key,
                        itemContent = composableLambdaInstance(
                            696257424,
                            true,
                            seriesContent
                        ).let { composehelpers.ComposerCalls.slot(it) }
                    )
                }
                return Unit
            }
            10 -> {
                // p1 is the dialog builder being configured; source is the UI state whose error is
                // shown.
                val builder = p1 as DesignDialog.DialogBuilder
                val uiState = source as UiState<*, *>
                // The dialog message is the error's message, or the generic error_unknown string
                // when there is no error or it carries no message.
                val error = uiState.error as ServiceException?
                val message: String = error?.message
                    ?: (receiver as BookChapterQuestionsListFragment).getString(R.string.error_unknown)
                builder.message = message
                return Unit
            }
            else -> {
                // The default branch builds the goals screen in a fixed order: the daily goals
                // header, the goal rows, the update header, then the update rows.
                val lazy = p1 as LazyListScope
                // The fixed header keys title and update-title must differ from every key produced
                // for goal rows, as a lazy list does not accept duplicate keys.
                lazy.item(key = "title", content = GoalsComposables.dailyGoalsHeader)
                val goalsData = source as GoalsViewModel.Data
                val goals = goalsData.goals
                val key = NavigationActions(20)
                val size = goals.size
                // The first section draws one row per goal with GoalsItemContent, which also
                // receives the whole goals data.
                val goalKeys = GoalsItemKeyLambda(key, goals)
                val goalContentTypes = GoalsContentTypeLambda(GoalsItemType, goals)
                val fragment = receiver as GoalsFragment
                val goalContent = GoalsItemContent(goals, fragment, goalsData)
                lazy.items(size, goalKeys, goalContentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    goalContent
                ) as @Composable LazyItemScope.(Int) -> Unit)
                // The same goals list is drawn a second time below its own header, so its key
                // function must give keys that differ from the first section's.
                lazy.item(key = "update-title", content = GoalsComposables.updateGoalsHeader)
                val updateKey = TestAnalysisRouteLambda(14)
                val updateGoals = goalsData.goals
                val updateCount = updateGoals.size
                val updateKeys = GoalsUpdateItemKeyLambda(updateKey, updateGoals)
                val updateContentTypes = GoalsUpdateContentTypeLambda(GoalsUpdateItemType, updateGoals)
                val updateContent = GoalsUpdateItemContent(updateGoals, fragment, goalsData)
                lazy.items(updateCount, updateKeys, updateContentTypes, composableLambdaInstance(
                    -632812321,
                    true,
                    updateContent
                ) as @Composable LazyItemScope.(Int) -> Unit)
                return Unit
            }
        }
    }
}
