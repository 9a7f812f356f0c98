package com.tellefen.android.theory.ui;

import android.view.View;

public final class NotesClickHandler implements View.OnClickListener {
    public final int mode;
    public final ViewNotesFragment fragment;

    public NotesClickHandler(ViewNotesFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 acts through the host activity. Any other mode (the previous button) opens the
        // view model's previous note.
        switch (mode) {
            case 0: {
                fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            }
            default: {
                ViewNotesFragment fragment = this.fragment;
                String currentQuery = fragment.getViewModel().getPreviousNoteId();
                // Without a previous note there is nothing to open, so the click has no effect.
                if (currentQuery != null)
                    fragment.getViewModel().loadNote(currentQuery, false);
            }
        }
    }
}
