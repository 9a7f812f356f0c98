package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import exam.content.Paper

class GroupHeaderItem(val entry: Map.Entry<String, List<Paper>>) : Function3<LazyGridItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyGridItemScope, composer: Composer, changed: Int) {
        // The header shows the group key, the same name used in its item key, so two groups never
        // share a header key.
        if ((changed and 0x11) != 16 || !composer.skipping) {
            // If composition is skipped, the previous header stays on screen.
            R3_2.b(entry.key, B0_2.d(Modifier, 1f), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false,
                0, 0, null, (composer.consume(T3_2.b) as S3_2).f, composer,
                48, 0, 65532)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
