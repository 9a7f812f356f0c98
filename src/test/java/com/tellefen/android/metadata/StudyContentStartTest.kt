package com.tellefen.android.metadata

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import com.tellefen.android.design.views.HtmlWebView
import com.tellefen.android.formula.ui.navigation.FormulaNavigationAction
import com.tellefen.android.subscription.SignedInStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import testsupport.AppStart
import exam.content.Chapter
import java.time.Duration

/** S1, F1, F2 and R1 from the app's start: the exam's syllabus, formula sheets and concept practice. */
@RunWith(RobolectricTestRunner::class)
class StudyContentStartTest {
    /** S1: the syllabus link lists the chosen exam's syllabi; one opens with its groups. */
    @Test
    fun theSyllabusListOpensASyllabus() {
        SignedInStart.signIn(paid = true)
        AppStart.home()
        val home = AppStart.open("tellefen://syllabus")
        AppStart.waitFor(home, "JEE Main 2025 Syllabus")
        assertTrue("another exam's syllabus", AppStart.texts(home).none { "NEET" in it })
        AppStart.click(home, "View syllabus")
        // The syllabus view adds its headings and groups one after another, 100 ms apart.
        val shown = { item: String -> AppStart.texts(home).any { item in it } }
        check(AppStart.until { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); shown("Limit, continuity and differentiability") }) {
            "no syllabus on screen: ${AppStart.texts(home)}"
        }
        assertTrue(AppStart.route(home)!!.startsWith("syllabus-view/"))
        assertTrue(shown("Electrostatics") && shown("Chemical thermodynamics"))
        // Sent to the background and back, the syllabus is not added a second time.
        val texts = AppStart.texts(home).size
        AppStart.backgroundAndBack(home)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(texts, AppStart.texts(home).size)
    }

    /** F1: formulas (with the subjects page's notices), a subject, its chapters, a chapter's formula sheet. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aChaptersFormulaSheetOpensFromTheSubjects() {
        SignedInStart.signIn(paid = true)
        AppStart.home()
        val home = AppStart.open("tellefen://formula")
        AppStart.waitFor(home, "Physics")
        // The subjects page's notices arrive after its subjects and stand above them (the grid
        // keeps its first subject in view: scroll up).
        check(AppStart.until {
            AppStart.find(home) { it.config.contains(SemanticsActions.ScrollBy) }!!.config[SemanticsActions.ScrollBy].action!!.invoke(0f, -2000f)
            AppStart.texts(home).any { it == "Formula sheets now cover every chapter." }
        }) { "no notice above the subjects: ${AppStart.texts(home)}" }
        AppStart.click(home, "Take Test")
        AppStart.waitFor(home, "Kinematics")
        AppStart.click(home, "View formulas")
        assertEquals("formulas/{id}/{title}", AppStart.route(home))
        val body = page(home) { "Velocity after time t" in it }
        assertTrue(body, "\\frac{1}{2}at^2" in body)
        // A chapter titled with a slash opens its sheet under that title (the card's kind 0).
        val chapter = Chapter("kinematics", "kinematics", "Motion / Kinematics", "", "", "", "physics", "mechanics")
        FormulaNavigationAction(AppStart.navController(home), chapter, 0)()
        AppStart.idle(1_000)
        assertEquals("Motion / Kinematics", home.supportActionBar?.title)
    }

    /**
     * F2: a formula chapter's past-year questions. No screen of the app starts this
     * (the chapter card's one button is kind 0), so the test runs the card's
     * [FormulaNavigationAction] with kind 1 on the chapters page's NavController.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aFormulaChaptersPastQuestionsOpen() {
        SignedInStart.signIn(paid = true)
        AppStart.home()
        val home = AppStart.open("tellefen://formula")
        AppStart.waitFor(home, "Physics")
        AppStart.click(home, "Take Test")
        AppStart.waitFor(home, "Kinematics")
        val chapter = Chapter("kinematics", "kinematics", "Kinematics", "", "", "", "physics", "mechanics")
        FormulaNavigationAction(AppStart.navController(home), chapter, 1)()
        AppStart.idle(3000)
        assertEquals("past-question-chapter/{id}", AppStart.route(home))
        assertEquals("Kinematics", home.supportActionBar?.title)
        AppStart.waitFor(home, "Practice Performance")
    }

    /** R1: practice, a subject, a chapter's question pager, then the questions in Hindi. */
    @Test
    fun aChaptersQuestionsArePractisedInTheChosenLanguage() {
        SignedInStart.signIn(paid = true)
        AppStart.home()
        val home = AppStart.open("tellefen://practice")
        AppStart.waitFor(home, "Physics")
        // The subject card's button opens its chapters for practice.
        AppStart.click(home, "Start practice")
        AppStart.waitFor(home, "Kinematics")
        AppStart.click(home, "Start practice")
        assertEquals("practice/{id}/{title}", AppStart.route(home))
        page(home) { "A car starts from rest" in it }
        // The toolbar's language item opens the language sheet.
        shadowOf(home).clickMenuItem(2131361870)
        AppStart.idle(500)
        AppStart.click(home, "Hindi (हिन्दी)")
        page(home) { "एक कार" in it }
    }

    /** The HTML body of the page shown in [activity] once [done] holds for it. */
    private fun page(activity: Activity, done: (String) -> Boolean): String {
        var body: String? = null
        check(AppStart.until(15_000) { body = find(activity.window.decorView)?.template?.body; body?.let(done) == true }) {
            "no such page: $body; on screen ${AppStart.texts(activity)}"
        }
        return body!!
    }

    private fun find(view: View): HtmlWebView? = when {
        view is HtmlWebView && view.isShown -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
}
