/*
 * Shows one question of a running test in a web view and connects that page to the test session
 * held by the activity's shared view model. The fragment finds its question through the section
 * index "g" and question index "q" in its arguments, then gets or creates that question's user
 * state in the session map. A QuestionBridge wraps that state and is exposed to the page's script
 * as "Android"; the page's calls change the state in place and, outside preview, post a
 * QuestionStateChangeEvent on the default EventBus. The page is rebuilt on resume or when the test
 * or language flow emits, and a per-tick collector adds time spent once the page reports it has
 * loaded.
 */
package com.tellefen.android.tests.ui.navigation.test

import analytics.AnalyticsProvider
import app.compat.TransferVibrationHelper
import databinding.QuestionBinding
import json.enumToJson
import json.toJson
import resource.isSuccess

import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.widget.Toast

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color as ComposeColor
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager

import com.tellefen.android.core.extensions.collectLatest
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.extensions.resolveThemeColor as resolveColorAttribute
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.design.views.HtmlWebView as TemplateWebView
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.dialogs.ReportQuestionDialog
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestQuestion
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.models.position
import com.tellefen.android.tests.ui.viewmodels.TestViewModel

import java.util.Locale

import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class QuestionFragment : Fragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; every method that touches views
     * returns early when it is null.
     */
    private var binding: QuestionBinding? = null

    @get:JvmName("viewModelDelegate")
    internal val viewModel: TestViewModel by activityViewModels()
    /**
     * Set when the test or language flow emits while the fragment is not resumed, so that onResume
     * forces a rebuild; cleared as soon as a rebuild starts.
     */
    private var pendingRefresh = false
    internal val stateHolder = mutableStateOf<String?>(null)
    /**
     * Assigned in showQuestion to the same object stored in the session map; the timer checks
     * isInitialized before adding time to it.
     */
    private lateinit var state: TestQuestion.UserState
    /**
     * Replaced on every rebuild and dropped in onDestroyView; the timer reads its loaded flag to
     * decide whether to count time.
     */
    private var questionBridge: QuestionBridge? = null
    internal var webView: TemplateWebView? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val localBinding = QuestionBinding.inflate(inflater, container, false)
        val themeAccentColor = ComposeColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.accent
            )
        )
        // The label gets a 12% opacity tint of the accent as its background, with the full accent
        // as its text color.
        val bgColor = themeAccentColor.copy(alpha = 0.12f).toArgb()
        localBinding.labelText.setBackgroundColor(bgColor)
        localBinding.labelText.setTextColor(
            themeAccentColor.toArgb()
        )

        binding = localBinding
        return localBinding.root
    }

    /**
     * Walks the children from last to first so that removing one does not shift the indexes still
     * to be visited. Only TemplateWebView children are removed; each one also loses its "Android"
     * interface and is destroyed.
     */
    private fun removeWebView() {
        val v = binding?.webViewContainer
        if (v != null) {
            for (i in v.childCount - 1 downTo 0) {
                val child = v.getChildAt(i)
                if (child is TemplateWebView) {
                    v.removeView(child)
                    child.removeJavascriptInterface("Android")
                    child.destroy()
                }
            }
        }
        webView = null
    }

    /**
     * The web views are removed before binding is cleared, because removeWebView reaches the
     * container through binding.
     */
    override fun onDestroyView() {
        removeWebView()
        webView = null
        questionBridge = null

        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // Passes pendingRefresh as the force flag, so an existing page is kept on resume unless a
        // flow emitted while the fragment was paused.
        showQuestion(pendingRefresh)
    }

    private fun getViewModel() = viewModel

    /**
     * The flag forces a fresh page even when one is already shown. The method returns without
     * changes if the view is gone, the activity is finishing, the test has not loaded
     * successfully, or either index is out of range.
     */
    private fun showQuestion(value: Boolean) {
        val localBinding = binding ?: return
        if (activity?.isFinishing == true || !getViewModel().questionState.value.isSuccess()) return
        val test = getViewModel().questionState.value.data ?: return
        val currentQuestion = requireArguments().getInt("q")
        val question = getViewModel().questionState.value.data?.sections?.getOrNull(requireArguments().getInt("g"))
            ?.questions?.getOrNull(currentQuestion) ?: return
        // getOrPut keeps one UserState per question id in the session, so the bridge below mutates
        // the object the session holds.
        state = getViewModel().getSession().state.getOrPut(question.questionId) {
            TestQuestion.UserState()
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // For marks 4 and negMarks 1 the label reads "+4 / -1".
            localBinding.labelText.text = "+${question.marks} / -${question.negMarks}"
        }
        // The section's attempt limit: once as many questions of its optional range are answered
        // as it allows, an unanswered one of them shows why it cannot be attempted.
        viewLifecycleOwner.lifecycleScope.launch {
            PrepareQuestionCoroutine(this@QuestionFragment, localBinding, test, question)(this)
        }
        val container = localBinding.webViewContainer ?: return
        // When the container already holds more than one child and no rebuild is forced, the
        // current page stays, and only the label and attempt-limit coroutines above run again.
        if (container.childCount > 1 && !value) return
        pendingRefresh = false
        localBinding.progressIndicator.visibility = View.VISIBLE
        getViewModel().getSession().lastQuestionId = question.questionId
        removeWebView()

        val parentFragment = requireParentFragment()
        // The bridge gets the whole session state map as well as this question's state, so
        // isAttemptable can weigh answers to other questions; preview is false here.
        questionBridge = QuestionBridge(
            parentFragment,
            test,
            getViewModel().getSession().state,
            state,
            question,
            getViewModel().languageFlow.value,
            false
        )
        // Moves a question to SEEN the first time it is shown and announces that change, since
        // this bridge is never in preview.
        if (state.state == QuestionState.NOT_SEEN) {
            state.state = QuestionState.SEEN
            questionBridge?.let { bridge ->
                if (!bridge.preview) {
                    EventBus.getDefault()
                        .post(QuestionStateChangeEvent(bridge.getQuestion(), bridge.userState))
                }
            }
        }
        removeWebView()
        val webView = TemplateWebView.Factory.create(requireActivity().applicationContext)
        val isTablet = requireActivity().resources.getBoolean(R.bool.isTablet)
        val isDarkTheme = (requireActivity().resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        webView.template.stylesheets.add("file:///android_asset/css/question.css")
        webView.template.scripts.add("file:///android_asset/tests/test.js")
        webView.template.isDarkTheme = isDarkTheme

        // Night mode turns on the dark page and uses the theme surface color, falling back
        // to #121212 if the attribute does not resolve.
        webView.template.backgroundColor = if (isDarkTheme) {
            requireActivity().resolveColorAttribute(R.attr.colorSurface) ?: Color.parseColor("#121212")
        } else Color.parseColor("#f1f1f1")
        // The view itself is transparent; the visible page color comes from the template's
        // backgroundColor set above.
        webView.setBackgroundColor(Color.TRANSPARENT)
        if (isDarkTheme) webView.template.textColor = Color.WHITE
        this.webView = webView
        // Registered under "Android" before the page is loaded, so its script can reach the
        // bridge; removeWebView removes the same name.
        webView.addJavascriptInterface(questionBridge!!, "Android")

        viewLifecycleOwner.lifecycleScope.launch {
            // The field is read again inside the coroutine, so if the view was torn down before
            // this runs, nothing is loaded.
            val questionView = this@QuestionFragment.webView ?: return@launch
            // The question itself: its HTML, numbered at its place in the test, becomes the
            // template's body (the load below then shows it with the page's styles and script).
            RenderQuestionHtmlCoroutine(question, this@QuestionFragment, localBinding, question.position)(this)
            questionView.loadDataWithBaseURL(
                "file:///android_asset/",
                questionView.template.toString(),
                "text/html",
                "utf-8",
                null
            )
            // loadDataWithBaseURL is asynchronous, so the indicator is hidden once the load is
            // requested, not when the page finishes.
            localBinding.progressIndicator.visibility = View.GONE
        }
        // Index 0 puts the web view beneath the container's other children in drawing order.
        container.addView(
            webView,
            0,
            ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /**
     * The methods marked JavascriptInterface are what the page script can call. They read and
     * change userState directly. In preview mode no events are posted, setRight is ignored, and
     * isCorrectAnswer can return true.
     */
    class QuestionBridge constructor(
        val fragment: Fragment,
        val test: TestStructure,
        val allStates: Map<String, TestQuestion.UserState>,
        val userState: TestQuestion.UserState,
        private val question: TestQuestion,
        private val currentLang: String,
        val preview: Boolean
    ) {
        /**
         * Set only by the page through onLoaded; the time counter in onViewCreated adds nothing
         * until it is true.
         */
        var loaded = false

        /**
         * With a selection, a marked state becomes ATTEMPTED_MARKED and any other becomes
         * ATTEMPTED. Without one, ATTEMPTED_MARKED falls back to MARKED and everything else falls
         * back to SEEN. So a marked question whose answer is cleared stays marked.
         */
        fun updateAnswerState(hasSelection: Boolean) {
            if (hasSelection) {
                when (userState.state) {
                    QuestionState.MARKED, QuestionState.ATTEMPTED_MARKED -> userState.state =
                        QuestionState.ATTEMPTED_MARKED

                    else -> userState.state = QuestionState.ATTEMPTED
                }
            } else {
                when (userState.state) {
                    QuestionState.ATTEMPTED_MARKED -> userState.state = QuestionState.MARKED

                    else -> userState.state = QuestionState.SEEN
                }
            }
        }

        @JavascriptInterface
        fun isAttempted() = userState.state.run {
            this == QuestionState.ANSWERED ||
                    this == QuestionState.ATTEMPTED ||
                    this == QuestionState.ATTEMPTED_MARKED
        }

        @JavascriptInterface
        fun isPreview() = preview

        @JavascriptInterface
        fun isSelectable(): Boolean = question.isChoiceBased

        @JavascriptInterface
        fun isMarked(): Boolean = userState.isMarked

        @JavascriptInterface
        fun toggleMarked() {
            // Analytics only records marking, not unmarking. The toast text and the branch below
            // both read isMarked before the state is changed.
            if (!isMarked()) {
                AnalyticsProvider.get()
                    .logEvent("test_question_marked", bundleOf("questionId" to getQuestion().questionId))
            }
            showToast(
                if (isMarked()) "Removed from Marked"
                else "Marked for Review"
            )
            // Unmarking: ATTEMPTED_MARKED becomes ATTEMPTED and any other state becomes SEEN.
            // Marking: ATTEMPTED becomes ATTEMPTED_MARKED and any other becomes MARKED.
            if (isMarked()) {
                userState.state =
                    if (userState.state == QuestionState.ATTEMPTED_MARKED) QuestionState.ATTEMPTED
                    else QuestionState.SEEN
            } else {
                userState.state =
                    if (userState.state == QuestionState.ATTEMPTED) QuestionState.ATTEMPTED_MARKED
                    else QuestionState.MARKED
            }
            if (!isPreview()) {
                EventBus.getDefault().post(QuestionStateChangeEvent(getQuestion(), userState))
            }
        }

        @JavascriptInterface
        fun getLangQuestion() = getQuestion().getQuestion(currentLang)

        @JavascriptInterface
        fun getQuestion() = question

        @JavascriptInterface
        fun selectOption(option_id: String) {
            // Matches the identifier against the options in the current language, taking the last
            // match; an unknown identifier changes nothing.
            val pos = getLangQuestion().options?.indexOfLast { it.identifier == option_id } ?: -1
            if (pos == -1) return
            val selected = userState.selectedIndex

            // Tapping a selected option removes it. Otherwise, any type but MCQM clears the list
            // first, so only one option stays selected. Example: MCQM with [0], tap option 2 gives
            // [0, 2]; single choice gives [2]; tapping 2 again gives [] and the state falls back.
            if (selected.indexOf(pos) >= 0) {
                selected.remove(pos)
            } else {
                if (getQuestion().type != QuestionType.MCQM) {
                    selected.clear()
                }
                selected.add(pos)
            }
            updateAnswerState(selected.isNotEmpty())

            if (!isPreview()) {
                EventBus.getDefault().post(
                    QuestionStateChangeEvent(getQuestion(), userState)
                )
            }
        }

        @JavascriptInterface fun setEnteredValue(value: String) {
            userState.input = value
            // The raw input is stored as given, but it counts as an answer only if something
            // remains after removing spaces and trimming control characters. Input "   " leaves
            // the question unattempted.
            updateAnswerState(userState.input?.replace(" ", "")?.trim { it <= ' ' }.isNullOrEmpty().not())

            if (!isPreview()) {
                EventBus.getDefault().post(
                    QuestionStateChangeEvent(getQuestion(), userState)
                )
            }
        }

        @JavascriptInterface
        fun getSelectedOptions(): String =
            (
                userState.selectedIndex
                    .mapNotNull { i ->
                        getLangQuestion().options?.get(i)?.identifier
                    }
            ).toJson()

        @JavascriptInterface
        fun vibrate() {
            // Vibration is off unless the "test_vibration_enabled" preference is set; older
            // devices get a plain 500 ms vibration.
            val hasVibrate = PreferenceManager.getDefaultSharedPreferences(fragment.requireContext())
                .getBoolean("test_vibration_enabled", false)

            val vibro =
                fragment.requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            if (hasVibrate) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibro.vibrate(
                        TransferVibrationHelper
                            .createOneShotVibration()
                    )
                } else {
                    vibro.vibrate(500)
                }
            }
        }

        @JavascriptInterface
        fun setRight(right: Boolean) {
            // Ignored in preview so that analysis cannot overwrite the recorded correctness.
            if (isPreview()) return
            userState.isRight = right
        }

        @JavascriptInterface
        fun isRight() = userState.isRight

        @JavascriptInterface
        fun showToast(message: String?) {
            // JavascriptInterface calls arrive off the main thread, so the toast is posted to the
            // main looper; it is dropped silently once the fragment has no context.
            val uiHandler = Handler(fragment.context?.mainLooper ?: return)
            uiHandler.post {
                Toast
                    .makeText(fragment.context, message, Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JavascriptInterface
        fun isCorrectAnswer() = isPreview() && userState.isRight

        @JavascriptInterface
        fun isNumerical(): Boolean = getQuestion().isInteger

        @JavascriptInterface
        fun questionJSON(): String = getQuestion().toJson()

        @JavascriptInterface
        fun getTimeSpendString(): String = userState.timeSpent.formatHoursMinutesSeconds()

        @JavascriptInterface
        fun getCorrectOptions(): String = getLangQuestion().correctOptions.toJson()

        @JavascriptInterface
        fun getNegativeMarksAllotted(): String = getQuestion().negMarks.toString()

        @JavascriptInterface
        fun getMarksAllotted(): String = getQuestion().marks.toString()

        @JavascriptInterface
        fun getType(): String = enumToJson(getQuestion().type)

        @JavascriptInterface
        fun reportQuestion() {
            val q = getQuestion()
            // Questions from "pq" open the past year question dialog, and any reflection failure
            // is only printed. All other questions open this module's report dialog. Both dialogs
            // get the question id and use the tag "rd".
            if (q.from == "pq") {
                // The past year question dialog is created and shown through reflection
                runCatching {
                    val report = ReportQuestionDialog::class.java.getDeclaredConstructor()
                        .newInstance()

                    ReportQuestionDialog::class.java.getMethod("setArguments", Bundle::class.java)
                        .invoke(report, bundleOf("id" to q.questionId))
                    ReportQuestionDialog::class.java.getMethod(
                        "show",
                        androidx.fragment.app.FragmentManager::class.java,
                        String::class.java
                    )
                        .invoke(report, fragment.childFragmentManager, "rd")
                }.onFailure(Throwable::printStackTrace)
                return
            }
            val report = com.tellefen.android.tests.ui.dialogs.ReportQuestionDialog()
            val args = bundleOf("id" to q.questionId)

            report.arguments = args
            report.show(fragment.childFragmentManager, "rd")
        }

        @JavascriptInterface
        fun getTimeSpend() = userState.timeSpent

        @JavascriptInterface
        fun getInputAnswer() =
            getLangQuestion().answer?.trim { it <= ' ' }?.replace(" ".toRegex(), "")?.uppercase(Locale.US) ?: ""

        @JavascriptInterface
        fun getEnteredValue() = userState.input ?: ""

        @JavascriptInterface
        fun onLoaded() {
            loaded = true
        }

        /**
         * Uses the full state map passed to the constructor, so answers to other questions in the
         * section count toward the limit.
         */
        @JavascriptInterface
        fun isAttemptable() = test.hasAttemptsRemaining(getQuestion(), allStates)

        @JavascriptInterface
        fun onImageClick(url: String?, extras: Map<String, String>?) {
        }

        @JavascriptInterface
        fun addQuestion() {

            // The event is logged for every question, but only "pq" questions open the bookmark
            // dialog; for others nothing more happens.
            AnalyticsProvider.get()
                .logEvent("test_question_add_bookmark_dialog", bundleOf("questionId" to getQuestion().questionId))
            if (getQuestion().from == "pq") {
                runCatching {
                    val report = AddQuestionToBookmarkGroupDialog::class.java.getDeclaredConstructor()
                        .newInstance()

                    AddQuestionToBookmarkGroupDialog::class.java.getMethod("setArguments", Bundle::class.java)
                        .invoke(report, bundleOf("id" to getQuestion().questionId))
                    AddQuestionToBookmarkGroupDialog::class.java.getMethod(
                        "show",
                        androidx.fragment.app.FragmentManager::class.java,
                        String::class.java

                    ).invoke(report, fragment.childFragmentManager, "rd")
                }.onFailure(Throwable::printStackTrace)
                return
            }
        }
    }
    /**
     * Shows in [webView] the analysis question the preview points at (the host activity's
     * [com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel] resultCount), in the
     * analysis language and read-only: the page talks to a bridge in preview mode, which reports
     * the recorded answer and its correctness and changes nothing. [webView] must already be in
     * its fragment's view: the bridge's report and bookmark sheets open from that fragment.
     */
    class TestAnalysisLanguageRepository(private val webView: TemplateWebView) {
        init {
            // Requires the web view's context to be a FragmentActivity. A missing index falls back
            // to 0 and a missing language to "en". If analysis data is absent or the index is out
            // of range, nothing is loaded. A fresh UserState made for an unrecorded question is
            // not put into analysis.state.
            val activity = webView.context as androidx.fragment.app.FragmentActivity
            val viewModel = androidx.lifecycle.ViewModelProvider(activity)[com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel::class.java]
            val analysis = viewModel.analysisLoader.stateFlow.value.data
            val question = viewModel.allQuestions.getOrNull(viewModel.resultCount.value ?: 0)
            if (analysis != null && question != null) {
                val state = analysis.state[question.questionId] ?: TestQuestion.UserState()
                val bridge = QuestionBridge(
                    androidx.fragment.app.FragmentManager.findFragment(webView), analysis.test, analysis.state, state, question, viewModel.language.value ?: "en", true,
                )
                webView.template.stylesheets.add("file:///android_asset/css/question.css")
                webView.template.scripts.add("file:///android_asset/tests/test.js")
                webView.template.backgroundColor = Color.parseColor("#f1f1f1")
                webView.addJavascriptInterface(bridge, "Android")
                webView.loadDataWithBaseURL("file:///android_asset/", webView.template.toString(), "text/html", "utf-8", null)
            }
        }
    }

    /**
     * Carries the same UserState instance the bridge mutates, so receivers see later changes to it
     * too.
     */
    data class QuestionStateChangeEvent(
        val question: TestQuestion,
        val state: TestQuestion.UserState
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.repeatOnStarted {
            // The language value is discarded, but combining the two flows means a language change
            // also rebuilds the page. A successful test forces an immediate rebuild if the
            // fragment is resumed; otherwise the rebuild waits for onResume through
            // pendingRefresh.
            getViewModel().questionState.combine(getViewModel().languageFlow) { test, language ->
                test to language
            }.collectLatest(this) { (test, _) ->
                if (test.isSuccess()) {
                    if (isResumed) {
                        showQuestion(true)
                    } else {
                        pendingRefresh = true
                    }
                }
            }

            // Each tick adds a second to the time spent on the loaded question
            getViewModel().elapsedSecondsFlow.collectLatest(this) { _ ->
                if (isAdded && isResumed && ::state.isInitialized && !requireActivity().isFinishing &&
                    androidx.compose.material.pullrefresh.q_2.E(getViewModel().questionState.value.state)
                ) {
                    val bridge = questionBridge
                    // Time counts only after the current page has called onLoaded, adding 1000 ms
                    // per tick; 90 ticks add 90000 ms. The page is then asked to run updateTime
                    // through a post on the web view.
                    if (bridge != null && bridge.loaded) {
                        state.timeSpent = state.timeSpent + 1000L
                        webView?.post {
                            webView?.evaluateJavascript("updateTime()", null)
                        }
                    }
                }
            }
        }
    }
}
