/*
 * Uses three untyped fields for two unrelated layouts: the constructor that was called sets the
 * mode, and invoke casts each field back to the type that constructor stored in it. For subjects,
 * rows come from the personalized response, and an out-of-syllabus option is added when the option
 * state holds true. For analysis, five items with fixed keys are emitted in a set order, and
 * nothing is emitted while the data is null.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.fragment.app.v_2
import androidx.navigation.i
import com.tellefen.android.auth.AuthSideEffectHandler
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.models.PersonalizedSubjectsResponse
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.ui.navigation.AnalysisItemSection
import com.tellefen.android.tests.ui.navigation.AnalysisSectionComposables
import com.tellefen.android.tests.ui.navigation.NavigationLazyItem
import com.tellefen.android.tests.ui.navigation.TestAnalysisFragment
import com.tellefen.android.tests.ui.navigation.TestAnalysisLazyItem
import com.tellefen.android.tests.ui.navigation.TestItemSection

// LazyColumn content: mode 0 renders the subject list, mode 1 renders the test analysis cards.
class SubjectScreenContent2 : Function1<LazyListScope, Unit> {
    /**
     * Is 1 from the analysis constructor and 0 from the subject constructor; invoke treats any
     * value other than 0 as the analysis layout.
     */
    val mode: Int
    val subjectsState: MutableState<*>
    /**
     * Holds the nav controller in mode 1 and the selection state in mode 0, so reading it under
     * the other mode makes the cast in invoke fail.
     */
    val navControllerOrSelection: Any?
    val fragmentOrOptionState: Any?
    val activityOrViewModel: Any?

    constructor(
        subjectsState: MutableState<*>,
        navController: i,
        testAnalysisFragment: TestAnalysisFragment,
        handleCustomTabs: v_2
    ) {
        mode = 1
        this.subjectsState = subjectsState
        this.navControllerOrSelection = navController
        this.fragmentOrOptionState = testAnalysisFragment
        this.activityOrViewModel = handleCustomTabs
    }

    constructor(
        subjectsState: MutableState<*>,
        viewModel: MultipleSubjectsFragment.ViewModel,
        selectionState: MutableState<*>,
        optionState: MutableState<*>
    ) {
        mode = 0
        this.subjectsState = subjectsState
        this.activityOrViewModel = viewModel
        this.navControllerOrSelection = selectionState
        this.fragmentOrOptionState = optionState
    }

    override fun invoke(scope: LazyListScope) {
        when (mode) {
            0 -> {
                // The cast to UiState is non-null, so a null state value throws. Null data or null
                // subjects yields no rows.
                val response = (subjectsState.value as UiState<*, *>).data as PersonalizedSubjectsResponse?
                val subjects = response?.subjects ?: emptyList()
                val selectionState = navControllerOrSelection as MutableState<*>
                val viewModel = activityOrViewModel as MultipleSubjectsFragment.ViewModel
                // Keys are computed for each subject by the AuthSideEffectHandler(24) function,
                // and Compose requires them to be distinct within the list.
                scope.items(subjects, key = AuthSideEffectHandler(24)) { subject ->
                    SubjectRow(subject, viewModel, selectionState)
                }
                // Added after all the subject rows, so the option always comes last.
                if ((fragmentOrOptionState as MutableState<*>).value as Boolean) {
                    scope.item(key = "option-out-of-syllabus") {
                        OutOfSyllabusOptionItem(viewModel)
                    }
                }
            }

            else -> {
                val testAnalysisDetail = (subjectsState.value as UiState<*, *>).data as TestAnalysisDetail?
                if (testAnalysisDetail != null) {
                    // Fixed string keys keep each card's identity across recompositions, and the
                    // order of these item calls is the order on screen.
                    scope.item(key = "info-card") {
                        TestItemSection(testAnalysisDetail).invoke(this, currentComposer, 0)
                    }
                    val testAnalysisFragment = fragmentOrOptionState as TestAnalysisFragment
                    val navController = navControllerOrSelection as i
                    scope.item(key = "grade-card") {
                        AnalysisItemSection(
                            navController,
                            testAnalysisDetail,
                            testAnalysisFragment
                        ).invoke(this, currentComposer, 0)
                    }
                    scope.item(key = "analysis-card") {
                        NavigationLazyItem(navController).invoke(this, currentComposer, 0)
                    }
                    // Takes a prebuilt composable instead of a lambda, placing the section title
                    // between the analysis card and the sections card.
                    scope.item(
                        key = "section-analysis",
                        content = AnalysisSectionComposables.sectionTitle
                    )
                    val handleCustomTabs = activityOrViewModel as v_2
                    scope.item(key = "sections-card") {
                        TestAnalysisLazyItem(testAnalysisDetail, navController, testAnalysisFragment, handleCustomTabs).invoke(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
