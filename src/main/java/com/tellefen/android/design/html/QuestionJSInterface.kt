/*
 * Connects one Question to the JavaScript of a WebView page. The page reads the question, its
 * language version, its marks and the user's answer through @JavascriptInterface methods, and
 * writes selections, entered values, review marks and answer checks back into mQuestion.userState.
 * The WebView calls these methods on its own bridge thread, so work on views, dialogs, reload,
 * close and the loaded listener is posted to a main-looper Handler. Each state change goes through
 * updateQuestionState or toggleMarked and is followed by refreshView, which posts a
 * QuestionStateUpdater. checkAnswer runs the suspend check in the fragment's view-lifecycle scope,
 * guarded by checkingAnswer, and tells the page it is done by calling checkAnswerCompleted().
 */
package com.tellefen.android.design.html

import analytics.AnalyticsProvider
import android.app.AlertDialog
import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceManager.getDefaultSharedPreferences
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.core.models.QuestionState.ANSWERED
import com.tellefen.android.core.models.QuestionState.ATTEMPTED
import com.tellefen.android.core.models.QuestionState.ATTEMPTED_MARKED
import com.tellefen.android.core.models.QuestionState.MARKED
import com.tellefen.android.core.models.QuestionState.SEEN
import com.tellefen.android.core.models.QuestionType.MCQM
import com.tellefen.android.design.R
import dates.DateFormatter
import json.toJson
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import app.question.Question
import java.util.Date
import java.util.Locale

/**
 * JS calls back into Kotlin via @JavascriptInterface-annotated functions.
 */
