/*
 * Composes the analysis part of one lazy list item. It skips when the change flags show nothing
 * new and the composer allows skipping; otherwise it passes the test, the nav controller and the
 * fragment's view model to the shared analysis content.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.tellefen.android.tests.ui.viewmodels.TestAnalysisViewModel

// Lazy list item showing the analysis of the test.
class AnalysisItemSection(
    private val navController: androidx.navigation.i,
    private val test: TestAnalysisDetail,
    private val fragment: TestAnalysisFragment,
): (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The cast throws a ClassCastException if the fragment holds a view model of another
            // type.
            val viewModel = fragment.viewModel.value as TestAnalysisViewModel
            TestAnalysisComposables.analysisContent(navController, test, viewModel, composer, 0)
        }
    }
}
