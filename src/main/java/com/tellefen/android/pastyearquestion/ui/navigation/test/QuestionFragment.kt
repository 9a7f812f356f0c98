/*
 * Shows one question of a past-year test in a web view, picked from the parent fragment's shared
 * view model by a group index and a position read from the fragment arguments. Observers on the
 * view model's title and question results call prepareQuestion, which configures a
 * QuestionHtmlBuilder, clears old web views and launches a render job on the view lifecycle scope,
 * one job at a time. While resumed, the fragment is registered on EventBus, so timer ticks add to
 * the question's time spent and note events reload the note. needsRefresh carries a title change
 * that arrives while the fragment is not resumed over to the next onResume.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import android.widget.Toast
import com.tellefen.android.core.ServiceException
import com.tellefen.android.pastyearquestion.PastQuestionService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.material.pullrefresh.q_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.ui.TestTimeUpdateEvent
import com.tellefen.android.design.html.QuestionJSInterface as HtmlJsBridge
import com.tellefen.android.design.html.QuestionHtmlBuilder
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.google.android.material.progressindicator.CircularProgressIndicator
import databinding.QuestionBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.question.Question
import runnables.ShowQuestionRunnable

class QuestionFragment : Fragment(R.layout.question) {
    /**
     * Set in onViewCreated and cleared in onDestroyView; prepareQuestion returns early while it is
     * null.
     */
    var binding: QuestionBinding? = null
    var position = 0
    var groupId = 0
    var needsRefresh = false
    /**
     * Scoped to the parent fragment, so every question page in the test shares one TestViewModel.
     */
    val viewModel by viewModels<TestFragment.TestViewModel>({ requireParentFragment() })
    /**
     * Holds the latest render job; prepareQuestion cancels it before launching a replacement.
     */
    var job: Job? = null
    var webView: TemplateWebView? = null
    var jsBridge: HtmlJsBridge? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments both indexes fall back to 0, which selects the first question of the
        // first group.
        position = if (arguments == null) 0 else requireArguments().getInt("position", 0)
        groupId = if (arguments == null) 0 else requireArguments().getInt("group_id")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = QuestionBinding.bind(view)
        viewModel.titleLive.observe(viewLifecycleOwner) {
            // The question HTML depends on this value, so render it again
            if (isResumed) {
                prepareQuestion(true)
            } else {
                needsRefresh = true
            }
        }
        // A new result makes any running render out of date, so it is cancelled. Question and note
        // are then prepared without forcing, so prepareQuestion still skips when the content
        // already has children.
        viewModel.questionsResult.observe(viewLifecycleOwner) {
            if (job?.isActive == true) {
                job?.cancel()
            }
            prepareQuestion(false)
            loadNote(false)
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().register(this)
        // Forces a redraw only if a title change arrived while the fragment was paused.
        prepareQuestion(needsRefresh)
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the register call in onResume, so events are delivered only while the
        // fragment is resumed.
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        // Web views are torn down before binding is cleared, because removeWebViews finds them
        // through binding.
        removeWebViews()
        webView = null
        jsBridge = null
        super.onDestroyView()
        binding = null
    }

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun onTimeUpdateEvent(event: TestTimeUpdateEvent) {
        // A tick counts only while the fragment is resumed, the result state passes q_2.E, the
        // bridge reports loaded and no answer check is running.
        if (isAdded && isResumed && !requireActivity().isFinishing && q_2.E(viewModel.questionsResult.value?.state) && jsBridge?.loaded == true && jsBridge?.isCheckingAnswer() == false) {
            (viewModel.questionsResult.value?.data as? List<*>)?.getOrNull(groupId)?.let { questionGroup ->
                (questionGroup as PastYearQuestionGroup).getQuestions()?.getOrNull(position)?.let { q ->
                    val question = q as PastYearQuestion
                    if (question.userState.state != QuestionState.ANSWERED) {
                        // Each tick adds 1000 ms unless the question is answered, so 30 ticks give
                        // 30000.
                        question.userState.timeSpent += 1000
                    }
                    webView?.post(ShowQuestionRunnable(this, type = 4, question))
                }
            }
        }
    }

    fun loadNote(refresh: Boolean) {
        // Mock tests show no notes, so nothing is loaded for them.
        if (viewModel.session.isMockTest()) {
            return
        }
        // If the group or question is missing, for example an index out of range or data that is
        // not a list, the call ends silently.
        val questionGroup =
            (viewModel.questionsResult.value?.data as? List<*>)?.getOrNull(groupId)
                ?: return
        val q =
            (questionGroup as PastYearQuestionGroup).getQuestions()?.getOrNull(position)
                ?: return
        val question = q as PastYearQuestion
        viewLifecycleOwner.lifecycleScope.launch(
            block = LoadQuestionNoteCoroutine(question, this@QuestionFragment, refresh)
        )
    }

    fun prepareQuestion(force: Boolean) {
        if (binding == null) {
            return
        }
        if (activity != null && requireActivity().isFinishing) {
            return
        }
        if (!q_2.E(viewModel.questionsResult.value?.state)) {
            return
        }
        // Unless forced, existing content is kept, so resuming or receiving the same result again
        // does not redraw.
        if ((binding?.content?.childCount ?: 0) > 0 && !force) {
            return
        }
        // This is cleared before the lookups below can return, so a failed lookup still drops the
        // pending refresh.
        needsRefresh = false
        (binding?.progress as CircularProgressIndicator?)?.visibility = View.VISIBLE
        val questionGroup =
            (viewModel.questionsResult.value?.data as? List<*>)?.getOrNull(groupId) ?: return
        val q = (questionGroup as PastYearQuestionGroup).getQuestions()?.getOrNull(
            index = position
        ) ?: return
        val shortQuestion = q as PastYearQuestion
        viewModel.savedTest?.let { saved ->
            saved.state.setCurrentQuestionId(shortQuestion.getQuestionId())
        }
        // With no title value yet, "en" is passed to the builder.
        val target = viewModel.titleLive.value ?: "en"
        val builder = QuestionHtmlBuilder(shortQuestion, target).apply {
            // Paper tests get no type label; other sessions show the paper title.
            if (!viewModel.session.isPaperTest()) typeLabel = shortQuestion.getPaperTitle()
            showMarks = true
            showAddIcon = true
            // Mock tests get the mark icon and no submit button; other sessions get the reverse.
            showMarkIcon = viewModel.session.isMockTest()
            showSubmitButton = !viewModel.session.isMockTest()
        }
        removeWebViews()
        // Dark mode is read from the night bits of the activity's UI mode and handed to the render
        // job.
        val isDarkTheme = (requireActivity().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        job?.cancel()
        job = viewLifecycleOwner.lifecycleScope.launch(
            block = PrepareQuestionContinuation(builder, this@QuestionFragment, isDarkTheme, shortQuestion)
        )
    }

    fun removeWebViews() {
        val container = binding?.webViewContainer as? FrameLayout ?: return
        // Walking from the last child down keeps the remaining indexes valid while children are
        // removed.
        for (i in container.childCount - 1 downTo 0) {
            val child = container.getChildAt(i)
            if (child is TemplateWebView) {
                container.removeView(child)
                // The "Android" interface is removed before the view is destroyed.
                child.removeJavascriptInterface("Android")
                child.destroy()
            }
        }
    }

    data class RefreshNoteEvent(
        val question: Question
    )

    @Subscribe(threadMode = ThreadMode.MAIN_ORDERED)
    fun refreshNote(event: RefreshNoteEvent) {
        /**
         * The event's question is ignored; this fragment's own question note is reloaded with
         * refresh set.
         */
        loadNote(true)
    }
}
