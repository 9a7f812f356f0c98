package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.accompanist.themeadapter.material.MdcTheme

/**
 * The second step of a personalised single-subject test (route
 * `past-question-personalized-subject-test-papers`): the years' papers that hold questions of the
 * chosen chapters, each selectable; "Choose question types" goes on to the types of the chosen
 * chapters and papers.
 */
class PapersFragment : Fragment() {

    val viewModel by activityViewModels<ChaptersFragment.ChaptersViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    val state by viewModel.papersState.observeAsState()
                    StepScreen(
                        state = state,
                        action = "CHOOSE QUESTION TYPES",
                        enabled = viewModel.selectedPapers.isNotEmpty(),
                        onAction = {
                            // The question types screen asks for the types of this selection.
                            viewModel.selectedTopics = emptySet()
                            findNavController().navigate("past-question-personalized-subject-test-question-types")
                        }
                    ) {
                        for (year in state?.data.orEmpty()) {
                            item(key = "year-${year.year}") {
                                Text(year.year.toString(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.subtitle1)
                            }
                            items(year.papers.orEmpty(), key = { it.id }) { paper ->
                                SelectableRow(paper.title, paper in viewModel.selectedPapers) { checked ->
                                    viewModel.selectedPapers =
                                        if (checked) viewModel.selectedPapers + paper else viewModel.selectedPapers - paper
                                }
                            }
                        }
                    }
                }
            }
        }
}
