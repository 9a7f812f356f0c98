/*
 * Multi-purpose callback whose behaviour depends on kind and on how it reads its three untyped
 * fields. Kinds 0 and 1 turn a checkbox Boolean into a list of syllabus names. Kinds 2, 3 and
 * every kind above 4 fill a LazyListScope with test-history, chapter or syllabus rows. Kind 4
 * configures an ErrorController.State. Every kind returns Unit, and the caller must pass a p1 of
 * the type its kind casts to.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import androidx.work.impl.utils.u_2
import com.tellefen.android.auth.AuthLambda
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterContentType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChaptersFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NullChapterContentType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.OutOfSyllabusOptionContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.MultipleSubjectsFragment
import com.tellefen.android.syllabus.ui.navigation.NullSyllabusContentType
import com.tellefen.android.syllabus.ui.navigation.SyllabusContentTypeLambda
import com.tellefen.android.syllabus.ui.navigation.SyllabusItemKeyLambda
import com.tellefen.android.syllabus.ui.navigation.SyllabusItemsRenderer
import com.tellefen.android.syllabus.ui.navigation.SyllabusListFragment
import com.tellefen.android.syllabus.ui.navigation.SyllabusListSingletons
import common.SharedLambda
import composehelpers.item
import composehelpers.items
import pagingstate.pagingLoadStates
import session.SessionState

// Several lambda bodies share this class; [kind] selects which one runs.
class NavigationLambda(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * The arguments are stored out of order: onChecked becomes primary, onUnchecked becomes
     * secondary, the subject pair becomes tertiary, and kind is fixed at 0.
     */
    constructor(
        onChecked: (List<String>) -> Unit,
        subject: Pair<*, *>,
        onUnchecked: (List<String>) -> Unit,
    ) : this(onChecked, onUnchecked, subject, 0)

    /**
     * Each branch casts the fields and p1 to the types it expects, so a kind paired with fields of
     * the wrong types fails with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0, 1 -> {
                // Kind 0: the syllabus names are the first elements of the pairs in the subject's
                // second element. For a second element [("A", x), ("B", y)], ["A", "B"] goes to
                // onChecked when p1 is true and to onUnchecked when it is false.
                if (kind == 0) {
                    val isChecked = p1 as Boolean
                    val selectableSubjects = (tertiary as Pair<*, *>).second as Iterable<Pair<*, *>>

                    val selectableSyllabusNames = selectableSubjects.map { it.first as String }
                    if (isChecked) {
                        (primary as (List<String>) -> Unit).invoke(selectableSyllabusNames)
                    } else {
                        (secondary as (List<String>) -> Unit).invoke(selectableSyllabusNames)
                    }
                } else {
                    // Kind 1 collects the names from every subject held in the secondary state.
                    // For [(s1, [("A",…), ("B",…)]), (s2, [("B",…), ("C",…)])] the result is ["A",
                    // "B", "C"], because distinct drops the repeated "B".
                    val isChecked = p1 as Boolean
                    // An unchecked box or a null subject list yields an empty list, which clears
                    // the selection. The tertiary state is written before primary is invoked, so
                    // the callback already sees the new value.
                    val selectedSyllabusNames = if (isChecked) {
                        val subjectsList = (secondary as MutableState<List<Pair<*, *>>?>).value

                        subjectsList
                            ?.flatMap { subject ->
                                (subject.second as Iterable<Pair<*, *>>).map { it.first as String }
                            }
                            ?.distinct()
                            ?: emptyList()
                    } else {
                        emptyList()
                    }

                    (tertiary as MutableState<List<String>>).value = selectedSyllabusNames

                    (primary as () -> Unit).invoke()
                }
            }

            2 -> {
                val scope = p1 as LazyListScope
                val items = primary as LazyPagingItems<Any>
                // Kind 2 emits one row per loaded paging slot, keyed through itemKey. Each row is
                // drawn by TestsHistoryItemContent, which gets the paging items, the fragment and
                // the modifier.
                scope.items(
                    count = items.itemCount,
                    key = items.itemKey(AuthLambda(22)),
                    itemContent = composableLambdaInstance(
                        -792702549,
                        true,
                        TestsHistoryItemContent(
                            items,
                            secondary as TestsHistoryFragment,
                            tertiary as Modifier,
                        ),
                    ),
                )

                // pagingLoadStates is called after the rows and receives the empty-list message,
                // so anything it adds to the scope appears below the test rows.
                scope.pagingLoadStates(
                    items,
                    ErrorController.State(
                        title = "No Tests Available",
                        message = "You have not given a single test yet!",
                        image = "https://app-assets.cdn.example/fly/@width/image/test.png",
                    ),
                    QuizNavLambda(2),
                    SharedLambda(28),
                    true,
                )
            }

            3 -> {
                val scope = p1 as LazyListScope
                val showOutOfSyllabus = (primary as MutableState<Boolean>).value
                val fragment = secondary as ChaptersFragment
                // Kind 3 adds the out-of-syllabus option as the first row, with a fixed key, and
                // only while the primary flag is true.
                if (showOutOfSyllabus)
                    scope.item(
                        key = "option-out-of-syllabus",
                        content = composableLambdaInstance(-2108013906, true, OutOfSyllabusOptionContent(fragment)),
                    )

                val chapters = (tertiary as State<List<Any?>>).value
                // Chapter rows get no key (null), so they are identified by position. Their
                // content type comes from ChapterContentType over the same chapters list that
                // ChapterItemContent draws from.
                scope.items(
                    chapters.size,
                    null,
                    ChapterContentType(NullChapterContentType, chapters),
                    composableLambdaInstance(-632812321, true, ChapterItemContent(chapters, fragment)),
                )
            }

            4 -> {
                val controller = p1 as ErrorController.State
                // Kind 4 draws nothing: it mutates the ErrorController.State it receives, setting
                // a title resource and an action built from the chapter view model, the session
                // state and the subjects view model.
                controller.titleResId = 2131951666
                controller.action = u_2(
                    primary as ChapterViewModel,
                    secondary as SessionState,
                    tertiary as MultipleSubjectsFragment.ViewModel,
                    1,
                )
            }
            else -> {
                val scope = p1 as LazyListScope
                val uiState = primary as UiState<*, *>
                // Any other kind adds six placeholder rows from SyllabusListSingletons.loadingItem
                // when the check on uiState.state passes. These rows come before the data rows.
                if (q_2.D(uiState.state))
                    scope.items(6, itemContent = SyllabusListSingletons.loadingItem)

                // When uiState.data is null, no data rows are added and the call does not fail.
                val syllabuses = (uiState.data as List<Any?>?) ?: emptyList()
                scope.items(
                    syllabuses.size,
                    SyllabusItemKeyLambda(QuizNavLambda(16), syllabuses),
                    SyllabusContentTypeLambda(NullSyllabusContentType, syllabuses),
                    composableLambdaInstance(
                        -632812321,
                        true,
                        SyllabusItemsRenderer(
                            syllabuses,
                            secondary as SyllabusListFragment,
                            tertiary as ComposeView,
                        ),
                    ),
                )
            }
        }

        // Every kind returns Unit, so callers get no result beyond the side effects.
        return Unit
    }
}
