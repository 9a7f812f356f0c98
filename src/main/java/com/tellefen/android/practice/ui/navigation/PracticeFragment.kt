/*
 * Shows a loaded set of practice questions one page at a time. The outer fragment asks its view
 * model to load the list for its "id" argument. A collector on the load state toggles the progress
 * bar, shows an error view with retry, or puts the current page in place. Each page is a child
 * fragment that finds its question by its "pos" argument in the same view model, builds the
 * question HTML off the main thread and renders it in a web view with a script bridge. Two buttons
 * move the shared position, and every new language value re-renders the visible page.
 */
package com.tellefen.android.practice.ui.navigation

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.MenuProvider
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import binding.AllQuestionsBinding
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.StateView
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.design.views.lazyViewModelWith
import com.tellefen.android.practice.QuestionRepository
import com.tellefen.android.practice.R
import com.tellefen.android.practice.ui.dialogs.ChooseLanguageDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.BaseQuestion
import app.question.Question
import uistate.isError
import uistate.isLoading
import uistate.isSuccess

class PracticeFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null whenever no view exists;
     * every use goes through a safe call.
     */
    internal var binding: AllQuestionsBinding? = null

    /**
     * Scoped to this fragment; the page fragments reach this same instance through their parent,
     * so the list, position and language are shared between them.
     */
    val viewModel by viewModels<ViewModel>()

    /** The screen's question view model (decompiled accessor name of [viewModel]). */
    fun getViewModel2(): ViewModel = viewModel

    /**
     * Drives the error view over the binding root; retry calls loadQuestions again, which does
     * nothing if a load has already succeeded.
     */
    private val stateManager by lazyViewModelWith(
        StateView.Config(7103) { binding?.root },
        onRetry = {
            viewModel.loadQuestions(requireArguments().getString("id"))
        }
    )

    /**
     * Pairs a question with the language it is rendered in. template is lateinit, so reading it
     * before it has been assigned throws; the page only reads it after its HTML has been built.
     */
    class QuestionState(val question: Question, val language: String) {
        lateinit var template: QuestionHtmlBuilder
    }

    class QuestionFragment : Fragment() {
        /**
         * ownerProducer makes this resolve to the parent PracticeFragment's view model rather than
         * a new one per page.
         */
        private val viewModel by viewModels<ViewModel>(ownerProducer = { requireParentFragment() })

        /**
         * Resolved on each access. It is null when the list isn't loaded or "pos" is
         * outside it.
         */
        private val argsHolder: Question?
            get() = viewModel.questions.stateFlow.value.data?.getOrNull(requireArguments().getInt("pos"))

        /** This page's question (null while the list is not loaded or the position is outside it). */
        val question: Question? get() = argsHolder

        /**
         * Submits the answer the page's input field holds: the question keeps [input] and is
         * checked on the server, which gives its result, marks and statistics; a failed check
         * shows its message while the page is still there.
         */
        class SubmitJob(
            val fragment: QuestionFragment,
            val input: String,
            @Suppress("UNUSED_PARAMETER") completion: Any?,
        ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
            /**
             * Does nothing when the page's question can't be resolved, for example when the list
             * is not loaded yet.
             */
            override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
                val question = fragment.question ?: return
                // The input is stored before the server check, so it stays on the question even if
                // the check fails.
                question.userState.input = input
                try {
                    val answer = question.checkAnswer()
                    question.userStats = answer.userStats
                    question.userState.isRight = answer.isRight
                    question.userState.marks = answer.marks
                    question.userState.negativeMarks = answer.negativeMarks
                    question.userState.state = com.tellefen.android.core.models.QuestionState.ANSWERED
                    // Re-assigning the same value still notifies LiveData observers, so this makes
                    // the page rebuild its HTML with the new answer state. It is skipped once the
                    // scope is cancelled.
                    if (scope.isActive) fragment.viewModel.language.value = fragment.viewModel.language.value
                } catch (e: com.tellefen.android.core.ServiceException) {
                    if (scope.isActive) {
                        // Falls back to the generic error string when the exception has no
                        // message.
                        android.widget.Toast.makeText(fragment.requireContext(), e.message ?: fragment.getString(R.string.an_error_occurred), android.widget.Toast.LENGTH_LONG).show()
                    }
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            // Placeholder view: a full-size frame with a centred, indeterminate spinner.
            // onViewCreated later replaces its children with the web view.
            return FrameLayout(requireContext()).apply {
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
                addView(
                    CircularProgressIndicator(requireContext(), null).apply {
                        isIndeterminate = true
                    },
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    ).apply {
                        gravity = Gravity.CENTER
                    }
                )
            }
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            // Re-renders the question whenever the language changes
            viewModel.language.observe(viewLifecycleOwner) { language ->
                viewLifecycleOwner.lifecycleScope.launch {
                    // The question is looked up again on each render, so a missing list or an
                    // out-of-range position simply leaves the spinner in place.
                    val question = argsHolder ?: return@launch
                    // Rebuilds the user state from the old one and the page position before each
                    // render.
                    question.userState = BaseQuestion.UserState.of(
                        question.userState,
                        requireArguments().getInt("pos")
                    )

                    val state = QuestionState(question, language)

                    // Building the HTML runs on the default dispatcher to keep it off the main
                    // thread.
                    val html = withContext(Dispatchers.Default) {
                        PracticeTemplateHtmlContinuation(state)
                    }

                    // Skips attaching a web view if the view's lifecycle scope has been cancelled
                    // in the meantime.
                    if (isActive) {
                        val container = requireView() as FrameLayout
                        // Removes the spinner or a previous web view, so each render leaves
                        // exactly one child.
                        container.removeAllViews()

                        val webView = TemplateWebView.Factory.create(requireContext())
                        webView.template.isDarkTheme = requireContext().resources.getBoolean(2131034118)
                        webView.template.textColor = requireContext().resolveThemeColor(R.attr.contentColor)!!
                        // Dark theme uses the theme's frames colour, or #121212 if that attribute
                        // is not resolved; light theme always uses #f1f1f1.
                        webView.template.backgroundColor =
                            if (requireContext().resources.getBoolean(2131034118)) {
                                requireActivity().resolveThemeColor(R.attr.framesColor)
                                    ?: Color.parseColor("#121212")
                            } else {
                                Color.parseColor("#f1f1f1")
                            }

                        webView.template.stylesheets.add("file:///android_asset/css/question.css")
                        webView.template.scripts.add("file:///android_asset/js/question.js")
                        webView.template.body = html

                        // The bridge is exposed to page scripts under the name "Android" and gets
                        // the same builder that produced the HTML.
                        webView.addJavascriptInterface(
                            QuestionJSInterface(
                                this@QuestionFragment,
                                webView,
                                question,
                                language,
                                htmlBuilder = state.template
                            ),
                            "Android"
                        )

                        webView.loadTemplate()
                        webView.layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.MATCH_PARENT
                        )
                        container.addView(webView)
                    }
                }
            }
        }

        override fun onDestroyView() {
            super.onDestroyView()

            // Removes the "Android" bridge from any web view still in the frame when the view goes
            // away.
            val container = requireView() as FrameLayout
            for (child in container.children) {
                if (child is WebView) {
                    child.removeJavascriptInterface("Android")
                }
            }
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {
        /**
         * Index into the loaded list. The buttons move it without bounds; showCurrentQuestion
         * resets it to 0 when it falls outside the list.
         */
        val position = MutableLiveData(0)

        /**
         * Runs on each load: it fetches the list for the "id" passed in, resets the position, and
         * rebuilds knownKeys from every question's keys.
         */
        val questions = ResultViewModel<List<Question>>(ResultViewModel.Props(), { _, passedData ->
            val questions = QuestionRepository
                .getQuestions(passedData.getString("id")!!)
            // postValue is used because the load may not run on the main thread; the reset lands
            // on a later main-thread pass.
            position.postValue(0)
            knownKeys.clear()
            questions.forEach {
                knownKeys.addAll(it.questions.keys)
            }

            questions
        })

        val language = MutableLiveData("en")

        /** The language the questions are shown in, as the reader chose it in [ChooseLanguageDialog]. */
        fun setUserLanguage(key: String) {
            language.value = key
        }

        /**
         * Insertion-ordered and duplicate-free: a key found in several questions is kept once, at
         * its first position.
         */
        val knownKeys = LinkedHashSet<String>()

        fun loadQuestions(id: String?) {
            // Loads at most once per view model after a success, so recreating the fragment does
            // not reload the list.
            if (questions.stateFlow.value.isSuccess()) return
            questions.launchLoad(viewModelScope, bundleOf("id" to id))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The "id" argument is required here; the !! throws if it is absent.
        viewModel.loadQuestions(requireArguments().getString("id")!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is checked in turn; id always holds the last one tried, so the
        // exception names the first missing view.
        val view = inflater.inflate(2131558568, container, false)

        // Binds the layout's views, failing with the id of the first missing one
        var id = 2131362278
        val first = ViewBindings.findChildViewById<MaterialButton>(view, id)
        if (first != null) {
            id = 2131362336
            val second = ViewBindings.findChildViewById<MaterialButton>(view, id)
            if (second != null) {
                id = 2131362340
                val progress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (progress != null) {
                    id = 2131362363
                    // This frame's id is also the container that showCurrentQuestion puts the page
                    // fragments into.
                    if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                        val root = view as CoordinatorLayout
                        this.binding = AllQuestionsBinding(root, first, second, progress, 1)
                        return root
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle owner, so the menu entries are removed when this view is
        // destroyed.
        requireActivity().addMenuProvider(
            object : MenuProvider {
                override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                    // Returning false for other items lets other menu handlers process them.
                    return when (menuItem.itemId) {
                        2131361870 -> {
                            ChooseLanguageDialog()
                                .show(this@PracticeFragment.childFragmentManager, "change_language")
                            true
                        }
                        else -> false
                    }
                }

                override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                    menuInflater.inflate(2131689482, menu)
                }
            },
            viewLifecycleOwner
        )

        viewLifecycleOwner.repeatOnStarted {
            launch {
                // collectLatest drops handling of a state as soon as a newer one arrives. Each
                // state first hides the error view, shows the progress bar only while loading,
                // then shows either the page or the error view.
                viewModel.questions.stateFlow.collectLatest { state ->
                    stateManager.hide()
                    binding?.progress?.visibility =
                        if (state.isLoading()) View.VISIBLE else View.GONE
                    if (state.isSuccess()) {
                        showCurrentQuestion()
                    } else if (state.isError()) {
                        stateManager.showError()
                    }
                }
            }
        }

        // Any position change, including the initial 0, swaps in the page for that position.
        viewModel.position.observe(viewLifecycleOwner) {
            showCurrentQuestion()
        }

        this.binding?.first?.setOnClickListener {
            // Example: with 5 questions at position 4, a tap gives 5; showCurrentQuestion finds no
            // question there and resets the position to 0, which wraps to the first page.
            viewModel.position.value = (viewModel.position.value ?: 0) + 1
        }

        this.binding?.second?.setOnClickListener {
            // Going back from 0 gives -1; getOrNull returns null for it, so the position also
            // resets to 0.
            viewModel.position.value = (viewModel.position.value ?: 0) - 1
        }
    }

    fun showCurrentQuestion() {
        // A null or empty list shows nothing, so no page is created before a non-empty load.
        if (!viewModel.questions.stateFlow.value.data.isNullOrEmpty()) {
            val question = viewModel.questions.stateFlow.value.data?.getOrNull(
                viewModel.position.value ?: 0
            )

            if (question == null) {
                // Setting the position re-triggers its observer, which calls this method again
                // with the valid index 0.
                viewModel.position.value = 0
                return
            }

            // Swaps pages with the enter and exit animations. The 0 values mean no pop animations,
            // and a new fragment is created for the position each time.
            this@PracticeFragment.childFragmentManager.commit {
                setCustomAnimations(
                    R.anim.practice_page_enter,
                    R.anim.practice_page_exit,
                    0,
                    0
                )
                replace(2131362363, QuestionFragment().apply {
                    arguments = bundleOf(
                        "pos" to (this@PracticeFragment.viewModel.position.value ?: 0)
                    )
                })
            }
        }
    }
}