class QuestionJSInterface(
    private val mContext: Fragment,
    private val webView: WebView,
    private val mQuestion: Question,
    // Display language for this rendering.
    private val currentLang: String,
    val questionMap: MutableMap<String, Question.UserPracticeState>? = null,
    private val htmlBuilder: QuestionHtmlBuilder,
    private val reportCallback: (Question) -> Unit = {},
    private val addQuestionCallback: (Question) -> Unit = {},
    private val addNoteCallback: (Question) -> Unit = {},
    @JvmField val clearCallback: (Question) -> Unit = {},
    val dateCallback: (Date?) -> Unit = {},
    // A preview page asks for its question again (after a language change) or to be closed.
    private val onReload: () -> Unit = {},
    private val onClose: () -> Unit = {},
) : ToastBridge(mContext) {

    /**
     * The form the bookmark preview's page is built with (PrepareQuestionSuspendLambda): its
     * report action, and the add-note and remove-note actions on the question.
     */
    constructor(
        mContext: Fragment,
        webView: WebView,
        mQuestion: Question,
        currentLang: String,
        builder: QuestionHtmlBuilder,
        fragmentCallback: (Any?) -> Unit,
        questionCallback: (Any?) -> Any?,
        questionContent: (Any?) -> Any?,
    ) : this(
        mContext, webView, mQuestion, currentLang, null, builder,
        reportCallback = fragmentCallback,
        addNoteCallback = { questionCallback(it) },
        clearCallback = { questionContent(it) },
    )

    // #region methods available to the question's WebPage and executed in the webview
    interface OnLoadedListener {
        // Called on the main thread, because onLoaded() posts it through the handler.
        fun onLoaded()
    }

    // Used to move work from the JavaScript bridge thread onto the main thread.
    private val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    private var loadedBoolean = false

    var loaded: Boolean
        get() = loadedBoolean
        set(x) { loadedBoolean = x }

    // Notified once per page onLoaded() call, after loaded has already been set.
    var onLoadedListener: OnLoadedListener? = null

    // When true, isAnswered() returns true, checkAnswer only signals completion, and selectOption
    // ignores taps.
    var preview = false

    @JavascriptInterface
    fun reload() {
        handler.post { onReload() }
    }

    @JavascriptInterface
    fun close() {
        handler.post { onClose() }
    }

    // Set before the check coroutine starts and cleared after it ends, so repeated taps don't
    // start a second check. The page can also set it through setCheckingAnswer.
    private var checkingAnswer = false

    @JavascriptInterface
    fun addNote() {
        // Runs the callback directly on the calling thread and does not post it to the handler.
        addNoteCallback(getQuestion())
    }

    @JavascriptInterface
    fun addQuestion() {
        addQuestionCallback(getQuestion())
    }

    // Maps the attempted flag onto the state. When attempted, MARKED or ATTEMPTED_MARKED becomes
    // ATTEMPTED_MARKED, and any other state, ANSWERED included, becomes ATTEMPTED. When not
    // attempted, ATTEMPTED_MARKED becomes MARKED and every other state becomes SEEN.
    fun updateQuestionState(isAttempted: Boolean) {
        if (isAttempted) {
            when (mQuestion.userState.state) {
                QuestionState.MARKED, QuestionState.ATTEMPTED_MARKED -> {
                    mQuestion.userState.state = ATTEMPTED_MARKED
                }
                else -> {
                    mQuestion.userState.state = ATTEMPTED
                }
            }
        } else {
            when (mQuestion.userState.state) {
                ATTEMPTED_MARKED -> mQuestion.userState.state = MARKED
                else -> mQuestion.userState.state = SEEN
            }
        }
    }

    fun refreshView(hasUpdates: Boolean) {
        // Posted, so the updater runs on the main thread after the current state change.
        handler.post(QuestionStateUpdater(this, hasUpdates))
    }

    @JavascriptInterface
    fun checkAnswer() {
        if (checkingAnswer) {
            return
        }
        // Preview pages, questions already ANSWERED and non-objective questions finish at once.
        // They make no check call and log no analytics event.
        if (isAnswered()) {
            handler.post { webView.evaluateJavascript("checkAnswerCompleted();", null) }
            return
        }
        AnalyticsProvider.firebase().logEvent("question_check_answer", bundleOf("questionId" to mQuestion.questionId))
        // checkAnswer() is a suspend call; it runs in the fragment's view-lifecycle scope.
        checkingAnswer = true
        // lifecycleScope runs on the main dispatcher, so evaluateJavascript and the toast below
        // run on the main thread. The job is cancelled when the fragment's view is destroyed.
        mContext.viewLifecycleOwner.lifecycleScope.launch {
            try {
                // On success, the result's stats, correctness and marks are copied into the
                // question. It is set to ANSWERED before the view refresh.
                val answer = mQuestion.checkAnswer()
                mQuestion.userStats = answer.userStats
                mQuestion.userState.isRight = answer.isRight
                mQuestion.userState.marks = answer.marks
                mQuestion.userState.negativeMarks = answer.negativeMarks
                mQuestion.userState.state = ANSWERED
                refreshView(false)
                // The refresh above is posted even if the job was cancelled. Page feedback, the
                // toast and the vibration happen only while the job is still active.
                if (isActive) {
                    webView.evaluateJavascript("checkAnswerCompleted();", null)
                    showToast("You are ${if (answer.isRight) "correct" else "wrong"}")
                    vibrate()
                }
            } catch (e: Throwable) {
                if (isActive) {
                    // Falls back to the generic error string when the throwable has no message.
                    val t = e.message ?: mContext.getString(R.string.an_error_occurred)
                    showToast(t)
                }
            }
            // Reached after success or after any caught throwable, cancellation included, so a
            // later check can start.
            checkingAnswer = false
        }
    }

    @JavascriptInterface
    fun formatDate(dateLong: Long): String {
        // dateLong is epoch milliseconds.
        return DateFormatter.format(Date(dateLong))
    }

    @JavascriptInterface
    fun getAnsContent(): String? {
        return htmlBuilder.buildUserAnswer()
    }

    @JavascriptInterface
    fun getCorrectOptions(): String? {
        return getLangQuestion().correctOptions.toJson()
    }

    @JavascriptInterface
    fun getEnteredValue(): String? {
        // A missing input is returned to the page as an empty string.
        return mQuestion.userState.input ?: ""
    }

    @JavascriptInterface
    fun getInputAnswer(): String {
        // Normalises the stored answer. Characters at or below space are trimmed, remaining spaces
        // are removed, and the result is upper-cased with Locale.US so casing does not depend on
        // the device locale. For example, " 12 ab " becomes "12AB".
        return getLangQuestion().answer
            ?.trim { it <= ' ' }
            ?.replace(" ".toRegex(), "")
            ?.uppercase(Locale.US)
            ?: ""
    }

    @JavascriptInterface
    fun getLangQuestion(): Question.SingleLanguageQuestion {
        return mQuestion.getQuestion(currentLang)
    }

    @JavascriptInterface
    fun getMarksAllotted(): String? {
        return mQuestion.effectiveMarks.toString()
    }

    @JavascriptInterface
    fun getNegativeMarksAllotted(): String {
        return mQuestion.effectiveNegMarks.toString()
    }

    @JavascriptInterface
    fun getQuestion(): Question {
        return mQuestion
    }

    @JavascriptInterface
    fun getSelectedOptions(): String? {
        // Turns selected indexes into option identifiers of the current language. Null or
        // out-of-range indexes are dropped. With options A, B and C and selectedIndex [0, 5,
        // null], only "A" is returned.
        return mQuestion.userState.selectedIndex
            .mapNotNull { getLangQuestion().options?.getOrNull(it ?: -1)?.identifier }
            .toJson()
    }

    @JavascriptInterface
    fun getTimeSpend(): Long {
        return mQuestion.userState.timeSpent
    }

    @JavascriptInterface
    fun getTimeSpendString(): String? {
        return mQuestion.userState.timeSpent.formatHoursMinutesSeconds()
    }

    /** Current question type, for the JS side. */
    @JavascriptInterface
    fun getType(): String? {
        return mQuestion.type.value
    }

    @JavascriptInterface
    fun getUserStats(): String? {
        return mQuestion.userStats?.toJson()
    }

    @JavascriptInterface
    fun isAnswered(): Boolean {
        // True for previews, for checked questions and for any non-objective question. The page
        // treats these as already answered.
        return preview
                || mQuestion.userState.state == ANSWERED
                || !mQuestion.isObjective
    }

    @JavascriptInterface
    fun isAttempted(): Boolean {
        return mQuestion.isAttempted
    }

    @JavascriptInterface
    fun isBonus(): Boolean {
        // Backed by a value read once, when the interface is built.
        return bonus
    }

    @JavascriptInterface
    fun isCheckingAnswer(): Boolean {
        return checkingAnswer
    }

    @JavascriptInterface
    fun isCorrectAnswer(): Boolean {
        return false
    }

    @JavascriptInterface
    fun isMarked(): Boolean {
        // A question counts as marked in both MARKED and ATTEMPTED_MARKED.
        return mQuestion.userState.state == MARKED || mQuestion.userState.state == ATTEMPTED_MARKED
    }

    @JavascriptInterface
    fun isNumerical(): Boolean {
        return mQuestion.isInteger
    }

    @JavascriptInterface
    fun isPreview(): Boolean {
        return preview
    }

    @JavascriptInterface
    fun isRight(): Boolean {
        return mQuestion.userState.isRight
    }

    @JavascriptInterface
    fun isSelectable(): Boolean {
        return mQuestion.isChoiceBased
    }

    @JavascriptInterface
    fun onImageClick(url: String?, dimensions: Map<String?, String?>?) {
    }

    @JavascriptInterface
    fun onLoaded() {
        // Set on the bridge thread before the listener is posted.
        loaded = true
        // The listeners touch views and the page, so they run on the main thread.
        handler.post { onLoadedListener?.onLoaded() }
    }

    @JavascriptInterface
    fun questionJSON(): String? {
        return getQuestion().toJson()
    }

    @JavascriptInterface
    fun removeNote() {
        // Without an attached context no dialog is shown and the note is kept.
        val context = mContext.context ?: return

        handler.post {
            AlertDialog.Builder(context)
                .setMessage("Remove this note?")
                .setPositiveButton(android.R.string.ok) { _, _ -> clearCallback(getQuestion()) }
                .setNegativeButton(android.R.string.cancel, null)
                .show()
        }
    }

    @JavascriptInterface
    fun reportQuestion() {
        reportCallback(getQuestion())
    }

    @JavascriptInterface
    fun selectOption(option_id: String) {
        if (preview) {
            return
        }
        // If identifiers repeat, the last match wins. No options, or no match, gives -1 and the
        // tap is ignored.
        var index = getLangQuestion().options?.indexOfLast { it.identifier == option_id } ?: -1
        if (index == -1) {
            return
        }

        // Tapping a selected option deselects it. Any other question type than MCQM keeps a single
        // selection. For example, with [1] selected, tapping index 2 gives [2], or [1, 2] for
        // MCQM.
        if (mQuestion.userState.selectedIndex.indexOf(index) >= 0) { // exists
            mQuestion.userState.selectedIndex.remove(index)
        } else {
            if (mQuestion.type != MCQM) {
                mQuestion.userState.selectedIndex.clear()
            }
            mQuestion.userState.selectedIndex.add(index)
        }

        // The question stays attempted while at least one option remains selected.
        updateQuestionState(mQuestion.userState.selectedIndex.isNotEmpty())

        refreshView(false)
    }

    @JavascriptInterface
    fun setCheckingAnswer(checking: Boolean) {
        checkingAnswer = checking
    }

    @JavascriptInterface
    fun setEnteredValue(value: String) {
        mQuestion.userState.input = value
        // Input counts as entered only if something remains after removing spaces and trimming. "
        // " is treated as not attempted, while " 4 " is treated as attempted.
        updateQuestionState(mQuestion.userState.input?.replace(" ", "")?.trim { it <= ' ' }.isNullOrEmpty().not())
        refreshView(false)
    }

    @JavascriptInterface
    fun setRight(right: Boolean) {
        mQuestion.userState.isRight = right
    }

    @JavascriptInterface
    fun toggleMarked() {
        // isMarked() is read before the state changes, so the event is logged only when marking
        // and the toast names the action being taken.
        if (!isMarked()) {
            AnalyticsProvider.firebase().logEvent("question_marked", bundleOf("questionId" to mQuestion.questionId))
        }
        showToast(if (isMarked()) "Removed from Marked" else "Marked for Review")

        if (isMarked()) {
            // Unmarking keeps the attempt: ATTEMPTED_MARKED becomes ATTEMPTED, and any other
            // marked state becomes SEEN. Marking maps ATTEMPTED to ATTEMPTED_MARKED and every
            // other state to MARKED.
            mQuestion.userState.state = if (mQuestion.userState.state == ATTEMPTED_MARKED) ATTEMPTED else SEEN
        } else {
            mQuestion.userState.state = if (mQuestion.userState.state == ATTEMPTED) ATTEMPTED_MARKED else MARKED
        }

        refreshView(false)
    }

    @JavascriptInterface
    fun vibrate() {
        val prefs = getDefaultSharedPreferences(mContext.requireContext())
        // Vibration is off unless the preference has been turned on.
        val vibrate = prefs.getBoolean("test_vibration_enabled", false)

        // requireContext and requireActivity throw if the fragment is not attached.
        val v = mContext.requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        if (vibrate) {
            // VibrationEffect needs API 26. Older devices use the millisecond overload, both for
            // 500 ms.
            if (Build.VERSION.SDK_INT >= 26) {
                v.vibrate(VibrationEffect.createOneShot(500, VibrationEffect.DEFAULT_AMPLITUDE))
            } else {
                v.vibrate(500)
            }
        }
    }

    // Read once from the question when the interface is built.
    private val bonus = mQuestion.isBonus

    // #endregion

}
