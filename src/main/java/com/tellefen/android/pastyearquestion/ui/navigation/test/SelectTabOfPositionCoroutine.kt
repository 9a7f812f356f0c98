/*
 * Scans the tabs in order and posts selection of the first tab whose tag list contains the
 * position. A null binding gives zero tabs, so nothing happens.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

internal fun TestFragment.selectTabOfPositionBlock(position: Int) {
    val tabCount = binding?.tabLayout?.tabCount ?: 0

    for (index in 0 until tabCount) {
        val tab = binding?.tabLayout?.getTabAt(index)

        // Each tab's tag holds the question positions it covers
        @Suppress("UNCHECKED_CAST")
        val positions = tab?.tag as List<Int>?

        if (positions?.contains(position) == true) {
            // Selection is posted to the view's thread because this block runs on a background
            // dispatcher.
            binding?.tabLayout?.post {
                tab?.select()
            }

            // Stopping at the first match means a position listed under two tabs selects only the
            // earlier tab.
            break
        }
    }
}
