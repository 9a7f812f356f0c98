package com.tellefen.android.pastyearquestion.start

import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonObject
import com.tellefen.android.design.html.QuestionJSInterface
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.app.common.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.AppStart
import java.util.concurrent.TimeUnit

/** P12 and P13 from the start: Asha's bookmark groups on her account, opened from their link. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xhdpi")
class BookmarkGroupsStartTest {
    private fun group(id: String, title: String) {
        PyqStart.asha.groups[id] = JsonObject().apply {
            addProperty("groupId", id); addProperty("title", title); addProperty("createdAt", "2026-12-01T10:00:00.000Z")
        }
    }

    private fun screen(home: HomeActivity) =
        home.supportFragmentManager.findFragmentById(com.tellefen.app.R.id.homeFragmentContainer)!!
            .childFragmentManager.primaryNavigationFragment as BookmarkGroupsFragment

    /** Runs the main looper with its clock moving a frame at a time (pager scrolls) until [text] shows. */
    private fun frames(home: HomeActivity, text: String) = assertTrue("\"$text\" not on screen", AppStart.until(20_000) {
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
        AppStart.texts(home).any { text in it }
    })

    /** P13: a group's bookmarked question is listed under its tab and opens in the preview. */
    @Test
    fun aGroupListsItsQuestionsAndOpensOne() {
        PyqStart.asha.groups.clear() // only this group: a group left by another test would be the first tab
        group("g-revise", "Revise")
        PyqStart.asha.bookmarks.getOrPut("g-revise") { LinkedHashMap() }["pq-kin-1"] = JsonObject().apply {
            addProperty("questionId", "pq-kin-1"); addProperty("groupId", "g-revise"); addProperty("title", "JEE Main 2024")
            addProperty("subTitle", "physics"); addProperty("excerpt", "A car starts from rest"); addProperty("type", "mcq")
            addProperty("createdAt", "2026-12-01T10:00:00.000Z")
        }
        val home = PyqStart.open("tellefen://past-questions/bookmark-groups")
        AppStart.waitFor(home, "A car starts from rest")
        AppStart.click(home, "Open")
        AppStart.idle(2_000)
        AppStart.capture("bookmark-preview", home)
        assertEquals("past-question-bookmark-questions/{groupId}/{questionId}?type={type}", AppStart.route(home))
        assertEquals("pq-kin-1", AppStart.navController(home).currentBackStackEntry!!.arguments!!.getString("questionId"))
    }

    /**
     * P12: the selected group renamed through the toolbar's "Update Group" sheet, on the account
     * and its tab; a group made through the add sheet reaches the account; delete removes it.
     */
    @Test
    fun aGroupIsRenamedCreatedAndDeletedThroughTheToolbar() {
        group("g-old", "Old notes")
        val home = PyqStart.open("tellefen://past-questions/bookmark-groups")
        AppStart.waitFor(home, "Old notes")
        val fragment = screen(home)
        val toolbar = fragment.requireView().findViewById<Toolbar>(R.id.toolbar)!!
        assertEquals("Rename group", toolbar.menu.findItem(R.id.action_add_to)!!.title.toString())
        /** Opens the toolbar's sheet for [action] and saves [name] in it. */
        fun sheet(action: Int, name: String) {
            toolbar.menu.performIdentifierAction(action, 0)
            AppStart.idle(500)
            val sheet = fragment.childFragmentManager.findFragmentByTag("dialog") as DialogFragment
            sheet.requireView().findViewById<EditText>(2131362056)!!.setText(name)
            sheet.requireView().findViewById<android.view.View>(2131362039)!!.performClick()
        }
        sheet(R.id.action_add_to, "Revision")
        assertTrue(AppStart.until { runCatching { PyqStart.asha.groups["g-old"]!!["title"].asString == "Revision" }.getOrDefault(false) })
        // The tabs reload twice (the save, then the sheet's end), dropping the pages still loading.
        frames(home, "Revision")
        AppStart.idle(2_000)
        assertTrue("Old notes" !in AppStart.texts(home))
        sheet(R.id.action_add, "Optics")
        // The server's thread may be adding the group while this reads its map: such a read is retried.
        assertTrue(AppStart.until { runCatching { PyqStart.asha.groups.values.any { it["title"].asString == "Optics" } }.getOrDefault(false) })
        AppStart.waitFor(home, "Optics")

        // Delete the selected tab's group, "Revision", confirming the warning. The tabs are rebuilt
        // when the new group's list arrives, which may reset the selection: select it until it holds.
        val tabs = fragment.requireView().findViewById<com.google.android.material.tabs.TabLayout>(R.id.tabs)!!
        assertTrue(AppStart.until { AppStart.click(home, "Revision"); AppStart.idle(300); tabs.getTabAt(tabs.selectedTabPosition)?.text == "Revision" })
        toolbar.menu.performIdentifierAction(R.id.action_delete, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(AppStart.until { "g-old" !in PyqStart.asha.groups })
        assertTrue(AppStart.until { "Revision" !in AppStart.texts(home) })
    }

    /**
     * P12: a question page's bookmark link opens the bookmark sheet, which lists Asha's groups; a
     * group's row adds the question to that group on her account.
     */
    @Test
    fun aQuestionIsAddedToAGroupFromItsPage() {
        group("g-revise", "Revise")
        val home = PyqStart.open("tellefen://past-questions")
        frames(home, "Physics")
        AppStart.click(home, "Papers")
        frames(home, "JEE Main 2024 (27 Jan Shift 1)")
        AppStart.click(home, "Practice")
        frames(home, "Begin test")
        AppStart.onTestScreen(home) {
            AppStart.click(home, "Begin test")
            var page: QuestionJSInterface? = null
            assertTrue(AppStart.until(20_000) {
                ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS)
                page = AppStart.pageBridge(home) as? QuestionJSInterface
                page != null
            })
            val questionId = page!!.getQuestion().questionId
            page!!.addQuestion()
            frames(home, "Revise")
            AppStart.capture("pyq-bookmark-sheet", home)
            AppStart.click(home, "Revise")
            assertTrue(AppStart.until { runCatching { PyqStart.asha.bookmarks["g-revise"]?.containsKey(questionId) == true }.getOrDefault(false) })
        }
    }
}
