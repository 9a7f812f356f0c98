/*
 * Attaches MetadataPYQStatsFragment to a plain AppCompatActivity with a chapter id, then polls its
 * view model until the state leaves LOADING. setUp must set ApiClient.appContext and start Backend
 * before the activity exists, and each test then opens its fragment through open. The year test
 * re-attaches the loaded fragment and reads four-digit years out of the Compose semantics tree,
 * one frame at a time. The error test only checks the state that open returns on.
 */
package com.tellefen.android.pastyearquestion.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.pastyearquestion.ui.navigation.MetadataPYQStatsFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend

/** P16: a chapter's PYQ statistics, year by year, newest first. */
@RunWith(RobolectricTestRunner::class)
class MetadataPYQStatsFragmentTest {
    private lateinit var activity: AppCompatActivity

    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
    }

    /**
     * commitNow adds the fragment synchronously. Then up to 200 rounds of idling plus a 20 ms
     * sleep (about 4 s of sleeping in all) wait for any state other than LOADING, ERROR included.
     */
    private fun open(id: String): MetadataPYQStatsFragment {
        val fragment = MetadataPYQStatsFragment().apply { arguments = bundleOf("id" to id) }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        repeat(200) {
            ShadowLooper.idleMainLooper()
            if (fragment.viewModel.state.value.state != ViewState.LOADING) return fragment
            Thread.sleep(20)
        }
        throw AssertionError("still loading")
    }

    /**
     * Walks the unmerged nodes depth-first, putting a node's own Text values before its
     * children's, so the list follows tree order.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    @Test
    fun yearsOfAChapterNewestFirst() {
        val fragment = open("kinematics")
        // The table is read from a fresh composition of the loaded screen: after the first test of a
        // JVM, Compose under Robolectric does not reliably recompose on a state change.
        activity.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        activity.supportFragmentManager.beginTransaction().attach(fragment).commitNow()
        // This is a lambda, so each frame reads the current root after the re-attach instead of a
        // root captured earlier.
        val root = { ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        var years = emptyList<String>()
        for (frame in 0 until 100) {
            Snapshot.sendApplyNotifications()
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
            // matches needs the whole string to fit, so only values from 2000 to 2099 such as 2024
            // pass, not 2024-25.
            years = texts(root()).filter { it.matches(Regex("20\\d\\d")) }
            if (years.isNotEmpty()) break
        }
        assertEquals(listOf("2024", "2023", "2022"), years)
    }

    @Test
    fun unknownEntryIsAnError() {
        assertEquals(ViewState.ERROR, open("no-such-chapter").viewModel.state.value.state)
    }
}
