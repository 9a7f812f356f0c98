package com.tellefen.android.pastyearquestion.ui

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.pastyearquestion.impl.PracticeSessionImpl
import com.tellefen.android.pastyearquestion.database.entity.PracticeSession
import com.tellefen.android.pastyearquestion.ui.dialogs.PracticeResumeOrStartOverDialog
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import session.SessionHolder
import model.UserData
import testsupport.Backend
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * P5: opening a chapter's practice offers to resume a saved session or start over; with none saved
 * a new one starts. Signed in, sessions live on the server.
 */
@RunWith(RobolectricTestRunner::class)
class PracticeResumeOrStartOverDialogTest {
    private lateinit var nav: NavHostFragment

    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        val token = UUID.randomUUID().toString()
        Backend.start().state.sessions[token] = "user-$token"
        ApiClient.authInterceptor = Interceptor { it.proceed(it.request().newBuilder().header("Authorization", "Bearer $token").build()) }
        ApiClient.rebuildClient()
        SessionHolder.user = UserData(id = "user-$token")
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        nav = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, nav)
            .setPrimaryNavigationFragment(nav).commitNow()
        nav.navController.graph = nav.navController.createGraph(startDestination = "start") {
            fragment<Fragment>("start")
            fragment<Fragment>("prepare/{id}") { deepLink("tellefen://past-questions/test-or-practice/prepare/{id}") }
        }
    }

    private fun open(id: String): PracticeResumeOrStartOverDialog {
        ShadowLooper.idleMainLooper()
        val start = nav.childFragmentManager.primaryNavigationFragment!!
        return PracticeResumeOrStartOverDialog().apply { arguments = bundleOf("id" to id, "title" to "Kinematics") }
            .also { it.showNow(start.childFragmentManager, "resume") }
    }

    private fun await(done: () -> Boolean) {
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    private fun stored(): PracticeSession = ApiClient.gson.fromJson(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("pq-mng-v1", Context.MODE_PRIVATE)
            .getString("lps", null), PracticeSession::class.java,
    )

    private fun saved(id: String, lastQuestion: String) = runBlocking {
        PracticeSessionImpl.submit(PracticeSession(id).apply { state.lastQuestionId = lastQuestion })
    }

    private fun onPrepareScreen() = nav.navController.currentDestination?.route == "prepare/{id}"

    @Test
    fun withoutASavedSessionANewOneStarts() {
        open("chapter-new")
        await(::onPrepareScreen)
        assertEquals("chapter-new", stored().practiceId)
        assertNull(stored().state.lastQuestionId)
    }

    @Test
    fun resumeKeepsTheSavedPlace() {
        saved("chapter-resume", "q-7")
        val dialog = open("chapter-resume")
        await { dialog.viewModel.sessionState.value?.data != null }
        dialog.onOptionSelected("resume", dialog.viewModel.sessionState.value)
        await(::onPrepareScreen)
        assertEquals("q-7", stored().state.lastQuestionId)
    }

    @Test
    fun startOverClearsTheSavedPlace() {
        saved("chapter-over", "q-9")
        val dialog = open("chapter-over")
        await { dialog.viewModel.sessionState.value?.data != null }
        dialog.onOptionSelected("start_over", dialog.viewModel.sessionState.value)
        await(::onPrepareScreen)
        assertEquals("chapter-over", stored().practiceId)
        assertNull(stored().state.lastQuestionId)
        val kept = runBlocking { PracticeSessionImpl.fetchSession("chapter-over") }
        assertNull(kept!!.state.lastQuestionId)
    }
}
