/*
 * Selects the tab that covers a question position without triggering tabListener. The listener is
 * detached, the search runs on the Default dispatcher, and the listener is reattached later.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TestFragment.selectTabOfPosition(position: Int) {
    binding?.tabLayout?.removeOnTabSelectedListener(tabListener)

    withContext(Dispatchers.Default) {
        selectTabOfPositionBlock(position)
    }

    // Posting queues reattachment behind the select posted by selectTabOfPositionBlock, so that
    // selection never reaches the listener.
    binding?.tabLayout?.post {
        binding?.tabLayout?.addOnTabSelectedListener(tabListener)
    }
}
