/*
 * Shows one group's timeSpent, formatted by formatHoursMinutesSeconds, as the first argument of
 * R3_2.b. The other arguments of that call are fixed values.
 */
package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.material.R3_2
import androidx.compose.runtime.j_2
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import composehelpers.s
import composehelpers.w

class TimeSpentText(
    private val item: TestAnalysisGroupFragment.GroupViewModel.Group
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // If the low two bits of changed equal 2 and s() holds, w() runs and returns before
        // formatHoursMinutesSeconds is called.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
            return
        }
        R3_2.b(
            formatHoursMinutesSeconds(this.item.performance.timeSpent),
            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer,
            0,
            0,
            131070
        )
    }
}
