package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.fragment.findNavController
import com.tellefen.android.pastyearquestion.ui.components.PerformanceLambda

/** The papers step's state: the years' papers of the chosen chapters ([PapersContent]). */
internal val ChaptersFragment.ChaptersViewModel.uiState
    get() = papersState

/** The chapters the test is built over. */
internal val ChaptersFragment.ChaptersViewModel.chapters
    get() = selectedChapters

/** The papers step's actions by [kind]: 0 goes on to the question types of the chosen chapters and papers. */
class PapersAction(private val kind: Int, private val fragment: PapersFragment) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                // The question types step asks for the types of this selection.
                fragment.viewModel.selectedTopics = emptySet()
                fragment.findNavController().navigate("past-question-personalized-subject-test-question-types")
            }
        }
    }
}

/** LazyColumn with its rows added by the shared list builder ([PerformanceLambda], which takes the scope untyped). */
@Composable
fun LazyColumn(
    modifier: Modifier,
    contentPadding: PaddingValues,
    content: PerformanceLambda,
    verticalArrangement: Arrangement.Vertical,
) = androidx.compose.foundation.lazy.LazyColumn(
    modifier = modifier,
    contentPadding = contentPadding,
    verticalArrangement = verticalArrangement,
) { content(this) }
