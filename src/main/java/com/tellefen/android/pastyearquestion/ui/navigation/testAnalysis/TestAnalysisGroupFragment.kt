/*
 * Shows one test analysis split into groups as swipeable tabs, each tab listing the analyses of
 * one group. The outer fragment binds its toolbar, tabs and pager and asks GroupViewModel once for
 * the group list. When that state carries data, it builds one page per group, passing the group's
 * type and id as arguments. Each page loads its items from the activity-scoped
 * TestAnalysisViewModel's questions into its own SingleGroupViewModel, whose success or error
 * state drives the loading indicator and the list. Both levels keep state in ViewModels, so a
 * re-created view reuses loaded data instead of loading it again.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.navigation.navOptions
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.SingleGroupAnalysis
import com.tellefen.android.pastyearquestion.models.groupByStatus
import com.tellefen.android.pastyearquestion.models.groupsToMap
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.IValueFormatter
import com.github.mikephil.charting.utils.ViewPortHandler
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Expects arguments "title" and "type"; "type" is stored as a String that must parse to an Int.
 */
class TestAnalysisGroupFragment : Fragment(R.layout.fragment_test_analysis_group) {
    /**
     * Set in onViewCreated and cleared in onDestroyView, so callbacks must null-check it before
     * touching views.
     */
    internal var binding: Bindings.GroupBinding? = null

    /**
     * Activity-scoped, so it is the same instance that every page reads as testAnalysisViewModel.
     */
    private val viewModel: TestAnalysisFragment.TestAnalysisViewModel by activityViewModels()
    /**
     * Fragment-scoped, so the group list outlives view re-creation and the data check in
     * onViewCreated can skip reloading.
     */
    private val groupViewModel by viewModels<GroupViewModel>()

    class GroupViewModel : ViewModel() {
        // Starts as loading, so data stays null until prepareGroups posts a result.
        private val _state = MutableLiveData<UiState<List<FragmentData>, Exception>>(UiState.loading())

        val state: MutableLiveData<UiState<List<FragmentData>, Exception>> get() = _state
        var job: Job? = null

        // Hands this view model and the shared one to PrepareViewModelCoroutine, run in this
        // model's viewModelScope.
        suspend fun prepareGroups(type: Int, testAnalysisViewModel: TestAnalysisFragment.TestAnalysisViewModel) {
            PrepareViewModelCoroutine(type, testAnalysisViewModel, this).invoke(viewModelScope)
        }

        // The title labels the tab; type and id become the page fragment's arguments.
        data class FragmentData(val title: String, val type: Int, val id: String)
    }

    class GroupPagerAdapter(fragment: Fragment, private val fragments: List<GroupViewModel.FragmentData>) :
        FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int {
            return fragments.size
        }

