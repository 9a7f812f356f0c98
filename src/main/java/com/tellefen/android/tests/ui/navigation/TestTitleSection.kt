package com.tellefen.android.tests.ui.navigation

import androidx.compose.material.R3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.ui.Modifier
import app.callbacks.MultiCallback
import com.tellefen.android.tests.models.TestAnalysisDetail
import app.keys.NavigationHelper
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.i

// Column with the test title and, below it, the date the test was taken.
class TestTitleSection(
    private val test: TestAnalysisDetail,
): (Composer, Int) -> Unit {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Recomposes unless the changed flags mark test as unchanged and the composer allows
        // skipping.
        if (((changed and 0x3) != 0x2) || !composer.skipping) {
            val modifier = androidx.compose.foundation.layout.p0_2.f(androidx.compose.foundation.layout.B0_2.d(Modifier, 1.0f), 16f)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(androidx.compose.foundation.layout.e_2.g(8f), androidx.compose.ui.b_2.a_2.m, composer, 6)
            val compositeKeyHash = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = androidx.compose.ui.g_2.c(composer, modifier)
            val factory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.applier is androidx.compose.runtime.d_2) {
                composer.startReusableNode()
                // A new node is created only on first insertion; later recompositions reuse the
                // existing node.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written only on insertion or when the remembered hash differs,
                // so unchanged recompositions leave it alone.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                R3_2.b(test.title(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070)
                val contentAlpha = androidx.compose.material.g0_2.a_5
                val contentColor = (composer.consume(androidx.compose.material.h0_2.a_5) as androidx.compose.ui.graphics.x_2).a
                // Higher alpha when the content color contrasts with the theme.
                val highContrast = if ((composer.consume(androidx.compose.material.a0_2.a_5) as androidx.compose.material.Z_2).i()) {
                    // A light content color counts as contrasting under one theme flag and a dark
                    // color under the other; 0.5 is the split.
                    NavigationHelper.luminance(contentColor) > 0.5
                } else {
                    NavigationHelper.luminance(contentColor) < 0.5
                }
                // The date header is drawn at 0.74 alpha when contrast is high, otherwise at 0.6.
                androidx.compose.runtime.y_2.a(contentAlpha.b(if (highContrast) {
                    0.74f
                } else {
                    0.6f
                }), androidx.compose.runtime.internal.b_2.c(2102721142, TestDateHeader(test), composer), composer, 56)
                // Closes the node opened by startReusableNode. The node must be ended before
                // returning.
                composer.endNode()
                return
            }
            // An applier of any other type ends in a NullPointerException instead of laying out
            // the column.
            androidx.compose.runtime.r0_2.q()
            throw NullPointerException()
        } else {
            composer.skipToGroupEnd()
        }
    }
}
