/*
 * Shows one quiz question, picked by its position argument, as HTML in a web view, using a view
 * model taken from a lazily resolved owner. refreshQuestion builds the HTML with
 * QuestionHtmlBuilder and prepares it in the view lifecycle scope; onResume and the subtitle and
 * test-time flows trigger it. While resumed, the fragment listens on EventBus, and each
 * TestTimeUpdateEvent counts time on an unanswered question and posts a DeferredTask to the web
 * view.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import android.os.Bundle
import android.view.View
import androidx.compose.material.pullrefresh.q_2
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.pastyearquestion.R
import composables.DispatchLambda
import databinding.QuestionBinding
import states.isLoaded
import app.tasks2.DeferredTask
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class QuestionFragment : Fragment(R.layout.question) {
    private var binding: QuestionBinding? = null
    /**
     * Internal so other code in the module can assign them; here they are only read and cleared.
     */
    internal var questionHtmlView: QuestionJSInterface? = null
    internal var questionWebView: TemplateWebView? = null
    private var position = 0
    /**
     * Set when the subtitle changes while this page is off-screen, so the next onResume forces a
     * reload.
     */
    private var pendingRefresh = false

    private fun clearWebViews() {
        val binding = binding ?: return
        val parent = binding.webViewContainer ?: return
        val count: Int = parent.childCount
        // Walks backwards so removals do not shift the indices still to visit; children of other
        // types stay in place.
        for (i in count - 1 downTo 0) {
            when (val view = parent.getChildAt(i)) {
                is TemplateWebView                         -> {
                    parent.removeView(view)
                    // remove the interface
                    view.removeJavascriptInterface("Android")
                    view.destroy()
                }
            }
        }

    }

    private val viewModel: QuizFragment.ViewModel
        get() = viewModelLazy.value

    /**
     * Skips when the binding is gone, the activity is finishing, q_2.E rejects the status, or
     * content exists and forceReload is false.
     */
    private fun refreshQuestion(forceReload: Boolean) {
        val binding = binding ?: return
        val activity = activity
        if (activity?.isFinishing == true) return
        if (!q_2.E(viewModel.testTimeState.value.status)) return
        if (binding.contentLayout.childCount > 0 && !forceReload) return

        // Cleared only after the gates pass, so a skipped refresh keeps its pending reload.
        pendingRefresh = false

        // show progress
        binding.progressIndicator.isVisible = true


        // An out-of-range position returns here, leaving the progress indicator visible.
        val question =
            viewModel.questions.getOrNull(position) ?: return
        val html = QuestionHtmlBuilder(
            question = question,
            language = viewModel.subtitleFlow.value,
        ).also {
            it.showMarks = true
            it.showAddIcon = true
            it.showMarkIcon = true
            it.showSubmitButton = false
        }


        clearWebViews()

        val darkMode = requireActivity().resources.getBoolean(R.bool.isNightMode)

        // Tied to the view lifecycle, so preparation is cancelled if the view is destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            html.prepareQuestion(this@QuestionFragment, darkMode,question)


        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            this.position = it.getInt("position", 0)
        }
    }

    override fun onDestroyView() {
        // Runs before binding is nulled, since clearWebViews needs it to find the container.
        clearWebViews()

        questionWebView = null
        questionHtmlView = null
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        EventBus
            .getDefault()
            .register(this@QuestionFragment)

        // Forces a reload only after an off-screen subtitle change; otherwise existing content is
        // kept.
        refreshQuestion(pendingRefresh)

    }

    override fun onPause() {
        super.onPause()
        EventBus
            .getDefault()
            .unregister(this@QuestionFragment)

    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onTimeUpdateEvent(testTimeUpdateEvent: TestTimeUpdateEvent) {
        // MAIN_ORDERED queues delivery, so the fragment may no longer be resumed when this runs.
        if (!isAdded) return
        if (!isResumed) return
        if (requireActivity().isFinishing) return

        val testTimeState = viewModel.testTimeState.value

        if (!q_2.E(testTimeState.status)) return

        // This return exits onTimeUpdateEvent itself, since let is inline.
        questionHtmlView?.let { htmlView ->
            if (!htmlView.loaded) return
            val currentQuestionItem =
                viewModel.questions.getOrNull(position)
            if (currentQuestionItem != null) {
                // Nothing is counted or posted while an answer is being checked.
                if (!htmlView.isCheckingAnswer()
                ) {
                    // time spent only grows while the question is unanswered
                    if (currentQuestionItem.userState.state != QuestionState.ANSWERED) {
                        // Each event adds 1000 ms, so 45 events total 45000 ms.
                        currentQuestionItem.userState.timeSpent += 1000 // 1s
                    }

                    questionWebView?.let { webView ->
                        webView.post(DeferredTask(
                            this,
                            6,
                           currentQuestionItem
                        ))


                    }
                }

            }
        }

    }


    // the view model is scoped to the owner supplied here, resolved lazily
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) {
        DispatchLambda(24,this).invoke() as ViewModelStoreOwner
    }


    /**
     * Fragments resolving the same owner share one view model instance; without owner defaults,
     * this fragment's factory and CreationExtras.Empty are used.
     */
    private val viewModelLazy = ViewModelLazy(
        QuizFragment.ViewModel::class,
        { owner.viewModelStore },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        {
            (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    )


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = QuestionBinding.bind(view)

        // collectLatest suspends while collecting, so each flow needs its own block.
        viewLifecycleOwner.repeatOnStarted {
            // reload when the subtitle changes

            viewModel.subtitleFlow.collectLatest {

                // refresh only currently visible page, not for all pages
                if (isResumed) {
                    refreshQuestion(true)
                } else {
                    pendingRefresh = true
                }

            }
        }
        viewLifecycleOwner.repeatOnStarted {
           viewModel.testTimeState.collectLatest {

                // Unlike the subtitle collector, this branch only shows progress and sets no
                // pending refresh.
                if (it.isLoaded() && isResumed) {
                    refreshQuestion(true)
                } else {
                    binding?.progressIndicator?.isVisible = true
                }
            }

        }

    }

}
