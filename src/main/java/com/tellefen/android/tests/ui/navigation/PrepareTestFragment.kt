/*
 * Shows the screen where a test is prepared before it starts. The screen gives the test's
 * duration, question count and marks, and a button that begins or resumes the quiz. When the
 * fragment is created, the view model first submits any stored session and then loads the test
 * structure. The loader fills the shared session and the hasSession, resumeRequested, canResume
 * and switch flows. The Compose content collects those flows and redraws from them. The session is
 * assigned inside the loader before hasSession can turn true, and the content reads the session
 * only after that gate passes.
 */
package com.tellefen.android.tests.ui.navigation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalElevationOverlay
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.mixed.HtmlPageBuilder
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.quiz.QuizNavLambda
import com.tellefen.android.tests.R
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure
import com.tellefen.android.tests.ui.dialogs.DialogAction
import com.tellefen.android.tests.ui.viewmodels.TestViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.accompanist.web.WebView
import com.google.accompanist.web.rememberWebViewStateWithHTMLData
import data.TestsModule
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import util.toHex

/**
 * Hosts a ComposeView that is built in onCreateView. The data comes from the fragment-scoped
 * ViewModel below, whose load starts in onCreate, before any view exists.
 */
class PrepareTestFragment : Fragment() {
    /**
     * Scoped to this fragment, so the loaded test and the flags are kept across view re-creation
     * but not shared with other screens.
     */
    internal val viewModel: ViewModel by viewModels()
    /**
     * Shared with the activity's other fragments. Here it is only passed on to loadTest.
     */
    internal val activityViewModel: TestViewModel by activityViewModels()
    /**
     * The dialog action is built only when dialogLazy.value is first read, and that happens only
     * in the start and remove-analysis click handlers.
     */
    internal val dialogLazy = lazy(DialogAction(1, this))

    /**
     * Holds the state this screen needs. This is the stored or fresh session, the loaded
     * TestStructure wrapped in a ResultViewModel, and the flows that drive the title, duration,
     * buttons and the out-of-syllabus switch.
     */
    class ViewModel : androidx.lifecycle.ViewModel() {
        // Assigned only by the loader, before any of the flows it feeds are set. Reading it before
        // the first load has run throws UninitializedPropertyAccessException.
        lateinit var session: TestSession

        // Runs on each launchLoad with the bundle passed there. A bundle without "id" fails at the
        // non-null assertion. The loader sets the session and the flags first, then fetches the
        // test, so the flags are in place when the success state is published.
        val test = ResultViewModel<TestStructure>(scope = { _, args ->
            val id = args.getString("id")!!
            val sessionRaw = TestsModule.api.getSession(id)

            session = if (sessionRaw != null) {
                // A stored session is kept but tied to the requested id. For example, a stored
                // session for id "a" loaded with id "b" continues as a session for "b".
                sessionRaw.copy(testId = id)
            } else {
                // Without a stored session, a fresh session is started for the id. Its values for
                // timeSpent and metadata come from the TestSession defaults.
                TestSession(testId = id)
            }

            if (sessionRaw != null) {
                // The stored session's state decides whether this is a resume.
                val info = sessionRaw.state
                // A non-empty state turns the screen into resume mode. That mode switches the
                // title and button text and subtracts the time already spent from the duration.
                // With no stored session, the flag keeps its previous value.
                resumeRequested.value = info.isNotEmpty()
            }
            hasSession.value = session.metadata != null
            // The stored session's choice sets the switch on the first load; a reload after the
            // switch was turned keeps what the reader chose.
            isOptionAvailable.value = session.metadata.options != null
            if (isOptionSelected.value == null) {
                // A stored choice of true, for example, turns the switch on, and the test is then
                // fetched with true as its second argument. A missing options object leaves the
                // switch off.
                isOptionSelected.value = session.metadata.options?.outOfSyllabus == true
            }
            val test = TestsModule.api.getTest(id, isOptionSelected.value == true)
            canResume.value = test.isAnalysisDeletable
            test
        })

