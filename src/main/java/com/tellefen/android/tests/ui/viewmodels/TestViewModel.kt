/*
 * Runs a test session: it loads the stored test structure, exposes position, language, validity
 * and time state as flows, and saves the session to shared preferences. loadTest parses "_test"
 * off the main thread and numbers every question. Only then does it publish the session values and
 * the success state; saveSessionState writes only once that state is a success. The session is set
 * by startSession or read from "_session" on first use. A loop started in init saves periodically,
 * and resetState drops the stored test and resets the flows.
 */
package com.tellefen.android.tests.ui.viewmodels

import android.content.Context
import android.content.SharedPreferences
import android.os.Looper
import uistate.isSuccess
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import api.ApiClient
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.models.TestSession
import com.tellefen.android.tests.models.TestStructure
import com.google.gson.reflect.TypeToken
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TestViewModel : ViewModel() {
    private var loadJob: Job? = null
    var syncJob: Job? = null

    /**
     * Set while a save is running, so further calls to saveSessionState return at once.
     */
    var sessionSaved = false

    /**
     * Filled by startSession, or by getSession from "_session" on first use.
     */
    private var session: TestSession? = null
    fun getSession(): TestSession {
        if (session == null)
            // Throws if nothing is stored under "_session"; inside loadTest's try, this becomes an
            // error state.
            session = SessionPrefs.loadSession()!!
        return session!!
    }

    /**
     * Makes [session] the running test's session, as a new start does; it is saved with the test
     * state from then on.
     */
    fun startSession(session: TestSession) {
        this.session = session
    }

    val questionState = MutableStateFlow<UiState<TestStructure, Exception>>(UiState.StateFactory.initialized())

    fun loadTest() {
        viewModelScope.launch {
            // Cancel a previous load before starting a new one
            loadJob?.cancelAndJoin()
            loadJob = launch {
                try {
                    val questionGroup = withContext(Dispatchers.Default) {
                        // With no "_test" stored, as after resetState, the !! throws and the catch
                        // below turns that into an error state.
                        val structureStr = SessionPrefs.getPrefs().getString("_test", null)!!
                        ApiClient.gson.fromJson<TestStructure>(
                            structureStr,
                            object : TypeToken<TestStructure>() {}.type
                        )
                    }
                    // questionPositions is shared state, emptied and refilled on each load.
                    val questionPositions = questionPositions.apply { clear() }
                    var orderIndex = 0
                    // Sections of 3 and 2 questions give (position, group, pager) 0,0,0 1,0,1
                    // 2,0,2 then 0,1,3 1,1,4; orderIndex takes the pager value.
                    questionGroup.sections.forEachIndexed { group, section ->
                        section.questions.forEachIndexed { position, q ->
                            questionPositions.add(
                                QuestionPosition(
                                    position,
                                    group,
                                    orderIndex
                                )
                            )
                            q.orderIndex = orderIndex
                            orderIndex++
                        }
                    }
                    // The session values are published before the success state, so collectors of
                    // questionState find them already set.
                    if (isActive) {
                        elapsedSeconds.value = getSession().timeSpent
                        isSessionValid.value = questionGroup.let {
                            getSession().isWithinTime(it)
                        }
                        languageState.value = getSession().languagePreference
                        questionState.value = UiState.StateFactory.success(
                            questionGroup
                        )
                    }
                } catch (e: Exception) {
                    // This also catches the CancellationException of a superseded load; isActive
                    // is then false, so that load publishes nothing.
                    if (isActive)
                        questionState.value = UiState.StateFactory.error(e)
                }
            }
        }
    }

    /**
     * The same flow object as questionState, not a copy.
     */
    val currentQuestion = questionState

    private val languageState = MutableStateFlow("en")
    val languageFlow = languageState

    val isLoading = MutableStateFlow(true)

    /** The question palette shows a grid of numbers (true) or a list of excerpts (false). */
    val isNavGridMode = MutableStateFlow(true)

    /**
     * Set by loadTest from whether the session is still within the test's time.
     */
    val isSessionValid = MutableStateFlow(false)
    val sessionValidFlow = isSessionValid

    val elapsedSeconds = MutableStateFlow(0L)
    val elapsedSecondsFlow = elapsedSeconds

    /**
     * One entry per question in pager order, filled by loadTest.
     */
    val questionPositions = ArrayList<QuestionPosition>()


    /**
     * Read by the loop in init, which saves only while this is false.
     */
    var canSaveState: Boolean = true

    /** Set while the test screen is paused (its countdown stopped). */
    var isPaused: Boolean = false

    /** Shows the test in [language] from now on and keeps the choice in the session. */
    fun setLanguage(language: String) {
        languageState.value = language
        // Without a loaded session, the choice is shown but not kept.
        session?.languagePreference = language
    }

    init {
        viewModelScope.launch {
            while (isActive) {
                // viewModelScope runs on the main dispatcher, so saveSessionState's main-thread
                // check passes; the loop ends when the ViewModel is cleared.
                delay(5000)
                if (ApiClient.isLoggedIn && !canSaveState)
                    saveSessionState(true)
            }
        }
    }

    private fun checkMainThread(name: String) {
        if (Looper.myLooper() != Looper.getMainLooper())
            throw IllegalStateException("Can't invoke $name() on background thread")
    }

    fun saveSessionState(waitForComplete: Boolean = false, onComplete: () -> Unit = {}) {
        checkMainThread("saveSessionState")
        if (session == null)
            return
        // Nothing is saved until a test structure has loaded, since clearEmpty below uses its
        // data.
        if (currentQuestion.value.isSuccess()) {
            if (sessionSaved)
                return

            sessionSaved = true
            // The process-wide scope lets the write finish after this ViewModel is cleared, and it
            // also runs on the main thread.
            ProcessLifecycleOwner.get().lifecycleScope.launch {
                val session = session ?: return@launch
                session.endTime = Date()
                session.clearEmpty(questionState.value.data!!)
                session.apply {
                    // Checked again because the state can change, as with resetState, between
                    // launch and run.
                    if (!questionState.value.isSuccess())
                        return@launch
                    val sessionJson = ApiClient.gson.toJson(this)

                    SessionPrefs.getPrefs().edit().apply {
                        putString("_session", sessionJson)
                    }.apply()

                    // Cleared once the write is queued, so later saves go ahead; a submitted
                    // test keeps it set.
                    sessionSaved = false
                }
                // Runs only once the write is queued; the early returns above skip it.
                onComplete()
            }
        }
    }

    companion object SessionPrefs {
        private const val PREFS_SESSION = "tests.session"

        /**
         * Created on first use from ApiClient.appContext, as a private preferences file named by
         * PREFS_SESSION.
         */
        val prefs: Lazy<SharedPreferences> = lazy {
            ApiClient.appContext.run {
                getSharedPreferences(PREFS_SESSION, Context.MODE_PRIVATE)!!
            }
        }

        fun getPrefs(): SharedPreferences = prefs.value

        /**
         * Throws unless called on the main thread: the session and the test state a new session
         * writes are only touched there.
         */
        fun checkMainThread(name: String) {
            if (Looper.myLooper() != Looper.getMainLooper())
                throw IllegalStateException("Can't invoke $name() on background thread")
        }

        /** Logs a step of the test screen's life cycle. */
        fun log(message: String) {
            android.util.Log.d("TestViewModel", message)
        }

        fun loadSession(): TestSession? {
            return getPrefs().run {
                // Returns null when nothing is stored under "_session".
                getString("_session", null)?.let {
                    ApiClient.gson.fromJson<TestSession>(
                        it,
                        object : TypeToken<TestSession>() {}.type
                    )
                }
            }
        }
    }

    fun resetState() {
        val prefs = SessionPrefs.getPrefs()
        prefs.edit().apply {
            // Putting null removes the key, so a later loadTest fails until a new test is stored.
            putString("_test", null)
            apply()
        }
        questionState.value = UiState.StateFactory.initialized()
        languageState.value = "en"
        isSessionValid.value = false
        elapsedSeconds.value = 0L
    }

    /**
     * position is the index within its section, groupPosition the section index, and pagerPosition
     * the running index over all sections.
     */
    data class QuestionPosition(val position: Int, val groupPosition: Int, val pagerPosition: Int) {
        override fun toString(): String =
            "Question(position=$position, groupPosition=$groupPosition, pagerPosition=$pagerPosition)"
    }
}
