package com.tellefen.android.formula

import androidx.test.core.app.ApplicationProvider
import api.ApiClient
import com.tellefen.android.core.ServiceException
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import com.tellefen.android.formula.ui.navigation.ChaptersFragment
import com.tellefen.android.design.views.HtmlWebView
import com.tellefen.android.formula.ui.navigation.FormulasFragment
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.Backend

/** F1: a formula chapter's sheet, in each language it is written in. */
@RunWith(RobolectricTestRunner::class)
class FormulaRepositoryTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun chapterFormulaSheet() = runBlocking {
        val sheet = FormulaRepository.getFormulasByChapterId("kinematics")
        assertEquals(listOf("Velocity after time t", "Displacement", "Range of a projectile"), sheet.map { it.content.getValue("en").title })
        assertEquals(setOf("en", "hi"), sheet.first().content.keys)
        assertEquals(setOf("en"), sheet.last().content.keys)
    }

    @Test
    fun chapterWithoutSheetIsAnError() = runBlocking {
        val error = runCatching { FormulaRepository.getFormulasByChapterId("hydrocarbons") }.exceptionOrNull()
        assertTrue(error is ServiceException)
    }

    @Test
    fun formulasScreenShowsTheSheetInTheChosenLanguage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = FormulasFragment().apply { arguments = bundleOf("id" to "kinematics", "title" to "Kinematics") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val sheet = { fragment.binding?.container?.let { if (it.childCount == 1) it.getChildAt(0) as? HtmlWebView else null } }
        for (i in 0 until 300) {
            if (sheet() != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        val body = sheet()!!.template.body
        assertTrue(body, "Velocity after time t" in body && "\\frac{1}{2}at^2" in body)
        assertTrue("समय t के बाद वेग" !in body)
    }

    @Test
    fun aChapterWithASheetOpensItsFormulas() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "formula-chapters/{id}/{title}") {
            fragment<ChaptersFragment>("formula-chapters/{id}/{title}") {
                argument("id") { defaultValue = "physics" }
                argument("title") { defaultValue = "Physics" }
            }
            fragment<Fragment>("formulas/{id}/{title}")
        }
        ShadowLooper.idleMainLooper()
        val chapters = host.childFragmentManager.primaryNavigationFragment as ChaptersFragment
        val root = { ((chapters.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode }
        var view: SemanticsNode? = null
        for (i in 0 until 300) {
            view = find(root()) { "View formulas" in it.texts() && it.config.contains(SemanticsActions.OnClick) }
            if (view != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        // Only chapters with a formula sheet are listed.
        assertTrue(find(root()) { "Kinematics" in it.texts() } != null)
        assertTrue(find(root()) { "Laws of Motion" in it.texts() } == null)
        view!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("kinematics", nav.currentBackStackEntry!!.arguments!!.getString("id"))
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
