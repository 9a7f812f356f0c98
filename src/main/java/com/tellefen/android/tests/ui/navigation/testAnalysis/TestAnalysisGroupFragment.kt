/*
 * Shows one grouping of an already loaded test analysis as a Compose screen. On creation the
 * fragment reads the activity-shared analysis loader and leaves the screen unless loading
 * succeeded and an "id" argument exists. Otherwise it parses "pos" and "id" and builds the groups
 * in its own view model on a background dispatcher. The groups LiveData starts in the loading
 * state.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ui.UiState
import uistate.isSuccess
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.models.TestAnalysisPerformance
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.keys.NavigationHelper

class TestAnalysisGroupFragment : Fragment() {

	internal val activityViewModel: TestAnalysisViewModel by activityViewModels()
	internal val viewModel: GroupViewModel by viewModels()

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val state = activityViewModel.analysisLoader.state.value
		// Leaving early means the background work is never started.
		if (!(state.isSuccess() && arguments?.getString("id") != null)) {
			NavigationHelper.findNavController(this).navigateUp()
			return
		}

		val groupViewModel = viewModel
		// A missing or non-numeric "pos" becomes -1, so "abc" yields -1.
		val pos = requireArguments().getString("pos", "-1").toIntOrNull() ?: -1
		// The earlier check only guarantees "id" is present, not that it parses as an integer.
		val id = requireArguments().getString("id", "1").toInt()

		val analysis = state.data ?: return

		// Dispatchers.Default keeps grouping off the main thread, and viewModelScope cancels the
		// work when the view model is cleared.
		groupViewModel.viewModelScope.launch(Dispatchers.Default) {
			groupViewModel.prepareGroups(pos, analysis, id)
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		return ComposeView(requireContext()).apply {
			// Disposal follows the fragment's view lifecycle, not the fragment itself.
			setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
			setContent {
				MdcTheme {
					TestAnalysisScreenContent(this@TestAnalysisGroupFragment, this).invoke(androidx.compose.runtime.currentComposer, 0)
				}
			}
		}
	}

	class GroupViewModel : ViewModel() {

		data class Group(
			val title: String,
			val performance: TestAnalysisPerformance,
			val childTitleRes: Int,
			val childs: List<Group>,
			val questions: Map<String, List<TestQuestion>>
		) {
			/**
			 * Builds a leaf group with childTitleRes -1 and no children.
			 */
			constructor(
				title: String, performance: TestAnalysisPerformance, questions: Map<String, List<TestQuestion>>
			) : this(title, performance, -1, emptyList(), questions)
		}

		val groups = MutableLiveData<UiState<List<Group>, Exception>>(UiState.loading())

	}


}

/**
 * Passes the view model itself on to prepareAnalysisGroups.
 */
private suspend fun TestAnalysisGroupFragment.GroupViewModel.prepareGroups(
	pos: Int,
	analysis: TestAnalysisDetail,
	id: Int
) {
	// pos is the section (-1 for all of them) and id the grouping the tab asked for.
	prepareAnalysisGroups(pos, analysis, id, this)
}
