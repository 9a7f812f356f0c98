/*
 * Shows a book chapter's questions in a WebView page and opens a question when the page picks one.
 * On creation the fragment starts the activity-scoped QuestionsViewModel loading. That load first
 * submits any session stored on the device, then fetches the chapter's questions and practice
 * session and copies each saved answer state onto its question. When the load succeeds, the
 * fragment registers QuestionsJsBridge as "Android" and loads the page, which reads questions,
 * state and theme through the bridge. The page sends back a question id, which becomes a deep link
 * carrying the chapter title.
 */
package com.tellefen.android.theory.ui.books

import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import api.ApiClient
import com.tellefen.android.core.models.QuestionType
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.lazyViewModel
import com.tellefen.android.theory.EGBooks
import com.tellefen.android.theory.R
import com.tellefen.android.theory.models.BookPracticeSession
import com.tellefen.android.theory.models.BookQuestion
import com.google.gson.reflect.TypeToken
import databinding.BookChapterQuestionsListBinding
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import navigation.navigateToUriString
import preferences.PreferencesProvider
import app.question.toDisplayName

class BookChapterQuestionsListFragment : Fragment(R.layout.book_chapter_questions_list) {
    /**
     * Set in onViewCreated and cleared in onDestroyView so the destroyed view is not kept; callers
     * use ?. because it is null outside that window.
     */
    internal var binding: BookChapterQuestionsListBinding? = null
    /**
     * Scoped to the activity, so the loaded questions and session outlive recreation of this
     * fragment and are shared with other fragments of the same activity.
     */
    internal val viewModel by activityViewModels<QuestionsViewModel>()
    internal val errorController = lazyViewModel(this, DesignDialog.DialogBuilder { findNavController().navigateUp() })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requested in onCreate rather than onViewCreated, so it is asked for once per fragment
        // instance, not each time the view is rebuilt; the arguments must hold "id" and "section".
        viewModel.questions.launchLoad(lifecycleScope, requireArguments())
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = BookChapterQuestionsListBinding.bind(view)
        // Tied to viewLifecycleOwner, so observation stops with the view; each success re-adds the
        // bridge and reloads the page.
        viewModel.questions.asLiveData().observe(viewLifecycleOwner) { result ->
            result.onSuccess { questions ->
                binding?.webView?.addJavascriptInterface(
                    QuestionsJsBridge(
                        questions,
                        // JS bridge calls arrive off the main thread, so navigation is launched on the main scope
                        { id -> lifecycleScope.launch { navigateToQuestion(id) } },
                        { viewModel.session.state },
                        {
                            // Example: in night mode the masked bits equal UI_MODE_NIGHT_YES and
                            // the page gets "dark", while UI_MODE_NIGHT_NO or an undefined mode
                            // gives "light"; read on each call, so it follows the current
                            // configuration.
                            if ((resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) ==
                                Configuration.UI_MODE_NIGHT_YES
                            ) "dark" else "light"
                        },
                        {}
                    ),
                    "Android"
                )
                // The question-list page is loaded once the bridge it reads is in place.
                binding?.webView?.loadUrl("https://templates.example/books/question_list/")
            }
        }
    }

    private fun navigateToQuestion(questionId: String) {
        val controller = findNavController()
        // A missing title becomes an empty string, so the link still carries a title parameter.
        val title: String = requireArguments().getString("title", "")
        // Only the title is percent-encoded, e.g. "Unit 1 & 2" becomes Unit%201%20%26%202 so the
        // ampersand cannot split the query; the question id goes in as given.
        controller.navigateToUriString(
            "tellefen://theory/books/chapter/question/$questionId?" +
                    "title=${Uri.encode(title)}"
        )
    }

    /** Opens one question of the chapter; run in the view's lifecycle scope when a question is picked. */
    class NavigateToQuestionTask(
        private val fragment: BookChapterQuestionsListFragment,
        private val questionId: String,
        @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    ) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
        /**
         * The given scope is not used; navigation goes straight through the fragment, whose
         * requireArguments throws if it has no arguments.
         */
        override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
            fragment.navigateToQuestion(questionId)
        }
    }

    class QuestionsViewModel : ViewModel() {
        private var loadJob: Job? = null
        /** The save running now, which the next save waits for ([saveState]). */
        internal var saveJob: Job? = null
        /** The session stored on the device when the first save ran. */
        internal var lastPracticeSession: BookPracticeSession? = null
        /**
         * Assigned only inside the questions loader; the bridge's state callback reads it, which
         * works because the bridge is registered only after a successful load has set it.
         */
        lateinit var session: BookPracticeSession
        val questions = ResultViewModel<List<BookQuestion>> { _, args ->
            val bookId = args.getString("id")!!
            val sectionId = args.getString("section")!!
            // A session left pending from an earlier visit is submitted first, then cleared
            PreferencesProvider.getPreferences("book-mng-v1").getString("lps", null)
                ?.let { ApiClient.gson.fromJson<BookPracticeSession>(it, object : TypeToken<BookPracticeSession>() {}.type) }
                ?.let {
                    // The key is cleared only after submitSession returns, so if submission
                    // throws, the stored session stays for the next load and no questions are
                    // fetched.
                    EGBooks.instance.submitSession(it)
                    // Putting null removes the key from the preferences.
                    PreferencesProvider.getPreferences("book-mng-v1").edit { putString("lps", null) }
                }
            val questions = EGBooks.instance.getQuestions(bookId, sectionId)
            // Without a stored session a fresh one starts at the first question; an empty chapter
            // gives a null lastQuestionId.
            session = EGBooks.instance.getSession(bookId, sectionId) ?: BookPracticeSession(
                bookId, sectionId,
                BookPracticeSession.PracticeState(
                    lastQuestionId = questions.firstOrNull()?.questionId
                )
            )
            // position is the 0-based place in the list, e.g. the third question gets 2; questions
            // with no entry in the session's userState map keep the state they arrived with.
            questions.forEachIndexed { index, question ->
                question.userState.position = index
                session.state.userState[question.questionId]?.let {
                    question.userState.state = it.state
                    question.userState.input = it.input
                    // Copied into a new list so later changes on the question do not alter the
                    // session's list.
                    question.userState.selectedIndex = it.selectedIndex.toMutableList()
                    question.userState.timeSpent = it.timeSpent
                    question.userState.marks = it.marks
                    question.userState.negativeMarks = it.negativeMarks
                    question.userState.isRight = it.isRight
                }
            }
            questions
        }
    }

    class QuestionsJsBridge(
        private val questions: List<BookQuestion>,
        private val onQuestionSelected: (String) -> Unit,
        private val stateProvider: () -> Any?,
        private val themeProvider: () -> String,
        private val onLoaded: () -> Unit
    ) {
        @JavascriptInterface
        fun getQuestions(): String = ApiClient.gson.toJson(questions)

        /**
         * The argument is parsed as JSON into a QuestionType before its display name is taken, so
         * the page must pass the serialized type value.
         */
        @JavascriptInterface
        fun getQuestionTypeTitle(type: String) =
            ApiClient.gson.fromJson<QuestionType>(type, object : TypeToken<QuestionType>() {}.type).toDisplayName()

        /**
         * Serialized at each call, so the page gets the session state as it stands at that moment.
         */
        @JavascriptInterface
        fun getState(): String = ApiClient.gson.toJson(stateProvider.invoke())

        @JavascriptInterface
        fun getTheme(): String = themeProvider.invoke()

        /**
         * Fixed regardless of the device locale.
         */
        @JavascriptInterface
        fun getLanguage(): String = "en"

        /**
         * Forwards the id unchanged; the fragment's callback launches the navigation.
         */
        @JavascriptInterface
        fun selectQuestion(id: String) = onQuestionSelected(id)

        @JavascriptInterface
        fun onLoaded() = onLoaded.invoke()
    }
}
