/*
 * Renders one chip per entry in dayValues inside the received row scope, each showing
 * formatDay(day) as its text. For every day it builds a shadowed, colored and clipped modifier
 * chain and attaches a click action stored through the composer. It then emits a layout node, sets
 * its measure policy, local map, key hash and materialized modifier, and draws the text. Chip
 * color comes from reading selectedDays.value on each pass, and the click action is an
 * ItemSelectionAction built from the day and that same selectedDays holder.
 */
package com.tellefen.android.tools.ui.navigation.reminder

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.Z_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.core.extensions.formatDay
import com.tellefen.android.pastyearquestion.ui.navigation.ItemSelectionAction
import keyhash.KeyHashUpdates
import resource.ColorResource
import shape.Shapes
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.H
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.b
import composehelpers.c
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.l
import composehelpers.p
import composehelpers.q
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a_2
import composehelpers.e
import composehelpers.g
import composehelpers.n

/**
 * One clickable chip per day; the chip background depends on whether the day is selected.
 */
class ReminderDayChips2(
    selectedDays: q0_2<List<Int>>,
    dayValues: u1_2<List<Int>>
) : (Z_2, j_2, Int) -> Unit {
    /**
     * Day numbers to render, iterated in list order on each invocation; an empty list emits no
     * chips.
     */
    val dayValues: u1_2<List<Int>> = dayValues
    val selectedDays: q0_2<List<Int>> = selectedDays

    @Suppress("UNCHECKED_CAST")
    override fun invoke(rowScope: Z_2, composer: j_2, changed: Int) {
        // When the masked change flags equal 16 and s() returns true, only w() is called and no
        // chips are emitted; otherwise every chip is built again.
        if ((changed and 0x11) == 16 && composer.s()) {
            composer.w()
        } else {
            for (day in dayValues.value) {
                // p opens a group keyed by the day value, and H() closes it at the end of this
                // iteration, so every call in between belongs to this day's chip.
                composer.p(860810556, day)
                val modifierCompanion = androidx.compose.ui.h_2.a_2.a
                val shape = Shapes.roundedShape
                val shadowed = androidx.compose.ui.draw.k_2.b(modifierCompanion, 2f, shape, true, 24)
                val selectedDays = selectedDays
                // A day found in selectedDays gets color resource 2131100453 and any other day
                // gets 2131100467. For example, with selectedDays [1, 3], the chips for 1 and 3
                // take the first color and the chip for 2 takes the second. The same shape object
                // goes to both the background call and the outer call.
                val clipped = androidx.compose.material.pullrefresh.q_2.k(
                    androidx.compose.foundation.h_2.b(
                        shadowed,
                        ColorResource.color(
                            if (selectedDays.value.contains(day)) 2131100453 else 2131100467, composer
                        ),
                        shape
                    ),
                    shape
                )
                composer.L(860829008)
                // The stored action is rebuilt only when h reports that day changed or the slot
                // still holds the j_2.a_2.a marker; otherwise the earlier ItemSelectionAction is
                // reused.
                val dayChanged = composer.h(day)
                var onClick = composer.f()
                if (dayChanged || onClick === j_2.a_2.a) {
                    onClick = ItemSelectionAction(day, selectedDays, 1)
                    composer.E(onClick)
                }
                val toggle = onClick as () -> Unit
                composer.D()
                // The clickable modifier wraps the clipped chain, and B0_2.l then applies 40f to
                // the result.
                val chipModifier = B0_2.l(
                    androidx.compose.foundation.z_2.b(clipped, false, null, toggle, 7), 40f
                )
                val alignment = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = r_2.a(androidx.compose.foundation.layout.e_2.e, alignment, composer, 54)
                val keyHash = composer.F()
                val localMap = composer.A()
                val materialized = androidx.compose.ui.g_2.c(composer, chipModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
                // If u() is not a d_2, r0_2.q() is called. After r(), the node is created with
                // t(nodeFactory) when l() is true, or B() is called otherwise.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
                val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
                // The key hash is written when the node is new or when the value returned by f()
                // differs from keyHash.
                if (composer.l() || composer.f() != keyHash) {
                    KeyHashUpdates.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                R3_2.b(
                    formatDay(day), null, 0L, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
                )
                // J() ends the node begun by r(), and H() ends the day-keyed group opened by p.
                composer.J()
                composer.H()
            }
        }
    }
}
