/*
 * Acts as one function object whose invoke runs one of seven bodies chosen by caseIndex, reading
 * its inputs from the untyped first, second and third fields. Cases 2, 4, 5 and the fallback
 * append keyed rows to a lazy-list scope. Case 0 validates a name, case 1 routes a list to one of
 * two callbacks, and case 3 registers an observer. Each branch casts the fields to the types it
 * expects, so the values passed in must match the case index or invoke throws a
 * ClassCastException.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.animation.core.w0_2
import androidx.compose.foundation.lazy.C_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.u1_2
import androidx.lifecycle.A_2
import androidx.lifecycle.F_2
import androidx.lifecycle.J_2
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.dialogs.ObserverDispatch
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizComposables
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizHomeFragment
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestItemContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestsHistoryFragment
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.NavigationActions
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisHeaderItem
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.AnalysisResultItem
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisFragment
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestAnalysisItem
import com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis.TestDetailsItem
import com.tellefen.android.tools.ui.navigation.tracking.ItemContentTypeLambda
import com.tellefen.android.tools.ui.navigation.tracking.ItemKeyLambda
import com.tellefen.android.tools.ui.navigation.tracking.NullContentTypeLambda
import com.tellefen.android.tools.ui.navigation.tracking.SubjectComposables
import com.tellefen.android.tools.ui.navigation.tracking.TrackingHomeFragment
import com.tellefen.android.tools.ui.navigation.tracking.TrackingListItems
import com.tellefen.app.common.ListItemMapper
import lambdas.ActionLambda
import lambdas.SelectorLambda
import lazylist.LazyListItems
import pagingstate.PagingListStates
import rules.CountRule
import rules.DefaultRule
import rules.ModeRule
import rules.SimpleRule
import states.UiStates
import composehelpers.a
import composehelpers.a_2
import composehelpers.c
import composehelpers.d
import composehelpers.e
import composehelpers.i
import z7.d

// Shared lambda bodies for several screens; caseIndex selects which body runs.
class ProfileComposeLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int
) : Function1<Any?, Any?> {

    /**
     * Fills the fields for case 2 with the live state in first and the upcoming state in second,
     * so the argument order differs from the field order.
     */
    constructor(liveState: q0_2<*>, fragment: QuizHomeFragment, upcomingState: q0_2<*>) :
        this(liveState, upcomingState, fragment, 2)

    /**
     * Fills the fields for case 3 with the state in first, the live data in second and the owner
     * in third, again reordering the arguments.
     */
    constructor(liveData: J_2<*>, owner: A_2, state: q0_2<*>) :
        this(state, liveData, owner, 3)

    /**
     * Every branch except case 3 returns Unit, and case 3 returns the value built at its end.
     */
    override fun invoke(p1: Any?): Any? = when (caseIndex) {
        0 -> {
            // Stores the raw text before validating, so the shown name updates even when the text
            // is rejected.
            val it = p1 as String
            val nameState = first as q0_2<Any?>
            nameState.value = it

            // The input is checked against five rules added in this order. The error state gets
            // the fragment string when isValid returns false and null otherwise, so a later valid
            // name clears an earlier error.
            val validator = androidx.work.impl.D_2.D(it)
            validator.rules.add(ModeRule(1))
            validator.rules.add(CountRule(1))
            validator.rules.add(SimpleRule())
            validator.rules.add(DefaultRule())
            validator.rules.add(ModeRule(0))
            val error = if (!validator.isValid()) {
                (third as UserProfileChangeNameFragment).getString(2131951710)
            } else null
            val errorState = second as q0_2<Any?>
            errorState.value = error
            Unit
        }
        1 -> {
            // True passes a list built from the second field to the callback in first, and false
            // passes the same kind of list to the callback in third.
            val booleanValue = p1 as Boolean
            val source = second as z7.i
            if (booleanValue) {
                val list = kotlin.collections.n_2.a(source.d())
                (first as Function1<Any?, Any?>).invoke(list)
            } else {
                val list = kotlin.collections.n_2.a(source.d())
                (third as Function1<Any?, Any?>).invoke(list)
            }
            Unit
        }
        2 -> {
            val scope = p1 as C_2
            // Rows go in a fixed order: the live title, an optional live loading row and the live
            // tests, then the same three for upcoming tests.
            LazyListItems.addItem(scope, "live-title", QuizComposables.liveTitle, 2)
            val liveState: u1_2<*> = first as q0_2<*>
            if (UiStates.isLoading(liveState.value as UiState<*, *>)) {
                LazyListItems.addItem(scope, "live-loading", QuizComposables.liveLoading, 2)
            }
            // Null data gives an empty list, so the items call below adds zero rows. For example,
            // a state with no data yields only the title and possibly the loading row.
            val liveTests = (liveState.value as UiState<*, *>).data as List<*>? ?: emptyList<Any?>()
            val keyMapper = ListItemMapper(1)
            val liveCount = liveTests.size
            val liveKeys = QuizHomeFragment.IndexedKeyMapper(keyMapper, liveTests)
            val liveTypes = QuizHomeFragment.IndexedContentTypeMapper(QuizHomeFragment.NullFunction1, liveTests)
            val fragment = third as QuizHomeFragment
            val liveContent = QuizHomeFragment.ItemContentRenderer(liveTests, fragment)
            scope.d(liveCount, liveKeys, liveTypes, androidx.compose.runtime.internal.a_2(-632812321, true, liveContent))
            LazyListItems.addItem(scope, "upcoming-title", QuizComposables.upcomingTitle, 2)
            if (UiStates.isLoading((second as q0_2<*>).value as UiState<*, *>)) {
                LazyListItems.addItem(scope, "upcoming-loading", QuizComposables.upcomingLoading, 2)
            }
            // Upcoming rows come from the second state, as does the loading check above.
            val upcomingTests = ((second as q0_2<*>).value as UiState<*, *>).data as List<*>? ?: emptyList<Any?>()
            // Upcoming rows use their own key selector and mappers, built the same way as the live
            // ones.
            val upcomingKeyMapper = SelectorLambda(27)
            val upcomingCount = upcomingTests.size
            val upcomingKeys = QuizHomeFragment.IndexedKeyMapper2(upcomingKeyMapper, upcomingTests)
            val upcomingTypes = QuizHomeFragment.IndexedContentTypeMapper2(QuizHomeFragment.NullFunction2, upcomingTests)
            val upcomingContent = QuizHomeFragment.ItemContentRenderer2(upcomingTests, fragment)
            scope.d(upcomingCount, upcomingKeys, upcomingTypes, androidx.compose.runtime.internal.a_2(-632812321, true, upcomingContent))
            Unit
        }
        3 -> {
            // Wraps the state from first in an observer and registers it on the live data for the
            // owner in third. It then returns what w0_2 builds from the same live data and
            // observer.
            val observer = ObserverDispatch(1, first as q0_2<*>)
            val liveData: F_2<*> = second as J_2<*>
            liveData.e(third as A_2, observer)
            w0_2(liveData, 2, observer)
        }
        4 -> {
            val scope = p1 as C_2
            val pagingItems = first as androidx.paging.compose.d_2<*>
            // The row count is read from the paging items when this runs, and keys come from
            // QuizNavLambda applied through the paging items.
            val count = pagingItems.c()
            val navLambda = QuizNavLambda(3)
            val itemKey = androidx.paging.compose.a_2(navLambda, pagingItems)
            val itemContent = TestItemContent(
                pagingItems,
                second as TestsHistoryFragment,
                third as androidx.compose.ui.h_2
            )
            LazyListItems.addItems(scope, count, itemKey, androidx.compose.runtime.internal.a_2(-551254335, true, itemContent), 4)
            // After the test rows, adds the rows for paging states, passing dialog content that
            // tells the user no test has been taken yet.
            PagingListStates.addStateItems(
                scope,
                pagingItems,
                DesignDialog.Content(
                    "No Tests Available",
                    "You have not given a single test yet!",
                    null,
                    "https://cdn.example/fly/@width/image/test.png",
                    null,
                    885
                ),
                SelectorLambda(29),
                ActionLambda(23),
                true
            )
            Unit
        }
        5 -> {
            val scope = p1 as C_2
            val test = first as PastYearQuestionTest
            // Adds four fixed rows in order: info card, grade card, cards, then
            // correct-wrong-none. The later builders share the test, the fragment and the nav
            // controller.
            val header = AnalysisHeaderItem(test)
            LazyListItems.addItem(scope, "info-card", androidx.compose.runtime.internal.a_2(1427998304, true, header), 2)
            val fragment = second as TestAnalysisFragment
            val navController = third as androidx.navigation.i
            val grade = AnalysisResultItem(fragment, test, navController)
            LazyListItems.addItem(scope, "grade-card", androidx.compose.runtime.internal.a_2(687319703, true, grade), 2)
            val cards = TestAnalysisItem(navController, fragment)
            LazyListItems.addItem(scope, "cards", androidx.compose.runtime.internal.a_2(1772677528, true, cards), 2)
            val details = TestDetailsItem(fragment, test, navController)
            LazyListItems.addItem(scope, "correct-wrong-none", androidx.compose.runtime.internal.a_2(-1436931943, true, details), 2)
            Unit
        }
        else -> {
            // Any caseIndex other than 0 to 5, including negative ones, lands here and adds a
            // header row, then one row per element of the list read from first.
            val scope = p1 as C_2
            scope.a(null, SubjectComposables.header)
            val value = (first as u1_2<*>).value as List<*>
            val actions = NavigationActions(22)
            val size = value.size
            val keys = ItemKeyLambda(actions, value)
            val types = ItemContentTypeLambda(NullContentTypeLambda, value)
            // The content builder gets the same list, plus the fragment from second and the value
            // holder from third.
            val content = TrackingListItems(value, second as TrackingHomeFragment, third as u1_2<*>)
            scope.d(size, keys, types, androidx.compose.runtime.internal.a_2(-632812321, true, content))
            Unit
        }
    }
}
