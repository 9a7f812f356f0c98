package com.tellefen.android.pastyearquestion.ui.navigation

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import api.ApiHolder
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.tabs.TabLayoutMediator
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.tests.impl.getExamTests
import com.tellefen.android.tests.models.TestInfo
import com.tellefen.android.tests.models.TestSeriesInfo
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import config.ExamConfig
import databinding.FragmentSubjectsAndPapersBinding
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import uistate.isLoading
import uistate.isSuccess

/**
 * The past-year questions home (`past-question-home`): tabs for the exam's subjects and year
 * papers, and a third one for its mock tests when the test series has any. The exam comes from
 * the "country", "examGroup" and "exam" arguments (a deep link's query), else from the chosen exam.
 */
class SubjectsAndPapersFragment : Fragment() {
    var binding: FragmentSubjectsAndPapersBinding? = null
    var tabMediator: TabLayoutMediator? = null

    val country = lazy { arguments?.getString("country") ?: ExamConfig.DefaultSettings.defaultCountry() }
    val examGroup = lazy { arguments?.getString("examGroup") ?: ExamConfig.DefaultSettings.defaultExamGroup() }
    val exam = lazy { arguments?.getString("exam") ?: ExamConfig.currentExam() }

    val subjectsViewModel: Lazy<SubjectsAndPapersViewModel> = viewModels()

    /** The error panel, as the kind-switch observer of the home's state shows and hides it. */
    val errorControllerDelegate: Lazy<ErrorController> = lazy {
        com.tellefen.android.design.views.ErrorController(binding!!.errorPanel)
    }
    val testsViewModel: Lazy<TestViewModel> = viewModels()

    /** The arguments every page gets: the exam the home shows. */
    val examArguments: Bundle
        get() = bundleOf("country" to country.value, "examGroup" to examGroup.value, "exam" to exam.value)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FragmentSubjectsAndPapersBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPages(2)
        viewLifecycleOwner.lifecycleScope.launch {
            subjectsViewModel.value.uiState.collect { state ->
                binding?.progressIndicator?.visibility = if (state.isLoading()) View.VISIBLE else View.GONE
                // The mock tests tab is there only while the exam has mock tests.
                val hasMockTests = state.data?.sections.orEmpty().isNotEmpty()
                showPages(if (hasMockTests) 3 else 2)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        subjectsViewModel.value.loadMockTests(testsViewModel.value, country.value, examGroup.value, exam.value)
    }

    override fun onDestroyView() {
        tabMediator?.detach()
        tabMediator = null
        binding = null
        super.onDestroyView()
    }

    /** Rebuilds the pager and its tabs when the page count changes. */
    private fun showPages(pageCount: Int) {
        val binding = binding ?: return
        if (binding.viewPager.adapter?.itemCount == pageCount) return
        tabMediator?.detach()
        binding.viewPager.adapter = PagerAdapter(this, pageCount)
        tabMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            tab.text = TITLES[position]
        }.also { it.attach() }
    }

    /** The home's pages: subjects, papers and, when [pageCount] is 3, mock tests. */
    class PagerAdapter(private val fragment: SubjectsAndPapersFragment, private val pageCount: Int) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = pageCount

        override fun createFragment(position: Int): Fragment = when (position) {
            0 -> SubjectsFragment()
            1 -> PapersFragment()
            else -> MockTestsFragment()
        }.apply { arguments = fragment.examArguments }
    }

    /** The exam's mock tests and what the user has done in each. */
    class SubjectsAndPapersViewModel : ViewModel() {
        val uiState = MutableStateFlow<UiState<MockTestsState, ServiceException>>(UiState.initialized())

        /**
         * Loads the test series of the exam, then the user's attempts and saved sessions of its
         * tests. A test just finished in [testsViewModel] is synced first, so its attempt counts.
         */
        fun loadMockTests(testsViewModel: TestViewModel, country: String?, examGroup: String?, exam: String?) {
            if (uiState.value.isLoading()) return
            viewModelScope.launch {
                // Keeps the shown tests while they refresh.
                if (!uiState.value.isSuccess()) uiState.value = UiState.loading()
                uiState.value = try {
                    testsViewModel.syncJob?.join()
                    val sections = getExamTests(
                        country ?: ExamConfig.DefaultSettings.defaultCountry(),
                        examGroup ?: ExamConfig.DefaultSettings.defaultExamGroup(),
                        exam ?: ExamConfig.currentExam(),
                    )
                    val ids = sections.flatMap { it.groups }.flatMap { it.tests }.mapTo(linkedSetOf()) { it.testId }
                    val info = if (ids.isEmpty()) emptyMap()
                    else ApiHolder.instance.api().getTestSeriesInfo(ids.toList()).data.orEmpty()
                    UiState.success(MockTestsState(sections, info))
                } catch (e: ServiceException) {
                    UiState.error(e)
                } catch (e: Exception) {
                    UiState.error(ServiceException.createUnknownError().apply { setCause(e) })
                }
            }
        }

        /** The test series' [sections] and, by test id, the user's [testSeriesInfo]. */
        data class MockTestsState(
            val sections: List<TestSeriesSection>,
            val testSeriesInfo: Map<String, TestSeriesInfo>,
        ) : State.Data(sections) {
            val seriesInfo: Map<String, TestSeriesInfo> get() = testSeriesInfo
        }
    }

    /** The mock tests page: the sections' groups of tests; a test opens in the test series. */
    class MockTestsFragment : Fragment() {
        val subjectsViewModel: SubjectsAndPapersViewModel
            get() = (requireParentFragment() as SubjectsAndPapersFragment).subjectsViewModel.value
        val resumed = mutableStateOf(false)

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply {
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent { MdcTheme { MockTestsContent(this@MockTestsFragment) } }
            }

        override fun onResume() {
            super.onResume()
            resumed.value = true
        }

        override fun onPause() {
            resumed.value = false
            super.onPause()
        }

        /** One mock test: its title and the user's attempts; a saved session is resumed. */
        @Composable
        fun MockTestsScreen(modifier: Modifier, test: TestInfo, progress: Map<String, TestSeriesInfo>) {
            val info = progress[test.testId]
            Card(modifier.clickable { open(test, info) }, elevation = 1.dp) {
                Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(test.title, style = MaterialTheme.typography.subtitle1)
                    Text(
                        when {
                            info?.session == true -> "Resume"
                            (info?.attempt ?: 0) > 0 -> "Attempted ${info!!.attempt} time(s)"
                            else -> "Not attempted"
                        },
                        style = MaterialTheme.typography.caption,
                    )
                }
            }
        }

        private fun open(test: TestInfo, info: TestSeriesInfo?) {
            // The id is encoded so characters such as '/' or '?' cannot change the path.
            val uri = Uri.parse("tellefen://tests/" + Uri.encode(test.testId)).buildUpon()
                .appendQueryParameter("resume", (info?.session == true).toString())
                .build()
            findNavController().navigate(uri)
        }
    }

    /** The home's state as its observers read it. */
    class State {
        /** A loaded home: its mock-test [items] (a third page shows while there are any). */
        open class Data(val items: List<*>)
    }

    companion object {
        private val TITLES = listOf("Subjects", "Papers", "Mock Tests")
    }
}
