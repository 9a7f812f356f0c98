package com.tellefen.android.syllabus

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.createGraph
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.fragment
import androidx.test.core.app.ApplicationProvider
import com.tellefen.android.syllabus.ui.navigation.SyllabusListFragment
import config.ExamConfig
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper
import api.ApiClient
import com.tellefen.android.core.ServiceException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import remote.RemoteSource
import testsupport.Backend

/** S1: the chosen exam's syllabus list, then one syllabus. */
@RunWith(RobolectricTestRunner::class)
class SyllabusTest {
    @Before
    fun setUp() {
        ApiClient.appContext = ApplicationProvider.getApplicationContext()
        Backend.start()
    }

    @Test
    fun examSyllabiThenOne() = runBlocking {
        val list = RemoteSource.api.getAllSyllabus("in", "engineering", "jee-main")
        assertEquals(listOf("jee-main-2025", "jee-main-2024"), list.map { it.id })
        val syllabus = RemoteSource.api.getSyllabus(list.first().id)
        assertEquals(listOf("Physics", "Chemistry", "Mathematics"), syllabus.groups!!.map { it.title })
        assertTrue(syllabus.headings!!.first().isLarge)
    }

    @Test
    fun examOfAnotherGroupHasNoSyllabus() = runBlocking {
        assertEquals(0, RemoteSource.api.getAllSyllabus("in", "medical", "jee-main").size)
        assertTrue(runCatching { RemoteSource.api.getSyllabus("missing") }.exceptionOrNull() is ServiceException)
    }

    @Test
    fun syllabusListOpensTheTappedSyllabus() {
        ExamConfig.currency = "in"
        ExamConfig.examGroup = "engineering"
        ExamConfig.exam = "jee-main"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val host = NavHostFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val nav = host.navController
        nav.graph = nav.createGraph(startDestination = "syllabus-list") {
            fragment<SyllabusListFragment>("syllabus-list")
            fragment<Fragment>("syllabus-view/{title}/{id}")
        }
        ShadowLooper.idleMainLooper()
        val list = host.childFragmentManager.primaryNavigationFragment as SyllabusListFragment
        val root = { ((list.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner.rootSemanticsNode }
        for (i in 0 until 300) {
            if (find(root()) { "JEE Main 2025 Syllabus" in it.texts() } != null) break
            ShadowLooper.idleMainLooper()
            Thread.sleep(10)
        }
        assertTrue(find(root()) { "JEE Main 2024 Syllabus (archived)" in it.texts() } != null)
        // The first card's button opens that syllabus.
        find(root()) { "View syllabus" in it.texts() && it.config.contains(SemanticsActions.OnClick) }!!
            .config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
        assertEquals("jee-main-2025", nav.currentBackStackEntry!!.arguments!!.getString("id"))
        assertEquals("JEE Main 2025 Syllabus", nav.currentBackStackEntry!!.arguments!!.getString("title"))
    }

    private fun SemanticsNode.texts(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    private fun find(node: SemanticsNode, match: (SemanticsNode) -> Boolean): SemanticsNode? =
        if (match(node)) node else node.children.firstNotNullOfOrNull { find(it, match) }
}
