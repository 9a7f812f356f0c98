/*
 * Packs ten unrelated one-argument callbacks into one class. The kind field, fixed at
 * construction, picks the body that invoke runs, and first and second hold the captured values
 * that body casts to the types it expects. Kind 0 fills a PieChart from a test performance, kind 1
 * sets a dialog message, kind 2 is a question filter predicate and kind 7 forwards to a
 * two-argument callback. The rest add items to a lazy list for different screens. Passing a value
 * of the wrong type in first, second or input is not caught at construction; the cast fails with
 * ClassCastException when invoke runs.
 */
package com.tellefen.android.pastyearquestion.ui.components

import android.content.Context
import androidx.compose.foundation.lazy.C_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import androidx.core.content.ContextCompat
import app.callbacks.MultiRoleReader
import app.navigation.ScreenActionHandler
import com.tellefen.android.R
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter
import com.tellefen.android.pastyearquestion.models.QuizDetail
import com.tellefen.android.pastyearquestion.ui.navigation.ChapterFragment
import com.tellefen.android.pastyearquestion.ui.navigation.SyncFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.EmptyItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.notes.ItemContentTypeLambda
import com.tellefen.android.pastyearquestion.ui.navigation.notes.ItemKeyLambda
import com.tellefen.android.pastyearquestion.ui.navigation.notes.LazyItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.notes.MetaNotesFragment
import com.tellefen.android.pastyearquestion.ui.navigation.notes.NoContentTypeLambda
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.AnalysisContentItem
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.AnalysisHeaderItem
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.analysis.QuizHeaderItem
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.IndexedItemContentMapper
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NullReturningFunction
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PaperItemsContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.PapersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisRouteLambda
import com.tellefen.android.practice.ui.navigation.ItemContentTypeLookup
import com.tellefen.android.practice.ui.navigation.LazyItemRenderer
import com.tellefen.android.practice.ui.navigation.NullContentTypeFunction
import com.tellefen.android.theory.ui.books.BooksItemContentTypeLambda
import com.tellefen.android.theory.ui.books.BooksListFragment
import com.tellefen.android.theory.ui.books.BooksListItemsContent
import com.tellefen.android.theory.ui.books.NullItemTypeLambda
import com.tellefen.android.theory.ui.books.TestAnalysisItemKeyLambda
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.tellefen.android.pastyearquestion.ui.navigation.items
import com.tellefen.android.pastyearquestion.ui.navigation.threshold
import com.tellefen.android.pastyearquestion.ui.navigation.value

/** Several one-argument lambdas merged into one class; [kind] selects which body runs. */
@Suppress("UNCHECKED_CAST")
class PerformanceLambda(val first: kotlin.Any?, val kind: Int, val second: kotlin.Any?) : (kotlin.Any?) -> kotlin.Any? {
    /**
     * Any kind outside 0 to 8 falls through to the last body, the books list.
     */
    override fun invoke(input: kotlin.Any?): kotlin.Any? = when (kind) {
        0 -> {
            val pieChart = input as PieChart
            val entries = ArrayList<PieEntry>()
            val colors = ArrayList<Int>()
            val performance = first as PastYearQuestionTest.Performance
            val context = second as Context

            // Only positive counts get a slice, and each colour is added right after its entry so
            // colors stays index-aligned with entries. For example, correct 5, wrong 0 and
            // unAttempt 3 give two slices coloured pass and disabled. If all three counts are
            // zero, the data set is empty.
            if (performance.correct > 0) {
                entries.add(PieEntry(performance.correct.toFloat(), "Correct"))
                colors.add(ContextCompat.getColor(context, R.color.pass))
            }
            if (performance.wrong > 0) {
                entries.add(PieEntry(performance.wrong.toFloat(), "Wrong"))
                colors.add(ContextCompat.getColor(context, R.color.fail))
            }
            if (performance.unAttempt > 0) {
                entries.add(PieEntry(performance.unAttempt.toFloat(), "Not Attempt"))
                colors.add(ContextCompat.getColor(context, R.color.disabled))
            }

            // "Results" is the data set label. Values are not drawn on the slices, and a gap of 2f
            // separates adjacent slices.
            val dataSet = PieDataSet(entries, "Results")
            dataSet.colors = colors
            dataSet.setDrawValues(false)
            dataSet.sliceSpace = 2f

            val data = PieData(dataSet)
            // New data is set and then the Y animation is started over 2000 ms, so every run of
            // this update replays the animation.
            pieChart.setData(data)
            pieChart.animateY(2000)
            Unit
        }

        1 -> {
            val dialogBuilder = input as DesignDialog.DialogBuilder
            // The message is the error's own message when the state's error is a ServiceException
            // carrying one. A null error or a null message falls back to the fragment's
            // deactivated string. An error of any other type makes the cast throw.
            val error = (first as UiState<*, *>).error as ServiceException?
            dialogBuilder.message = error?.message ?: (second as ChapterFragment).getString(R.string.deactivated)
            Unit
        }

        2 -> {
            // Returns true only when the list in first's value holds the question's primary filter
            // key and the list in second's value holds its secondary key. An empty list in either
            // one rejects every question.
            val question = input as PastYearQuestion
            ((first as q0_2<*>).value as List<*>).contains(question.primaryFilterKey()) &&
                    ((second as q0_2<*>).value as List<*>).contains(question.secondaryFilterKey())
        }

        3 -> {
            val lazyColumn = input as C_2
            val fragment = first as SyncFragment
            // The header item is added only when the view model's item count is strictly above the
            // threshold value. For example, 12 items against a threshold of 10 adds it, while 10
            // against 10 does not.
            if (fragment.viewModel.items().size > fragment.viewModel.threshold.value()) {
                shared.SharedHelpers.callWithOptionalArg(lazyColumn, null, androidx.compose.runtime.internal.composableLambdaInstance(-77371210, true, SyncFragment.HeaderContent(fragment)), 3)
            }

            // Adds one lazy item per subject. The key and content-type lambdas look up the subject
            // at each index, and the row content gets the subject list and the fragment.
            val subjects = second as List<*>
            composehelpers.LazyCalls.items(lazyColumn,subjects.size, SyncFragment.ItemKey(ScreenActionHandler(25), subjects), SyncFragment.ItemContentType(SyncFragment.NullContentType.INSTANCE, subjects), androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, SyncFragment.ItemContent(subjects, fragment)))
            Unit
        }

