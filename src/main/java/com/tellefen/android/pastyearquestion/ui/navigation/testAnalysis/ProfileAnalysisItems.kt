package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest

/*
 * The analysis rows in the forms the kind-switch list builder (ProfileComposeLambda case 5) makes
 * them: each a row's content, handed on as a composable lambda object.
 */

/** The info card: the test's details. */
fun AnalysisHeaderItem(test: PastYearQuestionTest): @Composable LazyItemScope.() -> Unit = { TestDetailsItem(test) }

/** The cards: one per way of grouping the test's questions. */
fun TestAnalysisItem(navController: NavController, fragment: TestAnalysisFragment): @Composable LazyItemScope.() -> Unit =
    { TestAnalysisFragment.screens.showCardList(navController, fragment.viewModel) }

/** Correct, wrong, not attempted: the score, then the questions by outcome. */
fun TestDetailsItem(fragment: TestAnalysisFragment, test: PastYearQuestionTest, navController: NavController): @Composable LazyItemScope.() -> Unit =
    { TestAnalysisFragment.TestAnalysisContent(fragment.viewModel, test, navController) }
