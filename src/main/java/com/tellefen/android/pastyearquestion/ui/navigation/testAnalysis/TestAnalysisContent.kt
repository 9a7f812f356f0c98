/*
 * The composable root of the test analysis screen, driven by the testResource flow on the
 * fragment's viewModel. While the state is loading it shows a centred spinner. In every other
 * state it shows the result list when the state is a success with data, and it also composes
 * ErrorContent with the same state and a retry action. The nav controller and the retry action are
 * remembered, so recompositions reuse them.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import com.tellefen.android.core.ui.isLoading
import com.tellefen.android.core.ui.isSuccess
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterActionRetry

class TestAnalysisContent(private val fragment: TestAnalysisFragment) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Collecting the flow as state makes each new emission recompose this content.
        val uiStateFlowValue = fragment.viewModel.testResource.collectAsState()
        // Looked up once and kept for the life of this composition.
        val navController =
            remember { fragment.findNavController() }

        val isLoading = uiStateFlowValue.value.state.isLoading
        if (isLoading) Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
        else {
            val data = uiStateFlowValue.value.data
            // Both checks are needed, because a success without data shows no list.
            if (uiStateFlowValue.value.state.isSuccess && data != null)
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        horizontal = 0.dp, vertical = 8.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // The list holds a single item, the result pager for the loaded test.
                    item (content = AnalysisResultItem(
                        fragment,
                        data,
                        navController
                    ))
                }
            // Keyed on the fragment, so one retry instance is kept across recompositions.
            val onRetry = remember(fragment) {
                ChapterActionRetry(code = 4, fragment = fragment)
            }
            ErrorContent(
                modifier = Modifier.fillMaxSize().padding(all = 8.dp),
                state = uiStateFlowValue.value,
                builder = DesignDialog.ErrorControllerBuilder(onRetry = onRetry),
            )
        }
    }

}
