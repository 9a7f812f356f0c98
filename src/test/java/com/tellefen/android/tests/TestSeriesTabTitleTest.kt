/*
 * Checks that a section tab draws its section's title: a ComposeView in a plain activity hosts a
 * material Tab whose text slot is a composable lambda wrapping TabTitleContent for a section with
 * no groups, and the view's semantics tree is then searched for that title.
 */
package com.tellefen.android.tests

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.material.Tab
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.tellefen.android.tests.models.TestSeriesSection
import com.tellefen.android.tests.ui.navigation.TabTitleContent
import composehelpers.ComposerCalls
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/**
 * X1's section tabs: a decompiled composable (Text run from
 * its invoke, the lambda handed to a real Tab as slot content) draws the section's title.
 */
@RunWith(RobolectricTestRunner::class)
class TestSeriesTabTitleTest {
    @Test
    fun sectionTabShowsItsTitle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val section = TestSeriesSection("Mock Tests", emptyList())
        val view = ComposeView(activity)
        view.setContent {
            Tab(selected = true, onClick = {}, text = ComposerCalls.lambda(currentComposer, 1637741461, TabTitleContent(section)))
        }
        activity.setContentView(view)
        // Composition runs on the main looper, so it is idled before the semantics tree is read.
        ShadowLooper.idleMainLooper()
        val root = (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
        assertNotNull(find(root) { node -> node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == "Mock Tests" } })
    }

    /**
     * Depth-first and pre-order: the node itself if it matches, otherwise the first match among
     * its children in order, or null when none matches.
     */
    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
