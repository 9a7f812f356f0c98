/*
 * Emits a clickable node that shows the session's maxTime, formatted by formatHoursMinutesSeconds
 * with an underline, followed by a 14 dp edit icon. A click runs StateUpdateAction(menuExpanded,
 * 3). The node then goes through the same sequence as the other contents: create or reuse, write
 * properties, write the key hash, then close with p1.J(). The click lambda is cached in p1 and
 * rebuilt only when p1.K(menuExpanded) reports a change or the slot is empty.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.size
import androidx.compose.ui.materialize
import androidx.compose.foundation.clickable
import androidx.compose.material.S3_2
import composehelpers.ComposerOutlines
import androidx.compose.material.icons.filled.Edit
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.h_2
import composehelpers.UiNodeCalls as g_2
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction

class EditTimeContent(
    @JvmField val menuExpanded: q0_2<Boolean>,
    @JvmField val fragment: PrepareTestOrPracticeFragment,
) : (j_2, Int) -> Unit {

    override fun invoke(p1: j_2, p2: Int) {
        // Skipped only when the low two bits of p2 are 2 and p1.s() is true; in that case p1.w()
        // runs instead.
        if ((p2 and 3) != 2 || !p1.s()) {
            val verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            // Children are centered vertically and spaced 4 dp apart, so the time text and the
            // icon sit on one line with a 4 dp gap between them.
            val horizontalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
            val fillMaxWidthModifier = androidx.compose.ui.Modifier

            p1.L(789293067)

            val cachedLambda = p1.K(menuExpanded)
            var lambda = p1.f()
            if (cachedLambda || lambda === androidx.compose.runtime.Composer.Empty) {
                lambda = StateUpdateAction(menuExpanded, 3)
                p1.E(lambda)
            }
            val onClick = lambda as () -> Unit

            p1.D()

            // clickable is applied to the whole node's modifier before materialize, so a tap on
            // either the text or the icon triggers onClick.
            val clickableModifier = (fillMaxWidthModifier).clickable(onClick = onClick)


            val rowMeasurePolicy = composehelpers.ComposerCalls.rowMeasurePolicy(p1, horizontalArrangement, verticalAlignment)
            val compositeKey = p1.F()
            val localMap = p1.A()
            val composedModifier = (p1).materialize(clickableModifier)
            val layoutNode = g_2.a_2.b_4
            if (p1.u() !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            p1.r()
            // A new node is created from layoutNode when p1.l() is true; otherwise p1.B() keeps
            // the existing one.
            if (p1.l()) {
                p1.t(layoutNode)
            } else {
                p1.B()
            }

            composehelpers.ComposerCalls.set(p1, rowMeasurePolicy, g_2.a_2.f)
            composehelpers.ComposerCalls.set(p1, localMap, g_2.a_2.e_4)

            val setCompositeKeyHash = g_2.a_2.g
            // The key hash is updated only on a new node or when p1.f() differs from compositeKey.
            if (p1.l() || p1.f() != compositeKey) {
                ComposerOutlines.updateCompositeKeyHash(compositeKey, p1, compositeKey, setCompositeKeyHash)
            }

            composehelpers.ComposerCalls.set(p1, composedModifier, g_2.a_2.d_4)

            // maxTime is read from fragment.viewModel.session() each time this body runs, so the
            // text shows the session value at that composition.
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Text(text = fragment.viewModel.session().maxTime.formatHoursMinutesSeconds(), textDecoration = androidx.compose.ui.text.style.TextDecoration.Underline, style = (p1.y(composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }

            // Filled.Edit icon, built once and cached
            composehelpers.ComposerCalls.run(p1) { androidx.compose.material.Icon(androidx.compose.material.icons.Icons.Filled.Edit, "Edit Time", (fillMaxWidthModifier).size(androidx.compose.ui.unit.Dp(14f))) }

            // Closes the node; the Text and Icon emitted above become its children, in that order.
            p1.J()
        } else {
            p1.w()
        }
        return Unit
    }
}
