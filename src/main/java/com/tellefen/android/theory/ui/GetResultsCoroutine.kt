/*
 * Fetches the navigation entries for one chapter and publishes them through navItemsState as
 * loading, then success or error. Before success is posted, updateSelection runs on
 * Dispatchers.Default to set each NavItem's isEnabled and to ask the view model to load a note:
 * the current note if one is set, otherwise the first entry with a noteId.
 */
package com.tellefen.android.theory.ui

import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.theory.TheoryService
import com.tellefen.android.theory.models.NoteNavItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun getResults(viewModel: ViewNotesFragment.ViewModel, country: String, examGroup: String, exam: String, subject: String, chapter: String) {
    viewModel.navItemsState.postValue(UiState.StateFactory.loading())
    try {
        val theoryBook = TheoryService
        val noteWrappers2 = theoryBook.bookAdapter.getNav(country, examGroup,
            exam, subject, chapter)
        val noteWrappers = noteWrappers2.map { item -> ViewNotesFragment.NavItem(model = item) }
        withContext(Dispatchers.Default) {
            updateSelection(viewModel, noteWrappers)
        }
        viewModel.navItemsState.postValue(UiState.StateFactory.success(noteWrappers))
    } catch (exception: ServiceException) {
        viewModel.navItemsState.postValue(UiState.StateFactory.error(exception))
    }
}



private fun updateSelection(viewModel: ViewNotesFragment.ViewModel, nav: List<ViewNotesFragment.NavItem>) {
    if(viewModel.currentNoteId != null) {
        for (navItem: ViewNotesFragment.NavItem in nav) {
            // An item is enabled when its own noteId or any child's noteId matches; the == true
            // turns a null child list into false.
            navItem.isEnabled.value = navItem.model.noteId == viewModel.currentNoteId || navItem.model
                .items?.any { it -> it.noteId == viewModel.currentNoteId } == true
        }
        viewModel.loadNote(viewModel.currentNoteId!!, true)
    } else {
        // Rebuilds navItems as a flat list: each entry with a noteId, followed by those of its
        // children that have one.
        viewModel.navItems.clear()
        for (navItem: ViewNotesFragment.NavItem in nav) {
            if (navItem.model.noteId != null)
                viewModel.navItems.add(navItem.model)
            if (navItem.model.items != null) {
                for (finalItem: NoteNavItem in navItem.model.items!!) {
                    if (finalItem.noteId != null)
                        viewModel.navItems.add(finalItem)
                }
            }
        }
        val firstNoteId = viewModel.navItems.firstOrNull()?.noteId
        // Example: entries A (no id, children 1 and 2) and B (id 3) give navItems [1, 2, B], so A
        // is enabled, B is not, and note 1 loads; with no ids at all nothing is enabled or loaded.
        if (firstNoteId != null) {
            for (navItem: ViewNotesFragment.NavItem in nav) {
                navItem.isEnabled.value = navItem.model.noteId == firstNoteId || navItem.model.items?.any {
                    it -> it.noteId == firstNoteId
                } == true
            }

            viewModel.loadNote(firstNoteId, true)
        }
    }
}
