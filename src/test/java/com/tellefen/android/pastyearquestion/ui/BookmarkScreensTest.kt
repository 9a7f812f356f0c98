package com.tellefen.android.pastyearquestion.ui

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionBookmarkGroup
import com.tellefen.android.pastyearquestion.impl.PastYearQuestionRepository
import com.tellefen.android.pastyearquestion.ui.dialogs.AddQuestionToBookmarkGroupDialog
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.BookmarkGroupsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.ChapterBookmarkQuestionsFragment
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.RemoveQuestionSuspendAction
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date
import java.util.UUID

/**
 * P12-P14 against the replacement server: a question put into a bookmark group and taken out again
 * from the bookmark sheet, the groups screen's tabs, a chapter's bookmarked questions listed and
 * one removed.
 */
@RunWith(RobolectricTestRunner::class)
class BookmarkScreensTest {
    private lateinit var screen: PyqScreen

    @Before
    fun setUp() {
        screen = PyqScreen()
    }

    private fun <T : Fragment> open(fragment: T): T {
        screen.nav.requireActivity().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun newGroup(title: String): PastYearQuestionBookmarkGroup {
        val group = PastYearQuestionBookmarkGroup(UUID.randomUUID().toString(), title, Date())
        runBlocking { PastYearQuestionRepository.savePaper(group, true) }
        return group
    }

    private fun serverCount(groupId: String): Int =
        runBlocking { PastYearQuestionRepository.refreshPapers(true).single { it.groupId == groupId }.count }

    @Test
    fun questionAddedToGroupAndRemovedFromTheSheet() {
        val group = newGroup("Revision")
        val sheet = screen.show(AddQuestionToBookmarkGroupDialog().apply { arguments = bundleOf("id" to "pq-kin-1") })
        screen.await { sheet.viewModel.uiData.stateFlow.value.data != null }
        val data = sheet.viewModel.uiData.stateFlow.value.data!!
        assertEquals("pq-kin-1", data.question.questionId)

        sheet.addOrRemoveQuestionFromGroup(data.groups.single { it.groupId == group.groupId }, data.question)
        screen.await { sheet.viewModel.uiData.stateFlow.value.data!!.groups.single { it.groupId == group.groupId }.count == 1 }
        assertEquals(1, serverCount(group.groupId))

        // The same tap on a group that holds the question takes it out again.
        val shown = sheet.viewModel.uiData.stateFlow.value.data!!.groups.single { it.groupId == group.groupId }
        sheet.addOrRemoveQuestionFromGroup(shown, data.question)
        screen.await { sheet.viewModel.uiData.stateFlow.value.data!!.groups.single { it.groupId == group.groupId }.count == 0 }
        assertEquals(0, serverCount(group.groupId))
    }

    @Test
    fun groupsScreenHasATabPerGroup() {
        newGroup("Kinematics doubts")
        newGroup("Formulae")
        val fragment = open(BookmarkGroupsFragment())
        val tabs = fragment.requireView().findViewById<TabLayout>(R.id.tabs)
        screen.await { tabs.tabCount == 2 }
        assertEquals(setOf("Kinematics doubts", "Formulae"), (0 until 2).map { tabs.getTabAt(it)!!.text.toString() }.toSet())
        assertEquals(View.VISIBLE, tabs.visibility)
    }

    @Test
    fun chapterBookmarksListedAndOneRemoved() {
        runBlocking {
            PastQuestionService.instance.fetchPaperById("pq-kin-1")
            PastQuestionService.instance.fetchPaperById("pq-kin-2")
            PastQuestionService.instance.fetchPaperById("pq-lom-1")
        }
        val fragment = open(ChapterBookmarkQuestionsFragment().apply { arguments = bundleOf("id" to "kinematics") })
        val ids = { fragment.viewModel.questions.stateFlow.value.data?.map { it.questionId } }
        screen.await { ids() != null }
        // Only the chapter's own bookmarks: the laws-of-motion question is not listed.
        assertEquals(listOf("pq-kin-1", "pq-kin-2"), ids())

        val first = fragment.viewModel.questions.stateFlow.value.data!!.first()
        runBlocking { RemoveQuestionSuspendAction(first, fragment)(this) }
        assertEquals(listOf("pq-kin-2"), ids())
        // The server no longer holds it either: the screen opened again lists the one left.
        val again = open(ChapterBookmarkQuestionsFragment().apply { arguments = bundleOf("id" to "kinematics") })
        screen.await { again.viewModel.questions.stateFlow.value.data != null }
        assertEquals(listOf("pq-kin-2"), again.viewModel.questions.stateFlow.value.data!!.map { it.questionId })
    }
}
