/*
 * Draws the group's title through R3_2.b, using modifier B0_2.d(Modifier, 1.0F) and the f field of
 * the value consumed at T3_2.b. It differs from LabelTextContent only in that modifier and that
 * field.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.tellefen.android.tests.models.TestSeriesSection
import composehelpers.f
import composehelpers.s
import composehelpers.w

class TestModelTitleContent(val model: TestSeriesSection.TestSeriesGroup) : (LazyGridItemScope, Composer, Int) -> Unit {
    override fun invoke(item: LazyGridItemScope, composer: Composer, changed: Int) {
        // Takes the w() branch only when changed masked by 0x11 equals 16 and s() is true.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            val composeText = model.title
            val typography = (composer.consume(androidx.compose.material.T3_2.b) as androidx.compose.material.S3_2).f
            androidx.compose.material.R3_2.b(
                composeText, androidx.compose.foundation.layout.B0_2.d(Modifier, 1.0F), 0L, 0L, null, null,
                null, 0L, null, null, 0L, 0, false, 0, 0, null, typography, composer, 48, 0, 65532
            )
        }
    }
}