        /**
         * Type and id travel in the arguments bundle rather than a constructor, so a page
         * re-created by the framework still has them.
         */
        override fun createFragment(position: Int): Fragment {
            val fragment = SingleGroupFragment()
            fragment.arguments = bundleOf("type" to fragments[position].type, "id" to fragments[position].id)
            return fragment
        }
    }

    class SingleGroupFragment : Fragment(R.layout.fragment_test_analysis_single_group) {

        var binding: Bindings.SingleGroupBinding? = null

        private val testAnalysisViewModel: TestAnalysisFragment.TestAnalysisViewModel by activityViewModels()
        private val singleGroupViewModel by viewModels<SingleGroupViewModel>()

        /**
         * Shows the spinner for any state without data, such as the initial loading state, and
         * hides it once a list arrives.
         */
        private val loadingObserver = Observer<UiState<List<Any>, Exception>> { state ->
            binding?.loading?.isVisible = state.data == null
        }

        override fun onDestroyView() {
            super.onDestroyView()
            binding = null
        }

        class SingleGroupViewModel : ViewModel() {
            private val _state = MutableLiveData<UiState<List<Any>, Exception>>(UiState.loading())
            val state: LiveData<UiState<List<Any>, Exception>> get() = _state
            private var job: Job? = null
            val loader = {}
            val selector = SubjectMatchPredicate(0)

            /**
             * Mirrors the last successfully built list, replaced as a whole on each load.
             */
            val items = ArrayList<Any>()

            suspend fun prepareItems(
                testAnalysisViewModel: TestAnalysisFragment.TestAnalysisViewModel,
                type: Int,
                id: String?
            ) {

                // The summary, the sections' title and the sections' analyses (singleGroupItems).
                try {
                    // A missing id becomes an empty string, and the label is chosen from the type
                    // by typeLabel.
                    val built = singleGroupItems(testAnalysisViewModel.testQuestions, type, id.orEmpty(), typeLabel(type))
                    // Clearing first keeps a repeated load from appending a second copy of the
                    // items.
                    items.clear()
                    items.addAll(built)
                    // Uses postValue because this runs on Dispatchers.IO (see onViewCreated),
                    // where setValue would throw.
                    _state.postValue(UiState.success(built))
                } catch (e: Exception) {
                    // Any failure becomes an error state; items keep whatever they held before.
                    _state.postValue(UiState.error(e))
                }
            }

            /**
             * Example: 1 gives "Chapters", 3 gives "Papers", and 2 or any other value gives
             * "Sections".
             */
            fun typeLabel(type: Int): String {
                return when (type) {
                    1 -> "Chapters"
                    3 -> "Papers"
                    else -> "Sections"
                }
            }
        }

        override fun onResume() {
            super.onResume()
            // Passes the same observer object each time; LiveData ignores a repeat registration
            // for the same owner, so repeated resumes do not stack copies.
            singleGroupViewModel.state.observe(viewLifecycleOwner, loadingObserver)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            var viewId = R.id.loading
            // viewId tracks the id being looked up, so the exception below names whichever view
            // was missing.
            val loading: CircularProgressIndicator? = ViewBindings.findChildViewById(view, viewId)
            if (loading != null) {
                viewId = R.id.list
                val list: RecyclerView? = ViewBindings.findChildViewById(view, viewId)
                if (list != null) {
                    binding = Bindings.SingleGroupBinding(view as ConstraintLayout, loading, list)
                    // The list shows each state: the loading bar, the analyses, or leaves on error.
                    val onState = app.ui.callbacks.SwitchingCallback(25, this)
                    singleGroupViewModel.state.observe(viewLifecycleOwner) { onState(it) }
                    val groupModel = singleGroupViewModel
                    val parentViewModel = testAnalysisViewModel
                    // Read as an Int, matching how GroupPagerAdapter stores it.
                    val type = requireArguments().getInt("type")
                    val groupId = requireArguments().getString("id")
                    val groupState = groupModel.state.value
                    // Load only when there is no data yet
                    if (groupState?.data == null) {
                        // Launched on the view model's scope, so the load continues across view
                        // re-creation and its result lands in the retained state.
                        groupModel.viewModelScope.launch(Dispatchers.IO) {
                            groupModel.prepareItems(parentViewModel, type, groupId)
                        }
                    }
                    return
                }
            }
            // Reached only when the loading indicator or the list is absent from the layout.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
        }

        class PreviewItemTask(val fragment: SingleGroupFragment, private val item: Any) {
            suspend operator fun invoke() {
                // Any item that is not a SingleGroupAnalysis throws ClassCastException here.
                val singleGroupAnalysis = (item as SingleGroupAnalysis)
                // The shared model is updated before navigating, with the questions grouped by
                // status and turned into a map.
                fragment.testAnalysisViewModel.updateGroups(
                    singleGroupAnalysis.questions.groupByStatus().groupsToMap()
                )
                // Navigation has to run on the main thread; the isActive check skips it if the
                // coroutine was cancelled while updateGroups ran.
                withContext(Dispatchers.Main) {
                    if (isActive) {
                        fragment.findNavController().navigate(
                            "past-question-test-analysis-preview/{questionId}",
                            navOptions { }
                        )
                    }
                }
            }

        }
        /**
         * Performs the same steps and navigates to the same route as PreviewItemTask.
         */
        class QuizItemTask(val fragment: SingleGroupFragment, private val item: Any) {
            suspend operator fun invoke() {
                val singleGroupAnalysis = (item as SingleGroupAnalysis)
                fragment.testAnalysisViewModel.updateGroups(
                    singleGroupAnalysis.questions.groupByStatus().groupsToMap()
                )
                withContext(Dispatchers.Main) {
                    if (isActive) {
                        fragment.findNavController().navigate(
                            "past-question-test-analysis-preview/{questionId}",
                            navOptions { }
                        )
                    }
                }
            }

        }

        class EntryValueFormatter : IValueFormatter {

            override fun getFormattedValue(
                value: Float,
                entry: Entry?,
                dataSetIndex: Int,
                viewPortHandler: ViewPortHandler?
            ): String? {
                // Formats the entry's y, not value, and truncates toward zero: 3.7 gives "3", -2.5
                // gives "-2"; a null entry gives null.
                return entry?.y?.toInt()?.toString()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding releases the old view
        // hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var viewId = R.id.tabs
        val tabs: TabLayout? = ViewBindings.findChildViewById(view, viewId)
        if (tabs != null) {
            viewId = R.id.toolbar
            val toolbar: MaterialToolbar? = ViewBindings.findChildViewById(view, viewId)
            if (toolbar != null) {
                viewId = R.id.viewpager
                val viewpager: ViewPager2? = ViewBindings.findChildViewById(view, viewId)
                if (viewpager != null) {
                    // Views are looked up one at a time, and viewId names the one reported if a
                    // lookup fails.
                    binding = Bindings.GroupBinding(view as CoordinatorLayout, tabs, toolbar, viewpager)
                    // Back arrow icon
                    val arrowDrawable = DrawerArrowDrawable(requireContext())
                    arrowDrawable.color = Color.WHITE
                    // Progress 1 draws the drawable fully as an arrow rather than as the drawer
                    // icon.
                    arrowDrawable.progress = 1f
                    toolbar.navigationIcon = arrowDrawable
                    binding?.toolbar?.title = requireArguments().getString("title")
                    binding?.toolbar?.setNavigationOnClickListener {
                        findNavController().navigateUp()
                    }

                    groupViewModel.state.observe(viewLifecycleOwner) { state ->
                        val groups = state.data ?: return@observe
                        val current = binding ?: return@observe
                        // Each emission with data installs a fresh adapter and attaches a new
                        // mediator, so tab titles follow the same list as the pages.
                        current.viewpager.adapter = GroupPagerAdapter(this@TestAnalysisGroupFragment, groups)
                        TabLayoutMediator(current.tabs, current.viewpager) { tab, position ->
                            tab.text = groups[position].title
                        }.attach()
                    }

                    val groupModel = groupViewModel
                    val parentViewModel = viewModel
                    // Throws if "type" is missing or is not numeric.
                    val type = requireArguments().getString("type")!!.toInt()
                    val groupState = groupModel.state.value
                    // Load only when there is no data yet
                    if (groupState?.data == null) {
                        // viewModelScope runs on the main dispatcher unless a call switches
                        // context.
                        groupModel.viewModelScope.launch {
                            groupModel.prepareGroups(type, parentViewModel)
                        }
                    }
                    return
                }
            }
        }
        // Reached when tabs, toolbar or viewpager is missing from the layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(viewId))
    }

}
