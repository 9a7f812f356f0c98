/*
 * Finds the question's flat position across all sections on a background dispatcher, reports it as
 * selected, then moves the pager there; without a binding nothing happens.
 */
package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.tests.models.TestStructure
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TestFragment.prepareTestPagerCoroutine(test: TestStructure, qid: String) {
    val binding = this.binding ?: return
    val viewPager = binding.viewPager

    val index = withContext(Dispatchers.Default) {
        findQuestionIndex(test, qid)
    }

    onPageSelected(index)

    viewPager.currentItem = index
}
