package com.tellefen.android.tests.ui.navigation.test

/**
 * Throws IndexOutOfBoundsException for an index outside items before any null is returned.
 */
class NavItemLookup(private val items: List<TestNavigationViewModel.QuestionGroup>) :
    (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // The item is read, but every item shares the same (null) content type.
        items.get(index)
        return null
    }
}
