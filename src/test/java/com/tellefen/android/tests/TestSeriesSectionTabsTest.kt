/*
 * Composes TestSeriesTabRow above a HorizontalPager that share one PagerState and a coroutine
 * scope remembered in the composition. After the first frame, every section title must show as a
 * tab and page 0 must be current. The test taps the second tab's click action, then moves the
 * looper clock in 50 ms steps until the pager settles on page 1. It then checks the page's text
 * and that only the tapped tab reports Selected.
 */
package com.tellefen.android.tests

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.ui.navigation.TestSeriesTabRow
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * X1's section tabs: the test series screen's tab row (TestSeriesTabRow, one tab per section,
 * TabRowContent) over the sections' pager. Tapping a section's tab slides the pager to that
 * section's page (PagerScrollAction's tab kind), and the tab row marks the page shown.
 */
@RunWith(RobolectricTestRunner::class)
class TestSeriesSectionTabsTest {
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap { texts(it) }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }

    @Test
    fun tappingASectionTabShowsThatSection() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sections = listOf(
            TestSeriesSection("Full-length mock tests", emptyList()),
            TestSeriesSection("Sectional tests", emptyList()),
            TestSeriesSection("Previous papers", emptyList()),
        )
        // Assigned during the first composition, so it can be read only after the looper has run
        // once.
        lateinit var pager: PagerState
        val view = ComposeView(activity)
        view.setContent {
            pager = rememberPagerState { sections.size }
            val scope = rememberCoroutineScope()
            Column {
                // TestSeriesTabRow returns the tab row as a composable value, which is invoked
                // here inside the Column.
                TestSeriesTabRow(pager, sections, scope).invoke(currentComposer, 0)
                HorizontalPager(pager) { page -> Text("Tests of ${sections[page].title}") }
            }
        }
        activity.setContentView(view)
        // Runs the first composition and layout, so the semantics tree and pager state exist.
        shadowOf(Looper.getMainLooper()).idle()
        // A lambda, so each call reads the tree as it stands after the latest frames.
        val root = { (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode }
        assertTrue(texts(root()).containsAll(sections.map { it.title }))
        assertEquals(0, pager.currentPage)

        fun tabOf(title: String) = find(root()) { node ->
            node.config.getOrNull(SemanticsActions.OnClick) != null && title in texts(node)
        }
        val sectional = tabOf("Sectional tests")
        assertNotNull(sectional)
        sectional!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The pager slides over a few frames.
        var frames = 0
        // At most 60 steps of 50 ms (3 s of looper time); the loop stops once page 1 is current
        // and the scroll has ended.
        while ((pager.currentPage != 1 || pager.isScrollInProgress) && frames++ < 60) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }
        assertEquals(1, pager.currentPage)
        assertTrue(texts(root()).contains("Tests of Sectional tests"))
        // Selected is read from the tab found afresh after the slide, since the earlier node
        // reflects the tree before the tap.
        assertEquals(true, tabOf("Sectional tests")!!.config.getOrNull(SemanticsProperties.Selected))
        assertEquals(false, tabOf("Full-length mock tests")!!.config.getOrNull(SemanticsProperties.Selected))
    }
}
