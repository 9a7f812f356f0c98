package com.tellefen.android.theory.ui

import com.tellefen.android.theory.models.NoteNavItem
import composehelpers.b
import composehelpers.e
import org.greenrobot.eventbus.EventBus

/** Posts a note change event for [note], if it has an id. */
class PostNoteAction(val note: NoteNavItem) : () -> Unit {

    override fun invoke() {
        // A null noteId posts nothing, as in PostNoteEventAction.
        val noteId = note.noteId
        if (noteId != null) {
            EventBus.getDefault().post(ViewNotesFragment.ChangeNoteEvent(noteId))
        }
    }
}
