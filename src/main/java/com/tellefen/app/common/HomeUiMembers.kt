package com.tellefen.app.common

import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

/*
 * Members the home screen calls under other names than they are defined by.
 */

/** The test analysis' state, as Home resets it on each return. */
internal val TestAnalysisViewModel.state get() = uiState

/** Publishes [groups] (the questions by group) as the analysis' groups, as Home clears them. */
internal fun TestAnalysisViewModel.setFilters(groups: Map<String, List<TestQuestion>>) = publishAnalysis(groups)

/** Loads the home's saved test session and its stored tests again ([recheckForTestCoroutine]). */
suspend fun recheckForTest(viewModel: HomeFragment.StateViewModel) = recheckForTestCoroutine(viewModel)
