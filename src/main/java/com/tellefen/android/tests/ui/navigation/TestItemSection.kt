/*
 * Composes the title item of the analysis list, skipping when the change flags show nothing new
 * and the composer allows skipping.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.tests.models.TestAnalysisDetail

// Lazy list item holding the test title section.
class TestItemSection(
    private val test: TestAnalysisDetail,
): (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItem: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The content passed here is a TestTitleSection for the same test, kept by the
            // composer under a fixed key, so the title and date render inside this call.
            androidx.compose.material.O_2.a(
                androidx.compose.foundation.layout.B0_2.d(Modifier, 1.0f),
                androidx.compose.ui.graphics.U_2.a,
                0L,
                null,
                1,
                androidx.compose.runtime.internal.b_2.c(-2117139008, TestTitleSection(test), composer),
                composer,
                1769526,
                28,
            )
        }
    }
}
