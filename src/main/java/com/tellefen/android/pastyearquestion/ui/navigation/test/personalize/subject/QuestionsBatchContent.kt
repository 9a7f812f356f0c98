/*
 * Emits a layout node through calls on p2, then inside it a "Questions Batch" heading via R3_2.b
 * and a list built by androidx.compose.foundation.lazy.b_2.b. The node is set up in this order: a
 * measure policy from r_2.a with e_2.g(16) spacing, the local map, the composite key hash, and a
 * modifier from B0_2.d with 1.0f. The list content is a PhoneVerificationUiBuilder over
 * batchRanges and selectedIndex, cached in p2 between calls.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import J7.l_2
import J7.q_2
import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.t_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.n0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.h_2
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationUiBuilder
import outline.ComposeNodeHelpers
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.i
import composehelpers.l
import composehelpers.r
import composehelpers.t
import composehelpers.u
import composehelpers.a
import composehelpers.m

class QuestionsBatchContent(
    val selectedIndex: n0_2,
    val batchRanges: q0_2<List<Pair<Long, Long>>>
) : q_2<u_2, j_2, Int, Unit> {
    override fun c(p1: u_2, p2: j_2, p3: Int) {
        val modifierCompanion = h_2.a_2.a
        val modifier: h_2 = B0_2.d(modifierCompanion, 1.0f)
        val measurePolicy: t_2 = r_2.a(
            e_2.g(16),
            androidx.compose.ui.b_2.a_2.m,
            p2,
            6
        )
        // These values are read before the node is set up because they are written into it below.
        val compositeKeyHash = p2.F()
        val localMap: D0_2 = p2.A()
        val modifierChain: h_2 = androidx.compose.ui.g_2.c(p2, modifier)
        val constructor = androidx.compose.ui.node.g_2.a_2.b_4
        // Emits the column layout node
        if (p2.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
            throw NullPointerException()
        }
        p2.r()
        if (p2.l()) {
            p2.t(constructor)
        } else {
            p2.B()
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, p2, measurePolicy)
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, p2, localMap)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The hash is written when p2.l() is true or when the stored value p2.f() differs, so an
        // unchanged hash is left as it is.
        if (p2.l() || p2.f() != compositeKeyHash) {
            ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash, p2, compositeKeyHash, setCompositeKeyHash)
        }
        Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, p2, modifierChain)

        R3_2.b(
            "Questions Batch", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L,
            null, null, 0L, 0, false, 0,
            0, null, null, p2, 196614, 0, 131038
        )
        val listModifier: h_2 = B0_2.d(modifierCompanion, 1.0f)
        val spacing = e_2.g(8)
        p2.L(1161201826)
        val index = selectedIndex
        val changed = p2.K(index)
        var content = p2.f()
        // Remembers the list content, recreated when the selected index changes
        if (changed || content === j_2.a_2.a) {
            content = PhoneVerificationUiBuilder(batchRanges, 3, index)
            p2.E(content)
        }
        // The cached value must be an l_2, or this cast throws.
        val itemsContent = content as l_2
        p2.D()
        androidx.compose.foundation.lazy.b_2.b(
            listModifier,
            null,
            null,
            false,
            spacing,
            null,
            null,
            false,
            itemsContent,
            p2,
            24582,
            238
        )
        p2.J()
    }
}
