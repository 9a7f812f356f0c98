/*
 * Shows past-year questions as a swipeable pager, with each page rendering one question as HTML in
 * a WebView and a tab for each question group that stays in step with the pager. A subclass
 * supplies the questions, their grouping, the language and the shared position flow. The pager and
 * tabs sync both ways: a page change selects the tab of the group holding that question, and a tab
 * choice jumps to the group's first question, with a flag that stops the selection echoing back.
 * Each page watches the parent's language flow and rebuilds its WebView when it is visible, or
 * marks itself to rebuild on its next resume.
 */
package com.tellefen.android.pastyearquestion.ui.analysis

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import api.ApiClient
import com.tellefen.android.core.extensions.keepScreenOnWhileResumed
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.design.html.QuestionJSInterface as HtmlJsBridge
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.ui.dialogs.ChangeLanguageDialog
import com.google.android.gms.internal.measurement.a2_2
import com.google.android.material.tabs.TabLayout
import databinding.AnalysisPreviewBinding
import databinding.QuestionBinding
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The getters of groupedQuestions, allQuestions, viewPagerPosition and currentLang throw unless a
 * subclass overrides them, so a subclass that leaves them out fails once its view is set up.
 */
open class AnalysisPreviewFragment : Fragment(R.layout.analysis_preview) {

    /**
     * Maps a tab title to the questions of that group; iteration order sets the tab order, and
     * each list is stored as its tab's tag.
     */
    open val groupedQuestions: Map<String, List<PastYearQuestion>>
        get() = throw IllegalStateException("Questions fun is not implemented")

    /**
     * Only its size is used here: more than one language shows the language menu.
     */
    open val languages: Set<String>
        get() = emptySet()

    open val allQuestions: List<PastYearQuestion>
        get() = throw IllegalStateException("allQuestions fun is not implemented")

    /**
     * Shared page index, written on each page selection and on first creation from the arguments,
     * and read when the pager first jumps.
     */
    open val viewPagerPosition: MutableStateFlow<Int>
        get() = throw IllegalStateException("viewPagerPosition fun is not implemented")

    open val currentLang: StateFlow<String>
        get() = throw IllegalStateException("currentLang fun is not implemented")

    /**
     * When true, each page labels its question with the paper title.
     */
    open val showPaperTitle: Boolean
        get() = false

