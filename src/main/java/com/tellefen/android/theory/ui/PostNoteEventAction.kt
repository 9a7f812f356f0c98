package com.tellefen.android.theory.ui

import org.greenrobot.eventbus.EventBus

/** Posts a note change event for the note held by [holder], if it has an id. */
class PostNoteEventAction(val holder: ViewNotesFragment.NavItem) : () -> Unit {

    override fun invoke() {
        val noteId = holder.model.noteId
        // A note without an id posts no event, so the click does nothing.
        if (noteId != null) {
            EventBus.getDefault().post(ViewNotesFragment.ChangeNoteEvent(noteId))
        }
    }
}
