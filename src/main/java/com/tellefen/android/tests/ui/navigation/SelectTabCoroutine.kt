/*
 * Finds, on a background dispatcher, the first tab whose section holds a question with the given
 * order index and posts a runnable for that tab to the tab layout's UI-thread queue; a SwitchTask
 * is then posted after it as well.
 */
package com.tellefen.android.tests.ui.navigation

import com.tellefen.android.pastyearquestion.ui.analysis.TabCallbackRunnable
import com.tellefen.android.tests.models.TestStructure
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.tasks3.SwitchTask

internal suspend fun TestFragment.selectTabOfPosition(position: Int) {
    withContext(Dispatchers.Default) {
        var calculatedTab: TabLayout.Tab? = null

        // With no binding or tab layout the count is 0 and the scan is skipped.
        val tabCount = binding?.tabLayout?.tabCount ?: 0

        for (index in 0 until tabCount) {
            val tab = binding?.tabLayout?.getTabAt(index)

            // A tab with no tag or no section is skipped; a tag of any other type throws on this
            // cast.
            val section = tab?.tag as TestStructure.TestSection?
            val questions = section?.questions ?: continue

            for (question in questions) {
                if (question.orderIndex == position) {
                    calculatedTab = tab
                    break
                }
            }

            if (calculatedTab != null) break
        }

        // Only a tab whose section holds the question gets selected
        if (calculatedTab != null) {
            binding?.tabLayout?.post(TabCallbackRunnable(calculatedTab, 1))
        }
    }

    binding?.tabLayout?.post(SwitchTask(10, this@selectTabOfPosition))
}
