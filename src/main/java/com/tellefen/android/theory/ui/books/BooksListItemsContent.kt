/*
 * Renders one row of the books list. It looks up the book at the given index in its own list and
 * runs fragment.renderBook for it inside a replace group. It skips this when the change bits show
 * nothing changed and the composer is skipping.
 */
package com.tellefen.android.theory.ui.books

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import exam.content.Book

class BooksListItemsContent(
    private val items: List<Book>,
    private val fragment: BooksListFragment
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        items: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // Adds the changed bits for the scope and the index unless the caller already supplied them
        val changed = if (flags and 6 == 0) {
            // The parameter named items is the LazyItemScope, not the book list, so this compares
            // the scope. The books are read through this.items.
            flags or (if (composer.changed(items)) 4 else 2)
        } else {
            flags
        }
        val changed2 = if (flags and 48 == 0) {
            changed or (if (composer.changed(index)) 32 else 16)
        } else {
            changed
        }
        // Skipping needs bits 2, 16 and 128 set and bit 1 clear. With flags 128 and both checks
        // unchanged, changed2 is 128+2+16 = 146, so the row is skipped. With flags 0 it is at most
        // 36, so the row always recomposes.
        if (changed2 and 147 == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // An index outside the list throws IndexOutOfBoundsException before the group is opened.
        val book = this.items[index]
        composer.startReplaceGroup(-765073309)
        composehelpers.ComposerCalls.run(composer) { fragment.renderBook(book) }
        composer.endReplaceGroup()
    }
}
