package com.tellefen.android.theory.ui

import com.tellefen.android.theory.models.NoteNavItem

/** What the notes' drawer asks of the viewer's view model. */
sealed class NoteAction {
    /** A sub-note's row was tapped: the viewer opens that note. */
    data class ClickNoteItem(val note: NoteNavItem) : NoteAction()
}

/**
 * Runs [action] for the drawer: a tapped note is posted as a [ViewNotesFragment.ChangeNoteEvent]
 * (through [PostNoteAction]), which the viewer handles by closing the drawer and loading the note.
 */
fun ViewNotesFragment.ViewModel.postAction(action: NoteAction) {
    when (action) {
        is NoteAction.ClickNoteItem -> PostNoteAction(action.note).invoke()
    }
}
