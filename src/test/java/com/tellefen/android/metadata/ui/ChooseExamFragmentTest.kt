/*
 * Robolectric tests of ChooseExamFragment's exam list for India's engineering group. show() starts
 * Backend and writes ExamConfig, then commits the fragment into a bare activity. It then
 * alternates idling the main looper and 50 ms sleeps, up to 200 times, until "JEE Main" is in the
 * Compose semantics tree. It returns the fragment and a lambda that re-reads the root node. The
 * tests check which exam the fragment's viewModel.selectedExam holds.
 */
package com.tellefen.android.metadata.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import config.ExamConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.Backend

/** M1: the exams of the configured country and group are listed; tapping an enabled one chooses it. */
@RunWith(RobolectricTestRunner::class)
class ChooseExamFragmentTest {
    @Test
    fun tappingAnExamChoosesIt() {
        // NEET is configured but not listed in the engineering group, so nothing matches and
        // nothing is preselected.
        val (fragment, root) = show(exam = "neet")
        val main = find(root()) { "JEE Main" in it.texts() }
        // No exam of this group is configured, so none is preselected.
        assertNull(fragment.viewModel.selectedExam.value)
        // A disabled exam and a child row are shown but cannot be chosen.
        assertTrue(find(root()) { "BITSAT" in it.texts() }!!.config.contains(SemanticsProperties.Disabled))
        // JEE Advanced is also shown with the Disabled property, so a tap on it cannot choose it.
        assertTrue(find(root()) { "JEE Advanced" in it.texts() }!!.config.contains(SemanticsProperties.Disabled))
        assertNull("NEET is in another group", find(root()) { "NEET UG" in it.texts() })
        // Invoking the click action stands for a tap; selectedExam then holds the jee-main entry
        // with its group.
        main!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertEquals("jee-main", fragment.viewModel.selectedExam.value?.key)
        assertEquals("engineering", fragment.viewModel.selectedExam.value?.examGroup)
    }

    @Test
    fun theConfiguredExamIsPreselected() {
        // The configured exam is in the list, so it is selected on load without a tap.
        val (fragment, _) = show(exam = "jee-main")
        assertEquals("JEE Main", fragment.viewModel.selectedExam.value?.title)
    }

    /** Shows the exam list for India's engineering group, with [exam] configured, once loaded. */
    private fun show(exam: String): Pair<ChooseExamFragment, () -> SemanticsNode> {
        Backend.start()
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        ExamConfig.currency = "in"
        ExamConfig.examGroup = "engineering"
        ExamConfig.exam = exam
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = ChooseExamFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = { ((fragment.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode }
        // If "JEE Main" never appears, show still returns after 200 rounds. The first !! on a find
        // result then fails the test.
        for (i in 0 until 200) {
            ShadowLooper.idleMainLooper()
            if (find(root()) { "JEE Main" in it.texts() } != null) break
            Thread.sleep(50)
        }
        return fragment to root
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