        4 -> {
            val lazyColumn = input as C_2
            // Null data is treated as an empty list, so no rows are added for it.
            val list = ((((first as q0_2<*>).value as UiState<*, *>).data) as List<*>? ?: emptyList<Any?>())
            composehelpers.LazyCalls.items(lazyColumn,list.size, ItemKeyLambda(ScreenActionHandler(27), list), ItemContentTypeLambda(NoContentTypeLambda.INSTANCE, list), androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, LazyItemContent(list, second as MetaNotesFragment)))
            // The data is read from the state again here. The fallback empty item is added only
            // when that data is null or empty, after any rows added above.
            if (!(((first as q0_2<*>).value as UiState<*, *>).data as Collection<*>?).isNullOrEmpty()) Unit else shared.SharedHelpers.callWithOptionalArg(lazyColumn, null, EmptyItemContent.content, 3)
            Unit
        }

        5 -> {
            val lazyColumn = input as C_2
            val state = first as q0_2<*>
            // The header item is always added first. The two detail items follow only when the
            // state's data is a non-null QuizDetail, with the content item before the analysis
            // header item.
            shared.SharedHelpers.callWithOptionalArg(lazyColumn, null, androidx.compose.runtime.internal.composableLambdaInstance(1306724233, true, QuizHeaderItem(state as androidx.compose.runtime.State<UiState<QuizDetail?, Throwable>>)), 3)
            val fragment = second as QuizAnalysisFragment
            ((state.value as UiState<*, *>).data as QuizDetail?)?.let { shared.SharedHelpers.callWithOptionalArg(lazyColumn, null, androidx.compose.runtime.internal.composableLambdaInstance(-1501748536, true, AnalysisContentItem(it, fragment)), 3) }
            ((state.value as UiState<*, *>).data as QuizDetail?)?.let { shared.SharedHelpers.callWithOptionalArg(lazyColumn, null, androidx.compose.runtime.internal.composableLambdaInstance(2129357489, true, AnalysisHeaderItem(it, fragment)), 3) }
            Unit
        }

        6 -> {
            val lazyColumn = input as C_2

            // No key lambda is passed, so these items have no custom key; only a content type
            // indexed into papers is supplied.
            val papers = (first as u1_2<*>).value as List<*>
            composehelpers.LazyCalls.items(lazyColumn,papers.size, null, IndexedItemContentMapper(NullReturningFunction.contentTypeNull, papers), androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, PaperItemsContent(papers, second as PapersFragment)))
            Unit
        }

        // Calls the captured two-argument callback with the Boolean input and the captured
        // chapter, then returns Unit whatever that callback does.
        7 -> {
            (first as Function2<Boolean, PersonalizedChapter.Chapter, Unit>).invoke(input as Boolean, second as PersonalizedChapter.Chapter)
            Unit
        }

        8 -> {
            val lazyColumn = input as C_2
            // The row count comes from first's list, while second is handed whole to every row,
            // cast there to a State of NavController.
            val valueQuestions = (first as u1_2<*>).value as List<*>
            val mutableQuestions = second as u1_2<*>
            // As in kind 6, no key is supplied, and each row receives only its index plus the
            // shared list and state.
            composehelpers.LazyCalls.items(lazyColumn,valueQuestions.size, null, ItemContentTypeLookup(NullContentTypeFunction.instance, valueQuestions), @androidx.compose.runtime.Composable { _: androidx.compose.foundation.lazy.LazyItemScope, index: Int -> LazyItemRenderer(valueQuestions as List<exam.content.Subject>, mutableQuestions as androidx.compose.runtime.State<androidx.navigation.NavController>, index) })
            Unit
        }

        else -> {
            val lazyColumn = input as C_2
            // Null data becomes an empty book list. Each book gets a key and a content-type lambda
            // indexed into modelList, and its row is rendered with the BooksListFragment.
            val modelList = ((((first as q0_2<*>).value as UiState<*, *>).data) as List<exam.content.Book>? ?: emptyList<exam.content.Book>())
            composehelpers.LazyCalls.items(lazyColumn,modelList.size, TestAnalysisItemKeyLambda(TestAnalysisRouteLambda(13), modelList), BooksItemContentTypeLambda(NullItemTypeLambda, modelList), androidx.compose.runtime.internal.composableLambdaInstance(-632812321, true, BooksListItemsContent(modelList, second as BooksListFragment)))
            Unit
        }
    }
}
