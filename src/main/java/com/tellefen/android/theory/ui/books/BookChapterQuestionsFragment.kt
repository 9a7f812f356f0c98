/*
 * Shows one book-chapter question at a time in a freshly built web page, picking it from the
 * question list in a view model shared across the activity. Each new value in questionsLiveData
 * rebuilds the HTML, creates a new web view with a JavaScript bridge, destroys the old web view
 * and inserts the new one into the container. A stopwatch charges time to unanswered objective
 * questions, and that bridge redraws the page after each tick. Progress is saved every five
 * seconds, from the save button, and on back press, where the back navigation only goes ahead once
 * the save callback runs.
 */
package com.tellefen.android.theory.ui.books

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.mixed.StopWatch
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.design.fragments.DialogFragment
import com.tellefen.android.design.fragments.ProgressDialogFragment
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.theory.R
import com.tellefen.android.theory.databinding.FragmentBookChapterQuestionsBinding
import com.tellefen.android.theory.models.BookQuestion
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class BookChapterQuestionsFragment : Fragment(R.layout.fragment_book_chapter_questions) {
    /**
     * Obtained with activityViewModels, so the question list and session state belong to the
     * activity and outlive this fragment's view.
     */
    private val viewModel: BookChapterQuestionsListFragment.QuestionsViewModel by activityViewModels()
    /**
     * Holds the question on screen; it starts as null, and the observer ignores null. Every
     * non-null value set here builds a new web view, even when it is the same question.
     */
    internal val questionsLiveData = MutableLiveData<BookQuestion?>(null)
    /**
     * The stopwatch lives as long as the fragment; onViewCreated restarts it and onDestroyView
     * stops it.
     */
    private val timer = StopWatch().apply {
        listener = object : StopWatch.TickListener {
            override fun onTick(time: String?) {
                // Time is only counted for unanswered objective questions
                if (questionsLiveData.value?.isAnswered == false && questionsLiveData.value?.isObjective == true) {
                    questionsLiveData.value?.let { question ->
                        question.userState.timeSpent += 1000
                        // The refresh is posted through the web view's queue so it runs on the
                        // main thread; with no web view yet, the time is still added but not
                        // redrawn.
                        webView?.post {
                            contentBridge?.refreshView(false)
                        }
                    }
                }

            }
        }
    }
    /**
     * Each of these is null outside the view's lifetime; webView and contentBridge are replaced
     * for every question shown.
     */
    internal var binding: FragmentBookChapterQuestionsBinding? = null
    internal var webView: TemplateWebView? = null
    internal var contentBridge: QuestionJSInterface? = null

    /**
     * The timer stops before the web views are torn down, so no tick can post to a destroyed view.
     * clearWebViews reads binding, so binding must be cleared last or the web views would never be
     * removed and destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer.stopJob()
        clearWebViews()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        this.binding = FragmentBookChapterQuestionsBinding.bind(view)
        bindQuestionSteps()
        // Read once per view and captured by the question observer below.
        val isDarkTheme = requireActivity().resources.getBoolean(R.bool.theme_builtin_dark)
        listViewModel.questions.asLiveData().observe(viewLifecycleOwner) { uiState ->
            binding?.progressIndicator?.isVisible = uiState.state == ViewState.LOADING
            if (uiState.isSuccess) {
                // The question the link names ("id"), else the first one. An empty list keeps
                // whatever question is already displayed.
                if (uiState.data?.isNotEmpty() == true) {
                    questionsLiveData.value = uiState.data?.firstOrNull { q -> q.questionId == arguments?.getString("id") } ?: uiState.data?.first()
                }
            }
        }
        questionsLiveData.observe(viewLifecycleOwner) { question ->
            question?.let {
                // The build runs in the view's lifecycle scope, so it is cancelled if the view is
                // destroyed mid-way.
                viewLifecycleOwner.lifecycleScope.launch {
                    val builder = QuestionHtmlBuilder(it, language = "en").apply {
                        // The timer is shown only for objective questions, matching the rule the
                        // stopwatch uses for counting.
                        showTime = it.isObjective
                        showAddIcon = false
                        showMarkIcon = false
                        showMarks = false
                        showSubmitButton = true
                        showReport = false
                    }
                    val html = builder.build()
                    val questionWebView = TemplateWebView.Factory.create(requireActivity().applicationContext)
                    questionWebView.template.stylesheets.add("file:///android_asset/css/question.css")
                    questionWebView.template.scripts.add("file:///android_asset/js/question.js")
                    questionWebView.template.isDarkTheme = isDarkTheme
                    // Dark theme uses the theme's colorSurface, or #121212 if that attribute does
                    // not resolve; light theme always uses #f1f1f1. The view itself stays
                    // transparent so only the page paints this color.
                    questionWebView.template.backgroundColor = if (isDarkTheme) {
                        requireActivity().resolveThemeColor(R.attr.colorSurface)
                            ?: Color.parseColor("#121212")
                    } else Color.parseColor("#f1f1f1")
                    questionWebView.setBackgroundColor(Color.TRANSPARENT)
                    if (isDarkTheme) {
                        questionWebView.template.textColor = Color.WHITE
                    }
                    // The bridge gets the session's per-question state and the same builder, so
                    // page events can update state and re-render.
                    val bridge = QuestionJSInterface(
                        mContext = this@BookChapterQuestionsFragment,
                        webView = questionWebView,
                        mQuestion = it,
                        currentLang = "en",
                        questionMap = listViewModel.session.state.userState,
                        htmlBuilder = builder,
                    )
                    contentBridge = bridge
                    // This name must match the one removed in clearWebViews.
                    questionWebView.addJavascriptInterface(bridge, "Android")
                    // The old web views are cleared before the new one is assigned; the new view
                    // is not in the container yet, so it survives the sweep.
                    clearWebViews()
                    webView = questionWebView
                    webView?.template?.body = html

                    webView?.loadTemplate()
                    binding?.apply {
                        // Index 0 makes the web view the first child of the container in drawing
                        // order.
                        questionContainer.addView(webView, 0, ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        ))
                        progressIndicator.isVisible = false
                    }
                    // Only the first display moves a question from NOT_SEEN to SEEN; other states
                    // are left as they are.
                    if (it.userState.state == QuestionState.NOT_SEEN) {
                        it.userState.state = QuestionState.SEEN
                        contentBridge?.refreshView(false)
                    }
                }
            }
        }
        binding?.actionButton?.setOnClickListener {
            showConfirmationDialog {
                true
            }
        }
        binding?.saveButton?.setOnClickListener {
            listViewModel.saveState(false)
        }
        // Periodically persist progress while the view is alive
        viewLifecycleOwner.lifecycleScope.launch {
            // The loop saves right away and then every 5000 ms, stopping when the view's scope is
            // cancelled.
            while(isActive) {
                listViewModel.saveState(false)
                delay(5000)
            }
        }
        // Restarted for every new view, because onDestroyView stopped it.
        StopWatch.restart(timer)
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                // The save runs behind a progress dialog. Its callback disables this handler
                // before dispatching back again; without that, the re-dispatch would land here and
                // start another save.
                override fun handleOnBackPressed() {
                    ProgressDialogFragment.ProgressDialogFactory.newInstance(message = "Please wait! Saving your progress...")
                        .showNow(childFragmentManager, "dialog")
                    listViewModel.saveState(true) {
                        isEnabled = false
                        requireActivity().onBackPressedDispatcher.onBackPressed()
                    }
                }

            }
        )
    }

    /**
     * Children are visited from the last index down, so removing one does not shift the ones still
     * to be checked. Only web views of this type are removed; the bridge is detached before each
     * view is destroyed.
     */
    internal fun clearWebViews() {
       binding?.questionContainer?.let { container ->
           for (index in container.childCount - 1 downTo 0) {
               val view = container.getChildAt(index)
               if (view is TemplateWebView) {
                   container.removeView(view)
                   view.removeJavascriptInterface("Android")
                   view.destroy()
               }
           }
       }
    }

    internal val listViewModel: BookChapterQuestionsListFragment.QuestionsViewModel
        get() = viewModel

    /**
     * Reads the list's current value at call time; null data gives an empty list.
     */
    internal val questions: List<BookQuestion?>
        get() = listViewModel.questions.stateFlow.value.data ?: emptyList()

    /**
     * The counts are taken once, when the dialog opens, and do not change while it is showing.
     */
    private fun showConfirmationDialog(completionListener: (Boolean) -> Unit) {
        val isDarkTheme = requireActivity().resources.getBoolean(R.bool.theme_builtin_dark)
        val questions = questions
        val totalQuestions = questions.size
        // Null entries count toward the total but never as attempted or marked. For example, 10
        // entries with 3 ANSWERED and 2 MARKED show 10, 3 and 2.
        val attemptedQuestions = questions.count { it?.userState?.state == QuestionState.ANSWERED }
        val markedQuestions = questions.count { it?.userState?.state == QuestionState.MARKED }
        // showNow adds the dialog right away under the tag "dialog", the same tag the back-press
        // progress dialog uses.
        DialogFragment.DialogFactory.newInstance(
            title = "Submit Paper",
            message = "<br>Total Questions: $totalQuestions<br/>Attempted: $attemptedQuestions<br/>Mark for Review: $markedQuestions",
            isHtmlContent = true,
            positiveText = "Submit",
            negativeText = "Cancel",
            dismissible = true,
            html = true,
            theme = if (isDarkTheme) DialogFragment.Theme.DARK else DialogFragment.Theme.LIGHT,
            completionListener = completionListener,
        ).showNow(childFragmentManager, "dialog")
    }
}