        // Gates the screen content: nothing below the error area is drawn until the loader finds
        // session metadata.
        val hasSession = MutableStateFlow(false)
        // True when a stored session with a non-empty state was found. It is set back to false
        // after the analysis is removed from the screen.
        val resumeRequested = MutableStateFlow(false)
        // Mirrors the loaded test's isAnalysisDeletable flag, which shows or hides the
        // remove-analysis button.
        val canResume = MutableStateFlow(false)

        /**
         * The "Include out of syllabus questions" switch: the test is loaded, and a new session
         * started, with those questions while it is on. Null until the first load reads the stored
         * session's choice.
         */
        val isOptionSelected = MutableStateFlow<Boolean?>(null)

        /** Whether the test offers that choice (its session carries the option). */
        val isOptionAvailable = MutableStateFlow(false)

        /** The test's load, under the name the screen's content (PrepareTestScreenContent) reads. */
        val testState get() = test

        /** The "Include out of syllabus questions" switch is shown while the test offers it. */
        val showOutOfSyllabusToggle: StateFlow<Boolean> get() = isOptionAvailable

        /**
         * The switch is held while the test loads: turning it reloads the test with or without
         * those questions, so it waits for that load to end.
         */
        val toggleDisabled: StateFlow<Boolean> = test.stateFlow.map { it.isLoading }
            .stateIn(viewModelScope, SharingStarted.Eagerly, test.stateFlow.value.isLoading)

        // Clears the previous attempt before loading. It submits the stored session, decides from
        // the outcome whether to clear it, waits, and then starts the test load. Everything runs
        // in viewModelScope, so it is cancelled with the view model.
        fun loadTest(testId: String, viewModel: TestViewModel) {
            viewModelScope.launch {
                try {
                    // submit the stored session first; service errors with other codes abort loading
                    val error = runCatching {
                        // When no session is stored, nothing is submitted, the error is null, and
                        // the stored entry is still cleared below.
                        TestViewModel.loadSession()?.let { TestsModule.submitSession(it) }
                    }.exceptionOrNull()
                    // Only ServiceException codes outside the two listed are fatal. For example,
                    // "test/test-not-found" is tolerated, while any other code is rethrown, caught
                    // below, and shown as the load's error. In that case the test is not loaded.
                    if (error is ServiceException &&
                        error.code !in listOf("test/test-max-attempt-reached", "test/test-not-found")
                    ) {
                        throw error
                    }
                    // Reached after a successful submit, a tolerated code or a non-service
                    // failure. The stored session is cleared in the first two cases only.
                    if (error == null || error is ServiceException) {
                        // Writing null for a key in SharedPreferences removes that key. After a
                        // non-service failure the entry stays, so a later visit submits it again.
                        TestViewModel.getPrefs().edit { putString("_session", null) }
                    }
                    // The test load starts half a second after the submit step ends.
                    delay(500)
                    // The loader reads "id" from this bundle. An empty id from onCreate is passed
                    // through as it is.
                    test.launchLoad(viewModelScope, bundleOf("id" to testId))
                } catch (e: ServiceException) {
                    // The rethrown submit error becomes the load's error state, which the screen
                    // shows with ErrorAlert. No test is loaded in this case.
                    test.setError(e, null)
                }
            }
        }
    }


