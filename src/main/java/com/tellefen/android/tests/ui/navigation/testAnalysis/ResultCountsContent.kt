package com.tellefen.android.tests.ui.navigation.testAnalysis

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.AppCallbackHelper
import resources.ResourceColors
import shapes.RoundedShapes
import composehelpers.A
import composehelpers.B
import composehelpers.F
import composehelpers.J
import composehelpers.a_2
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w

/**
 * Row of three counts for one group: correct, wrong and none. Each count follows a circular marker
 * 12 units across with its own color resource, and the items are spaced 8 apart.
 */
class ResultCountsContent(
    private val item: TestAnalysisGroupFragment.GroupViewModel.Group
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
            return
        }
        val modifier = androidx.compose.ui.h_2.a_2.a
        val rowModifier = B0_2.d(modifier, 1.0f)
        val verticalAlignment = androidx.compose.ui.b_2.a_2.k
        val measurePolicy: y0_2 = w0_2.b(androidx.compose.foundation.layout.e_2.g(8f), verticalAlignment, composer, 54)
        val currentCompositeKeyHash = composer.F()
        val localMap: D0_2 = composer.A()
        val materialized = androidx.compose.ui.g_2.c(composer, rowModifier)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_4
        // Throws unless composer.u() is a d_2, so no marker or text is emitted in that case.
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.t(constructor)
        } else {
            composer.B()
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The key hash is written on first insertion, or when the stored value differs from
        // currentCompositeKeyHash.
        if (composer.l() || composer.f() != currentCompositeKeyHash) {
            MultiCallback.startKeyedGroup(currentCompositeKeyHash, composer, currentCompositeKeyHash, setCompositeKeyHash)
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
        // Each count is preceded by a small colored marker
        val markerSize = 12f
        val correctMarker = B0_2.f(B0_2.p(modifier, markerSize), markerSize)
        // Each count has its own color resource id, so changing one id recolors only that count's
        // marker.
        val correctColor = ResourceColors.colorResource(2131100682, composer)
        val markerShape = RoundedShapes.circle
        androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.h_2.b(correctMarker, correctColor, markerShape),
            composer,
            0
        )
        // The label is built from the count and the "Correct " prefix. The trailing space in each
        // prefix is part of the label text.
        val correctText = AppCallbackHelper.concatIntString(item.performance.correct, "Correct ")
        R3_2.b(
            correctText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
        // Built inline with the same size and shape as the first marker. Only the color resource
        // differs.
        androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.h_2.b(
                B0_2.f(B0_2.p(modifier, markerSize), markerSize),
                ResourceColors.colorResource(2131100686, composer),
                markerShape
            ),
            composer,
            0
        )
        // wrong and none are both read from this one performance object.
        val performance = item.performance
        R3_2.b(
            AppCallbackHelper.concatIntString(performance.wrong, "Wrong "), null, 0L, 0L, null, null, null, 0L,
            null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
        )
        androidx.compose.foundation.layout.j_2.a(
            androidx.compose.foundation.h_2.b(
                B0_2.f(B0_2.p(modifier, markerSize), markerSize),
                ResourceColors.colorResource(2131100684, composer),
                markerShape
            ),
            composer,
            0
        )
        val noneText = AppCallbackHelper.concatIntString(performance.none, "None ")
        R3_2.b(
            noneText, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131070
        )
        composer.J()
    }
}
