/*
 * Draws the card of two preview buttons under the grade card, and TestAnalysisHeader runs it in
 * the caller's composer. The card finds the TestAnalysisFragment that holds its view and reads the
 * analysis that fragment's view model has loaded. On each tap it launches a navigation action in
 * the composition's scope, handing it that view model, the nav controller and the loaded attempt.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.navigation.NavController
import kotlinx.coroutines.launch

/**
 * The analysis list's card under the grade card (NavigationLazyItem): previews all the attempt's
 * questions ([AnalysisPreviewNavigation]) or those marked for review ([IncorrectAnalysisNavigation]).
 * The attempt is the one the analysis screen holding the list has loaded.
 */
fun TestAnalysisHeader(navController: NavController, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) { AnalysisHeaderCard(navController) }

@Composable
private fun AnalysisHeaderCard(navController: NavController) {
    // The view model is found through the view, so the card works only inside a
    // TestAnalysisFragment's view tree, and findFragment throws elsewhere.
    val viewModel = LocalView.current.findFragment<TestAnalysisFragment>().viewModel
    // Until the loader holds data, the card draws nothing; collecting the flow recomposes it once
    // data arrives.
    val test = viewModel.analysisLoader.stateFlow.collectAsState().value.data ?: return
    // The scope is tied to the composition, so a navigation still running is cancelled when the
    // card leaves it.
    val scope = rememberCoroutineScope()
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp), elevation = 2.dp) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            OutlinedButton(
                onClick = { scope.launch { AnalysisPreviewNavigation(viewModel, navController, test)(this) } },
                modifier = Modifier.fillMaxWidth(),
                content = AnalysisSectionComposables.viewAllQuestionsButton,
            )
            OutlinedButton(
                onClick = { scope.launch { IncorrectAnalysisNavigation(viewModel, navController, test)(this) } },
                modifier = Modifier.fillMaxWidth(),
                content = AnalysisSectionComposables.viewMarkedQuestionsButton,
            )
        }
    }
}