    /** [renderHtml] as the prepare screen's pages call it, with the composer and change flags passed on. */
    fun renderHtml(html: String, composer: androidx.compose.runtime.Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
        composehelpers.ComposerCalls.run(composer) { renderHtml(html) }

    /**
     * Builds a full HTML page from a body fragment, colored to match the current Material theme,
     * and shows it in a WebView that fills the available space.
     */
    @JvmName("renderHtmlContent")
    @Composable
    fun renderHtml(html: String) {
        // requireContext throws if the fragment is not attached, so this composable only works
        // while the fragment is attached.
        val context = requireContext()
        val htmlBuilder = HtmlPageBuilder()
        // Reads a boolean resource by its numeric id and passes it to the page builder as the
        // dark-theme flag.
        val isDarkTheme: Boolean = context.resources.getBoolean(2131034118)
        htmlBuilder.isDarkTheme = isDarkTheme
        htmlBuilder.textColor = MaterialTheme.colors.onSurface.toHex()
        // Uses the surface color with the elevation overlay at 1.dp, so the page background
        // matches an elevated surface. The non-null assertion fails if no overlay is provided.
        htmlBuilder.backgroundColor =
            LocalElevationOverlay.current!!.apply(MaterialTheme.colors.surface, 1.dp).toHex()
        // Removes default list indentation, spaces the list items, and pads the body so the text
        // does not touch the WebView's edges.
        htmlBuilder.extraHead = """
<style>
  ul {
   padding: 0 1em;
   margin: 0; 
  }
  ul li {
    padding-bottom: 8px;
  }
  body {
    padding: 8px 16px;
  }
</style>
            """.trimIndent()
        htmlBuilder.body = html
        val mediaHtml = htmlBuilder.toString()
        // WebView showing the page built above
        val webViewState = rememberWebViewStateWithHTMLData(data = mediaHtml)
        WebView(
            state = webViewState,
            modifier = Modifier.fillMaxSize(),
            onCreated = remember { QuizNavLambda(18) }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Creates the screen in Compose. The view is owned by this fragment's view lifecycle,
        // through the strategy set next.
        return ComposeView(requireContext()).apply {
            // Dispose of the Composition when the view's LifecycleOwner
            // is destroyed
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
            setContent {
                MdcTheme {
                    ProvideContentColor(MaterialTheme.colors.onSurface) {
                        val context = LocalContext.current
                        // set correct system bars color
                        val colorInt = MaterialTheme.colors.surface.toArgb()
                        // Runs once when this content enters the composition. It sets the status
                        // bar to the surface color and does not restore the old color on dispose.
                        // The cast fails if the context is not an Activity.
                        DisposableEffect(Unit) {
                            val window = (context as Activity).window
                            window.statusBarColor = colorInt
                            onDispose {}
                        }

                        val resumeRequested by viewModel.resumeRequested.collectAsStateWithLifecycle()
                        val canResume by viewModel.canResume.collectAsStateWithLifecycle()
                        // Read as a value on each recomposition, so the error and success branches
                        // below follow the current load state.
                        val result = viewModel.test.stateFlow.collectAsStateWithLifecycle().value
                        // Shown above everything else. It still appears when the gate below
                        // returns early.
                        result.ifError { err ->
                            ErrorAlert(
                                err,
                                Modifier
                                    .padding(16.dp)
                                    .fillMaxWidth()
                            )
                        }
                        // A failed load shows its error above; the test is drawn only once the
                        // loader has found session metadata.
                        if (!viewModel.hasSession.collectAsStateWithLifecycle().value) {
                            // Leaves the ProvideContentColor block, so only the error, if any, is
                            // drawn.
                            return@ProvideContentColor
                        }
                        // The duration shown is the time left when resuming. For example, an
                        // allotted time of 60 and a spent time of 15 gives 45; a new start shows
                        // 60.
                        result.ifSuccess { brief ->
                            val duration =
                                if (resumeRequested) brief.timeAllotted - viewModel.session.timeSpent
                                else brief.timeAllotted
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally,
                                modifier = Modifier
                                    .padding(horizontal = 16.dp)
                                    .verticalScroll(rememberScrollState())
                                    .fillMaxHeight()
                            ) {
                                val data = brief
                                // The negative-marking row is added only when the test's summary
                                // has mark count details.
                                val summary = data!!.summary?.markCountDetails

                                Icon(
                                    painterResource(R.drawable.ic_clock_solid), "clock",
                                    Modifier
                                        .size(68.dp),
                                    MaterialTheme.colors.onSurface
                                )
                                Spacer(Modifier.height(16.dp))
                                // Resume mode switches the title here and the main button's text
                                // below.
                                if (resumeRequested) {
                                    Text(stringResource(R.string.resume_title), style = MaterialTheme.typography.h5)
                                } else {
                                    Text(stringResource(R.string.ready_title), style = MaterialTheme.typography.h5)
                                }
                                Spacer(modifier = Modifier.height(30.dp))

                                // list of attributes
                                AttributeList(
                                    mapOf(
                                        "duration" to "${duration.duration()} mins".toAttributeValue(),
                                        "questions" to data.questions.size.toAttributeValue(),
                                        "marks" to data.marks.toFloat().number<Unit>().toAttributeValue()
                                    ).letCheckIf(summary != null, "negative") {
                                        // Builds the negative-marks text. The negative value is
                                        // drawn in a fixed color, then "0.25" is appended when
                                        // negative is above zero, then " of ".
                                        val message = rememberAnnotatedString {
                                            withStyle(
                                                SpanStyle(
                                                    color = Color(
                                                        red = 0xBD,
                                                        green = 0x1F,
                                                        blue = 0x42
                                                    )
                                                )
                                            ) {
                                                append(summary!!.negative.number<Unit>().text)
                                            }
                                            val negative = summary!!.negative
                                            if (negative > 0) {
                                                append("0.25")
                                            }
                                            append(" of ")
                                        }
                                        message.x to getInstruction(summary)
                                    }
                                )
                                Spacer(Modifier.weight(1f))
                                // Builds a quiz request from the loaded test and the current
                                // resume flag, then hands it to requestQuiz together with the
                                // lazily created dialog action.
                                Button(
                                    {
                                        // launch quiz
                                        val request = QuizSessionBuilder(
                                            brief,
                                            resume = resumeRequested
                                        )
                                        val args = bundleOf("request" to request)
                                        requestQuiz(brief, args, dialogLazy.value)
                                    }, Modifier
                                        .fillMaxWidth()
                                        .padding(start = 48.dp, top = 12.dp, end = 48.dp, bottom = 16.dp)
                                        .height(72.dp)
                                )
                                {
                                    Text(
                                        stringResource(if (resumeRequested) R.string.resume_button else R.string.begin_button),
                                        style = MaterialTheme.typography.button
                                    )
                                    // Shown only when the loaded test reports that its analysis
                                    // can be deleted.
                                    if (canResume) {
                                        // remove analysis
                                        TextButton(
                                            {
                                                // Runs in the fragment's lifecycleScope, so it is
                                                // cancelled when the fragment is destroyed.
                                                lifecycleScope.launch {
                                                    try {
                                                        // Returns whether the analysis was removed. If it
                                                        // was not removed, nothing else happens. A
                                                        // ServiceException from the delete is caught and
                                                        // ignored, so the screen stays as it is.
                                                        val hasRemoved = requestDeleteAnalysis(
                                                            Analysis(
                                                                id = brief.testId,
                                                                type = TempAnalysisType.Test
                                                            ),
                                                            this.coroutineContext,
                                                        )
                                                        if (hasRemoved) {
                                                            // Leaves resume mode, so the screen shows the ready
                                                            // title and the full allotted time.
                                                            viewModel.resumeRequested.tryEmit(false)
                                                            // Starts a fresh quiz through the challenge flow.
                                                            // The session's test id is added to the arguments as
                                                            // "sessionId".
                                                            challengeStartQuiz(
                                                                brief,
                                                                dialogLazy.value,
                                                            ) {
                                                                it.putString(
                                                                    "sessionId",
                                                                    viewModel.session.testId
                                                                )
                                                            }
                                                        }
                                                    } catch (e: ServiceException) {
                                                    }
                                                }

                                            },
                                            colors = ButtonDefaults.textButtonColors(
                                                Color(189, 87, 31), LocalContentColor.current
                                            )
                                        ) {
                                            Text(stringResource(R.string.start_lose_analysis_button))
                                        }
                                    }

                                }
                            }
                        }
                    }

                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts the load as soon as the fragment is created, with an empty id when the arguments
        // have none. requireArguments throws if the fragment has no arguments.
        viewModel.loadTest(requireArguments().getString("id", ""), activityViewModel)
    }

}
