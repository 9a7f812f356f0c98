package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.q0_2
import androidx.compose.ui.Modifier
import com.tellefen.android.core.ui.UiState
import limits.TestKey

class TestLimitMessageContent(
    private val state: q0_2
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips when the change bits equal 2 and the composer allows skipping; nothing is redrawn.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = p0_2.f(
                B0_2.d(Modifier, 1f), 16
            )
            val color = (composer.y(T3_2.b) as S3_2).j
            // Both counts default to 0 when the state holds no data or no TestKey. A non-UiState
            // value throws on the cast.
            val maxLimit =
                (((state.value as UiState<*>).data as z7.i?)?.d() as TestKey?)?.maxLimit?.value ?: 0
            val freeTestLimit =
                (((state.value as UiState<*>).data as z7.i?)?.d() as TestKey?)?.savedLimit?.value ?: 0
            // The text color comes from field j of the value provided for T3_2.b.
            R3_2.b(
                "You can have maximum $maxLimit test analysis saved at a time according to your current plan and currently you have $freeTestLimit test analysis saved, so you need to make space by deleting some old tests analysis.", modifier,
                0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                color, composer, 48, 0, 65532
            )
        }
    }
}
