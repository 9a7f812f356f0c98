/*
 * Hosts the task groups fragment, opens its create-group dialog and drives the dialog's Compose
 * content through semantics actions rather than view clicks. It walks the unmerged semantics tree
 * to find the name field and the create button, then checks that the dialog goes away and that the
 * tasks service holds only the typed group. The order matters: the dialog must have a view before
 * its ComposeView is read, and the typed text must show in the field before the button is clicked.
 */
package com.tellefen.android.tools

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.tellefen.android.tools.ui.navigation.TaskGroupsFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** L1: a task group created through the groups screen's sheet (its name field and button). */
@RunWith(RobolectricTestRunner::class)
class TaskGroupSheetTest {
    @Before
    fun setUp() {
        StudySession.signIn()
    }

    /**
     * Flattens the tree parent first: for a root with children A and B, where A has child C, the
     * list is root, A, C, B.
     */
    private fun nodes(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { nodes(it) }

    /**
     * A node without the Text property gives an empty list, so the label checks are simply false
     * for it.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }

    @Test
    fun theSheetCreatesTheTypedGroupAndCloses() {
        val fragment = TaskGroupsFragment()
        Screens.host(fragment)
        fragment.openNewGroup()
        // The dialog is added later by the child fragment manager, and requireView below throws
        // until its view exists.
        Screens.await { fragment.childFragmentManager.findFragmentByTag("createGroup")?.view != null }
        val sheet = fragment.childFragmentManager.findFragmentByTag("createGroup") as TaskGroupsFragment.GroupCreateDialog
        // The dialog's view is a ComposeView whose first child is the Compose root, which gives
        // access to the semantics owner.
        val owner = ((sheet.requireView() as ComposeView).getChildAt(0) as ViewRootForTest).semanticsOwner
        var all = emptyList<SemanticsNode>()
        // The tree is read again on each poll because the content composes later; the last read
        // stays in all for the assertion below.
        Screens.await {
            all = nodes(owner.unmergedRootSemanticsNode)
            all.any { "Create Group" in texts(it) }
        }
        // The failure message lists every text that was found.
        assertTrue(all.flatMap { texts(it) }.toString(), all.any { "Group Name" in texts(it) })

        all.first { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Optics revision"))
        Screens.await { nodes(owner.unmergedRootSemanticsNode).any { n -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "Optics revision" } }
        // In the unmerged tree the label is on a child node, so this takes a clickable node whose
        // subtree holds the label.
        nodes(owner.unmergedRootSemanticsNode).first { n -> n.config.getOrNull(SemanticsActions.OnClick) != null && nodes(n).any { "Create Group" in texts(it) } }
            .config[SemanticsActions.OnClick].action!!.invoke()

        Screens.await { sheet.isRemoving || sheet.dialog?.isShowing != true }
        assertTrue("the sheet closes once the group is created", sheet.isRemoving || sheet.dialog?.isShowing != true)
        // Comparing with a one-item list also fails on a duplicate or leftover group.
        assertEquals(listOf("Optics revision"), runBlocking { TasksService.instance.getGroups().map { it.title } })
    }
}