    /**
     * Null outside the view lifecycle; every access is null-safe, so posted or coroutine code that
     * runs after onDestroyView does nothing.
     */
    internal var binding: AnalysisPreviewBinding? = null
    /**
     * Kept so that a language change can dismiss the dialog once the new language arrives.
     */
    var changeLanguageDialog: ChangeLanguageDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keepScreenOnWhileResumed()
    }

    override fun onDestroyView() {
        // Clears the keep-screen-on window flag as the view goes away.
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = AnalysisPreviewBinding.bind(view)

        // Keeps one page on each side alive, so neighbouring pages are built ahead and kept while
        // the user swipes.
        binding?.viewPager?.offscreenPageLimit = 1
        binding?.viewPager?.let { a2_2.x(it) }

        binding?.toolbar?.navigationIcon = DrawerArrowDrawable(requireContext()).apply {
            progress = 1f
            setColor(Color.WHITE)
        }
        // The navigation icon finishes the whole activity rather than popping this fragment.
        binding?.toolbar?.setNavigationOnClickListener {
            requireActivity().finish()
        }

        // Each new language refreshes the pager's pages and closes the language dialog if it is
        // showing; the pages also watch the language themselves.
        viewLifecycleOwner.repeatOnStarted {
            launch {
                currentLang.collectLatest {
                    binding?.viewPager?.adapter?.notifyDataSetChanged()
                    if (changeLanguageDialog?.isVisible == true) {
                        changeLanguageDialog?.dismiss()
                    }
                }
            }
        }

        // With no groups there is nothing to show, so the fragment leaves before building the
        // pager.
        if (groupedQuestions.isEmpty()) {
            findNavController().popBackStack()
            return
        }

        binding?.toolbar?.menu?.clear()

        // For example, a non-premium user with only one language sees no menu, while a premium
        // user, or any user with two languages, gets the item that opens the language dialog.
        if (ApiClient.isPremium() || languages.size > 1) {
            binding?.toolbar?.inflateMenu(R.menu.question_preview)
            binding?.toolbar?.setOnMenuItemClickListener {
                changeLanguageDialog = ChangeLanguageDialog().also { dialog ->
                    dialog.show(childFragmentManager, null)
                }
                true
            }
        }

        // The page count is fixed here from allQuestions; a later change in the list size does not
        // resize the pager.
        binding?.viewPager?.adapter = QuestionPagerAdapter(allQuestions.size)

        binding?.tabLayout?.run {
            for ((name, questions) in groupedQuestions) {
                val tab = newTab()
                tab.tag = questions
                tab.text = name
                // Only the first tab added is selected, and this happens before the tab listener
                // is registered, so it does not move the pager.
                addTab(tab, tabCount == 0)
            }
        }

        if (savedInstanceState == null) {
            // An explicit questionId wins over lastQuestion.
            val questionId = arguments?.getString("questionId") ?: arguments?.getString("lastQuestion")
            if (questionId != null) {
                val index = allQuestions.indexOfFirst {
                    it.questionId == questionId
                }
                // A missing id gives -1 from indexOfFirst, which is coerced to page 0; an id at
                // index 3 opens page 3. On recreation this block is skipped, so the flow's kept
                // position stands.
                viewPagerPosition.value = index.coerceAtLeast(0)
            }
        }

        // Posted so the pager has its adapter laid out first. The page callback is registered before
        // the initial jump so the tab follows the restored position; the tab listener is registered
        // only after it, so restoring the position does not move the pager to a group start.
        binding?.viewPager?.post {
            binding?.viewPager?.registerOnPageChangeCallback(pageChangeCallback)
            binding?.viewPager?.setCurrentItem(viewPagerPosition.value, false)
            binding?.tabLayout?.addOnTabSelectedListener(tabSelectedListener)
        }
        binding?.indicator?.visibility = View.GONE
    }

    /**
     * Mirrors the pager into the shared position and the tab row.
     */
    val pageChangeCallback: ViewPager2.OnPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            // nothing to do here
        }

        // For example, with group A holding q0 and q1 and group B holding q2, selecting page 2
        // selects tab B; a question in no group leaves the tabs unchanged.
        override fun onPageSelected(position: Int) {
            viewPagerPosition.value = position
            viewLifecycleOwner.lifecycleScope.launch {
                // Selects the tab of the shown question's group
                val question = allQuestions.getOrNull(position) ?: return@launch
                val tabLayout = binding?.tabLayout ?: return@launch
                for (i in 0 until tabLayout.tabCount) {
                    @Suppress("UNCHECKED_CAST")
                    val questions = tabLayout.getTabAt(i)?.tag as? List<PastYearQuestion> ?: continue
                    if (questions.contains(question)) {
                        // The tab listener ignores this selection, so the pager is not sent back
                        // to the group start.
                        selectingTabFromPager = true
                        tabLayout.selectTab(tabLayout.getTabAt(i))
                        selectingTabFromPager = false
                        break
                    }
                }
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            // nothing to do here
        }
    }

    /** The tab listener under the name selectTabOfPosition detaches while it selects a tab. */
    internal val tabListener: TabLayout.OnTabSelectedListener get() = tabSelectedListener

    /** Every question of the preview, in page order. */
    fun questions(): List<PastYearQuestion> = allQuestions

    /**
     * True only while the page callback is selecting a tab, so tabSelectedListener skips that
     * selection.
     */
    private var selectingTabFromPager: Boolean = false

    /**
     * Moves the pager when the user picks a group tab.
     */
    private val tabSelectedListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            if (tab?.tag == null || selectingTabFromPager) {
                return
            }
            @Suppress("UNCHECKED_CAST")
            val questions = tab.tag as List<PastYearQuestion>?
            if (questions.isNullOrEmpty()) {
                return
            }
            // Jumps to the group's first question: if B's list starts with q2 at index 2 of
            // allQuestions, the pager goes to page 2 with the default animation.
            binding?.viewPager?.currentItem = allQuestions.indexOf(questions.first())
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            // nothing to do here
        }

        override fun onTabReselected(tab: TabLayout.Tab?) {
            // nothing to do here
        }
    }

    /**
     * One page of the pager; it reads its index from the "pos" argument and renders the parent's
     * question at that index.
     */
    class QuestionFragment : Fragment(R.layout.question) {
        private var binding: QuestionBinding? = null
        /**
         * Index into the parent's allQuestions, set from the arguments in onCreate; it is 0 if the
         * argument is absent.
         */
        private var position : Int = 0
        /**
         * Set when the language changes while the page is not resumed, so the next resume forces a
         * rebuild.
         */
        private var needsLoad: Boolean = false

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            position = requireArguments().getInt("pos", 0)
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            binding = QuestionBinding.bind(inflater.inflate(R.layout.question, container, false))
            return binding!!.root
        }

        override fun onDestroyView() {
            super.onDestroyView()
            removeWebViews()
            binding = null
        }

        /**
         * On the first resume the container is empty, so prepare loads the page even when
         * needsLoad is false.
         */
        override fun onResume() {
            super.onResume()
            prepare(needsLoad)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewLifecycleOwner.repeatOnStarted {
                launch {
                    val parent = requireParentFragment() as AnalysisPreviewFragment
                    parent.currentLang.collectLatest {
                        // Reload now if visible, otherwise on the next resume
                        needsLoad = !isResumed
                        if (isResumed) prepare(true)
                        binding?.progress?.isVisible = !isResumed
                    }
                }
            }
        }

        /**
         * Tears down every WebView in the container: it unregisters the "Android" bridge added in
         * prepare and destroys the view.
         */
        private fun removeWebViews() {
            val container = binding?.container ?: return

            // Walks backwards so that removing a child does not shift the children still to be
            // visited.
            for (i in container.childCount - 1 downTo 0) {
                val view = container.getChildAt(i)
                if (view is WebView) {
                    container.removeView(view)
                    view.removeJavascriptInterface("Android")
                    view.destroy()
                }
            }
        }

        /**
         * Builds the question HTML and puts a fresh WebView in the container; the force flag
         * rebuilds the page even when a view is already there.
         */
        private fun prepare(needsLoad: Boolean) {
            if (!isAdded) return

            // A loaded page is left alone unless forced, so plain resumes do not reload it.
            if (binding?.container?.childCount ?: 0 > 0 && !needsLoad) return

            val parent = parentFragment as AnalysisPreviewFragment? ?: return
            val question = parent.allQuestions.getOrNull(position) ?: return
            // Cleared before loading so that a later resume does not load the page again.
            this.needsLoad = false

            removeWebViews()

            binding?.progress?.isVisible = true
            // Runs in the view lifecycle scope, so it is cancelled when the view is destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                val lang = (requireParentFragment() as AnalysisPreviewFragment).currentLang.value
                val htmlBuilder = QuestionHtmlBuilder(question, lang)
                if (parent.showPaperTitle) {
                    htmlBuilder.typeLabel = question.paperTitle
                }
                htmlBuilder.showMarkIcon = false
                htmlBuilder.showSubmitButton = false
                val html = htmlBuilder.build()
                // Stops before building a WebView if the coroutine was cancelled in the meantime.
                if (!isActive) return@launch
                binding?.let { binding ->
                    val view = TemplateWebView.Factory.create(requireContext().applicationContext)
                    val isDark = requireContext().resources.getBoolean(R.bool.is_dark)
                    view.template.stylesheets.add("file:///android_asset/css/question.css")
                    view.template.scripts.add("file:///android_asset/js/question.js")
                    view.template.isDarkTheme = isDark
                    // The dark theme takes the theme's surface colour and falls back to a fixed
                    // colour when that cannot be resolved; the light theme uses a fixed colour.
                    view.template.backgroundColor = if (isDark) {
                        view.context.resolveThemeColor(com.google.android.material.R.attr.colorSurface) ?: Color.parseColor("#121212")
                    } else {
                        Color.parseColor("#f1f1f1")
                    }
                    // The page colour comes from the template, so the view itself is transparent.
                    view.setBackgroundColor(Color.TRANSPARENT)
                    if (isDark) {
                        view.template.textColor = Color.WHITE
                    }
                    // The bridge runs in preview mode; its reload callback forces a rebuild of
                    // this page and its close callback pops the back stack.
                    val bridge = HtmlJsBridge(
                        this@QuestionFragment, view, question, parent.currentLang.value,
                        htmlBuilder = htmlBuilder,
                        onReload = {
                            prepare(true)
                        },
                        onClose = {
                            findNavController().popBackStack()
                        }
                    ).apply { this.preview = true }
                    // Registered as "Android", the same name that removeWebViews unregisters.
                    view.addJavascriptInterface(bridge, "Android")
                    view.template.body = html
                    view.loadTemplate()
                    // Added at index 0 and set to fill the container, so it is drawn beneath the
                    // container's other children.
                    binding.container.addView(view, 0, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
                }
                binding?.progress?.isVisible = false
            }
        }
    }

    /**
     * Built on this fragment, so pages live in its child fragment manager; this is why each page
     * can cast requireParentFragment to this class.
     */
    inner class QuestionPagerAdapter(private val count: Int) : FragmentStateAdapter(this@AnalysisPreviewFragment) {
        override fun getItemCount(): Int = count
        override fun createFragment(position: Int): Fragment {
            return QuestionFragment().apply {
                // The page index travels in the arguments so that a recreated page can find its
                // question again.
                arguments = bundleOf("pos" to position)
            }
        }
    }
}
