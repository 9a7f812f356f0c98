/*
 * Moves the analysis tab bar to the tab whose tagged question list holds the question at pos,
 * without firing the app's own tab listener.
 */
package com.tellefen.android.pastyearquestion.ui.analysis

import androidx.lifecycle.lifecycleScope
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun AnalysisPreviewFragment.selectTabOfPosition(pos: Int) {
    // Detached first so the programmatic select below does not reach tabListener as a user choice.
    binding?.tabLayout?.removeOnTabSelectedListener(tabListener)
    lifecycleScope.launch {
        withContext(Dispatchers.Default){
            // Select the tab whose question list holds the question at pos
            for (i in 0 until (binding?.tabLayout?.tabCount ?: 0)) {
                val tab = binding?.tabLayout?.getTabAt(i)
                @Suppress("UNCHECKED_CAST")
                if ((tab?.tag as? List<PastYearQuestion>)?.contains(questions().getOrNull(pos)) == true) {
                    // Selection is posted back to the view, and the loop stops at the first
                    // matching tab; an out-of-range pos gives null, which matches no tab.
                    binding?.tabLayout?.post {
                        tab?.select()
                    }
                    break
                }
            }
        }
        // Posted after any select post on the same view, so the listener returns only once that
        // selection has run.
        binding?.tabLayout?.post {
            binding?.tabLayout?.addOnTabSelectedListener(tabListener)
        }
    }
}
