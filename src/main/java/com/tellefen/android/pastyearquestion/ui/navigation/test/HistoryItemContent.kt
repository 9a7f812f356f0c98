/*
 * Renders a PastYearQuestionTest as one row. The row holds a formatted timestamp from item.time2
 * and, only when item.metadata.isStrictMode() is true, a "•" separator plus a "Strict Mode" label
 * tinted with a single resource color. The row node is opened, given its policy, locals, key hash
 * and modifier, then filled with its children and closed by the final composer.J(). The
 * strict-mode children sit inside their own L/D pair.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.x_2
import composeutils.UiNodes.a_2 as ComposeUiNode
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import resources.ResourceColors
import shapes.CornerShapes
import util.ComposeNodeUpdates

import com.tellefen.android.pastyearquestion.ui.navigation.time2
import composehelpers.metadata
import composehelpers.isStrictMode
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.c
import composehelpers.f
import composehelpers.g
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w

class HistoryItemContent(@JvmField val item: PastYearQuestionTest) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other content lambdas: when the low two bits of changed equal 2
        // and composer.s() returns true, only w() runs.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = Modifier
            val rowModifier = B0_2.d(modifier, 1f)
            val spacing = 4f
            // spacing (4f) is reused later as the first padding value of the strict-mode label, so
            // changing it affects both the row gaps and the label.
            val rowPolicy = w0_2.b(Arrangement.g(spacing), Alignment.k, composer, 54)
            val rowHash = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
            val constructor = ComposeUiNode.b_4
            if (composer.u() !is Applier<*>) {
                r0_2.q()
            }
            // Row layout node
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(ComposeUiNode.f, composer, rowPolicy)
            Z0_2.b(ComposeUiNode.e_4, composer, rowLocals)
            val setKeyHash = ComposeUiNode.g
            if (composer.l() || composer.f() != rowHash) {
                ComposeNodeUpdates.updateCompositeKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            Z0_2.b(ComposeUiNode.d_4, composer, rowMaterialized)
            // The pattern yields an abbreviated weekday, a two-digit day, a short month name and a
            // four-digit year, then a 12-hour hh:mm time with an AM/PM marker. Locale.US keeps the
            // names in English whatever the device locale is. A new formatter is built on every
            // run, so no instance is shared between threads.
            val format: DateFormat = SimpleDateFormat("E, dd MMM yyyy 'at' hh:mm a", Locale.US)
            val date = format.format(item.time2)
            R3_2.b(
                date, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 0, 0, null, null,
                composer, 0, 48, 129022
            )
            composer.L(-662257394)
            // When isStrictMode() is false, the row holds only the date text.
            if (item.metadata.isStrictMode()) {
                R3_2.b(
                    "•", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131070
                )
                // labelColor serves as the text color and also, through x_2.c with 0.12f, as the
                // fill passed to h_2.b with CornerShapes.rounded(2), so the label background
                // always follows the text color.
                val labelColor = ResourceColors.colorOf(2131100575, composer)
                R3_2.b(
                    "Strict Mode",
                    p0_2.g(
                        androidx.compose.foundation.h_2.b(
                            modifier,
                            x_2.c(0.12f, labelColor),
                            CornerShapes.rounded(2)
                        ),
                        spacing,
                        2.5f
                    ),
                    labelColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 6, 0, 131064
                )
            }
            composer.D()
            composer.J()
        }
    }
}
