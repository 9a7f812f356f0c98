package com.tellefen.android.theory.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import org.greenrobot.eventbus.EventBus

/*
 * The actions and the children of a note group in the notes' navigation list ([NoteItemContent]'s
 * group form): the header opens the group's own note, the trailing icon opens or closes the group,
 * and the opened group lists its sub-notes, each opening its note.
 */

/**
 * The group header's click: opens the note of [holder] (a [ViewNotesFragment.ChangeNoteEvent] the
 * viewer handles); a group without a note id posts nothing.
 */
class GroupHeaderClickAction(val holder: ViewNotesFragment.NavItem) : () -> Unit {

    override fun invoke() {
        val noteId = holder.model.noteId
        if (noteId != null) {
            EventBus.getDefault().post(ViewNotesFragment.ChangeNoteEvent(noteId))
        }
    }
}

/** The trailing icon's click flips holder.isExpanded, the same flag [ToggleVisibilityAction] flips. */
typealias ExpandIconClickAction = ToggleVisibilityAction

/**
 * The sub-notes of [item], shown while the group is open: [ChapterListContent] lists them, indented
 * under the header and clipped to [enabledShape]; a tap opens that sub-note through the viewer's
 * view model, which [fragment] (the navigation pane) shares with the viewer.
 */
class GroupChildrenContent(
    val item: ViewNotesFragment.NavItem,
    val fragment: ViewNotesFragment.NavFragment,
    val enabledShape: RoundedCornerShape,
) : (AnimatedVisibilityScope, Composer, Int) -> Unit {

    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer, changed: Int) {
        composehelpers.ComposerCalls.run(composer) {
            with(scope) { ChapterListContent(item, fragment.navigation, enabledShape) }
        }
    }
}
