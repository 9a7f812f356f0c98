package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.layout.padding
import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.tests.models.TestAnalysisDetail

/** Title slot showing the time taken. */
class TitleTextComposable(
    val result: TestAnalysisDetail,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // With the low two change bits at 0b10 and the composer skipping, the previous text is
        // kept.
        if ((changed and 0b11) == 0b10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Material text call with the composer and change flags passed explicitly
            R3_2.b(
                formatHoursMinutesSeconds( result.performance.timeTaken()),
                Modifier.padding(top = 8.dp),
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 48, 0, 131068,
            )
        }
    }
}
