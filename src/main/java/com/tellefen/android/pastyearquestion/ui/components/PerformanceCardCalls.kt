package com.tellefen.android.pastyearquestion.ui.components

import androidx.compose.runtime.Composer
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import composehelpers.ComposerCalls

/** The test's performance card ([renderPerformance]) under the holder name the decompiled content lambda calls. */
object PerformanceCard {
    /** [renderPerformance] in the call form the decompiled lambdas use (composer and changed flags). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun renderPerformance(perf: PastYearQuestionTest.Performance, composer: Composer, changed: Int) =
        ComposerCalls.run(composer) { com.tellefen.android.pastyearquestion.ui.components.renderPerformance(perf) }
}
