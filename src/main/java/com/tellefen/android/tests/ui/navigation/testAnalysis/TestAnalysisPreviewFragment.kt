/*
 * Previews the questions of an analysed test: a host fragment shows one tab per question group, a
 * bottom sheet offers a language change, and a nested fragment renders the shown question in a web
 * view. All three share the activity-scoped TestAnalysisViewModel, where groupedQuestions holds
 * the groups, allQuestions the flat question list, resultCount the index of the shown question,
 * and language the chosen language. resultCount drives the selected tab, and together with
 * language it makes the question fragment rebuild its page. The view model must already hold the
 * groups when the preview starts; otherwise the fragment leaves at once.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.navigation.fragment.findNavController
import api.ApiClient
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.dialogs.EGBottomSheetDialogFragment
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.ui.navigation.test.QuestionFragment.TestAnalysisLanguageRepository
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.android.material.tabs.TabLayout
import databinding.PreviewBinding
import databinding.QuestionBinding
import icons.ArrowBackIcon

class TestAnalysisPreviewFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever the view does not
     * exist; every use goes through safe calls.
     */
    internal var binding: PreviewBinding? = null

    internal val viewModel by activityViewModels<TestAnalysisViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return PreviewBinding.inflate(layoutInflater, container, false).also { binding = it }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is dropped here to stop holding the
        // old view hierarchy.
        binding = null
    }

    override fun onStart() {
        super.onStart()
        // If ViewModel data doesn't exist, pop out immediately
        if (viewModel.groupedQuestions.isEmpty()) {
            runCatching {
                // findNavController throws when no NavController is found, so runCatching keeps
                // the pop from crashing in that case.
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The language menu is offered when ApiClient.isGuest is set or the test has more than one language
        if (ApiClient.isGuest ||
            (((viewModel.analysisLoader.state.value as UiState<*, *>).data as TestAnalysisDetail?)
                ?.test
                ?.languages
                ?.size
                ?: 0) > 1
        ) {
            // Reads the loader's current state: a null detail, test or language list counts as 0
            // languages, so only guests get the menu then; a test with 2 languages gives 2 > 1 and
            // shows it.
            binding?.toolbar?.inflateMenu(R.menu.menu_test_analysis_preview)
            binding?.toolbar?.setOnMenuItemClickListener {
                ChangeLanguageDialog().show(childFragmentManager, null)
                true
            }
        }

        binding?.toolbar?.run {
            // A DrawerArrowDrawable at progress 1.0 draws its arrow form rather than the
            // three-line icon.
            navigationIcon = DrawerArrowDrawable(requireContext()).apply {
                progress = 1.0f
                color = Color.WHITE
            }
            setNavigationOnClickListener {
                findNavController().navigateUp()
            }
        }

        binding?.toolbar?.title = "Questions Preview"


        // Create tabs for all the groups we have
        binding?.tabLayout?.run {
            // Clear all tabs
            this.removeAllTabs()
            // Tabs are added in the map's iteration order, so tab index i matches the i-th entry
            // of groupedQuestions.values, which the resultCount observer relies on.
            for ((title, questions) in viewModel.groupedQuestions) {
                this.addTab(
                    this
                        .newTab()
                        .apply {
                            this.text = title
                            // The tag keeps the group's question list so a selected tab can be
                            // mapped back to a question index.
                            this.tag = questions
                        }
                )
            }
        }

        // Select first tab
        binding?.tabLayout?.getTabAt(0)?.select()

        // Navigate to questions fragment
        binding?.button?.setOnClickListener {
            // replace rather than add, so pressing the button again swaps in a fresh
            // QuestionFragment instead of stacking another.
            childFragmentManager.beginTransaction().replace(R.id.questionContainer, QuestionFragment()).commit()
        }

        binding?.secondaryButton?.setOnClickListener {
            findNavController().popBackStack()
        }

        // The bar under the question steps through the questions; the dispatcher keeps its buttons
        // and the selected tab in step with the shown question.
        binding?.previous?.setOnClickListener(app.ui.listeners.DelegatingClickListener(3, this))
        binding?.next?.setOnClickListener(app.listeners.ActionClickListener(8, this))
        viewModel.resultCount.observe(
            viewLifecycleOwner,
            com.tellefen.android.auth.ui.navigation.profile.ProfileCallbackDispatcher(20, this)
        )

        // Finds the group containing the shown question and selects that group's tab: if question
        // 4 sits in the second group's list, indexOfFirst gives 1 and the second tab is selected.
        viewModel.resultCount.observe(viewLifecycleOwner) { count ->
            binding?.tabLayout?.selectTab(
                binding?.tabLayout?.getTabAt(
                    viewModel.groupedQuestions.values.indexOfFirst { viewModel.allQuestions[count] in it }
                )
            )
        }
    }

    /**
     * Maps a selected tab to the allQuestions index of its group's first question; the tag must be
     * a non-empty List, since first() throws on an empty one.
     */
    internal val tabSelectedListener = object : TabLayout.OnTabSelectedListener {

        override fun onTabReselected(tab: TabLayout.Tab?) {
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // The tab's tag holds the questions of its group; show the first of them
            viewModel.resultCount.value =
                viewModel.allQuestions.indexOf((tab?.tag as List<*>).first())
        }
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Dialog to change test language
    //
    //////////////////////////////////////////////////////////////////////////

    class ChangeLanguageDialog : EGBottomSheetDialogFragment() {

        private val viewModel by activityViewModels<TestAnalysisViewModel>()

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ) = ComposeView(requireContext()).apply {
            // The composition is disposed when the lifecycle of the view tree holding this view is
            // destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            // Only in night mode is the theme's background colour painted behind the Compose
            // content.
            if (requireContext().resources.getBoolean(R.bool.night_mode)) {
                setBackgroundColor(requireContext().resolveThemeColor(android.R.attr.colorBackground)!!)
            }
            setContent {
                MdcTheme {
                    Column {
                        TopAppBar(
                            title = {},
                            navigationIcon = {
                                IconButton(onClick = { dismiss() }) {
                                    Icon(ArrowBackIcon.arrowBack, "Navigate up")
                                }
                            }
                        )
                        // Like the back arrow, this button just closes the sheet and returns to
                        // the preview underneath.
                        TextButton(onClick = { dismiss() }) {
                            Text("View Questions")
                        }
                        // The languages the analysed test offers; a choice changes the preview's.
                        TestAnalysisLanguageDialogContent(this@ChangeLanguageDialog)()
                    }
                }
            }
        }
    }

    /////////////////////////////////////////////////////////////////////////
    //
    // Fragment for Individual Question Preview
    //
    //////////////////////////////////////////////////////////////////////////
    class QuestionFragment : Fragment() {

        /**
         * The web view of the page currently shown; replaced each time the page is rebuilt and
         * cleared by releaseWebViews.
         */
        internal var webView: TemplateWebView? = null

        internal val viewModel by activityViewModels<TestAnalysisViewModel>()

        private var binding: QuestionBinding? = null

        /**
         * Built around the current web view and dropped together with it.
         */
        private var pageAdapter: TestAnalysisLanguageRepository? = null

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ) = QuestionBinding.inflate(inflater, container).also { binding = it }.root

        override fun onDestroyView() {
            super.onDestroyView()
            // Must run before binding is cleared, because releaseWebViews finds the web views
            // through the binding.
            releaseWebViews()
            binding = null
        }


        private fun releaseWebViews() {
            binding?.webViewContainer?.run {
                // Walk backwards so removing a child doesn't skip the next one
                var i = childCount - 1
                while (i >= 0) {
                    val view = getChildAt(i)
                    if (view is TemplateWebView) {
                        removeView(view)
                        // The WebView is detached from the hierarchy before destroy(), and its
                        // "Android" interface is removed first so the page can no longer reach it.
                        view.removeJavascriptInterface("Android")
                        view.destroy()
                    }
                    i--
                }
            }

            // Clearing both references leaves nothing pointing at a destroyed WebView.
            pageAdapter = null; webView = null;
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Show progress
            binding?.progress?.visibility = View.VISIBLE

            // Emits whenever the language or the shown question changes
            val pageTrigger = MediatorLiveData<Any?>()
            pageTrigger.addSource(viewModel.language) { pageTrigger.value = it }
            pageTrigger.addSource(viewModel.resultCount) { pageTrigger.value = it }

            pageTrigger.observe(viewLifecycleOwner) {
                // Guards against an emission arriving after the binding has been released.
                if (binding != null) {
                    // Remove previous WebViews if present
                    releaseWebViews()

                    val webView = TemplateWebView(requireContext())
                    // Add it to the view hierarchy without affecting the layout.
                    binding?.webViewContainer?.addView(webView, ConstraintLayout.LayoutParams(0, 0))
                    this.webView = webView
                    pageAdapter = TestAnalysisLanguageRepository(webView)
                    // The shown question's page, built with the attempt's answer to it.
                    val question = viewModel.allQuestions.getOrNull(viewModel.resultCount.value ?: 0)
                    // Taken as a local so the coroutine receives a non-null binding fixed at
                    // launch time.
                    val page = binding
                    // Launched in the view's lifecycle scope, so the preparation is cancelled if
                    // the view is destroyed first.
                    if (question != null && page != null) viewLifecycleOwner.lifecycleScope.launch {
                        PrepareQuestionSuspendLambda(this@QuestionFragment, question, page, viewModel.userStateOf(question)).invoke(this)
                    }

                    binding?.progress?.isVisible = false
                }
            }
        }
    }
}
