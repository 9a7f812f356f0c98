/*
 * Lazy list item that shows TestAnalysisOverview for one analysed attempt. It passes on the held
 * navController and activity along with the fragment's view model, which is read at each
 * composition rather than stored. The same changed-mask and composer.s() test as the header item
 * decides when composer.w() is called instead.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.c_2
import androidx.compose.runtime.j_2
import androidx.fragment.app.v_2
import androidx.navigation.i
// The caller (the analysis list) hands on the analysed attempt.
import com.tellefen.android.tests.models.TestAnalysisDetail as TestInfo
import composehelpers.s
import composehelpers.w

class TestAnalysisLazyItem(
    @JvmField val testSeries: TestInfo,
    @JvmField val navController: i,
    @JvmField val testAnalysisFragment: TestAnalysisFragment,
    @JvmField val fragmentActivity: v_2
) : (c_2, j_2, Int) -> Unit {

    override fun invoke(item: c_2, composer: j_2, changed: Int) {
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val viewModel = testAnalysisFragment.viewModel
            TestAnalysisOverview(testSeries, navController, viewModel, fragmentActivity, composer, 0)
        }
    }
}
