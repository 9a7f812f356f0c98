package com.tellefen.android.tests.ui.dialogs

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.material.J_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.x_2
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/**
 * Content of the quit-test dialog: a message followed by a row with two buttons.
 */
class QuitDialogContent(val dialog: QuitTestDialog) : Function2<j_2, Int, Unit> {
    /**
     * Lays out a full-width column with 16 padding and an 8 gap, holding the message and then a
     * full-width row of two buttons spaced 8 apart.
     */
    override fun invoke(currentComposer: j_2, changed: Int) {
        val composer = currentComposer
        // The body is bypassed through composer.w() only when the low two bits of changed equal 2
        // and composer.s() is true; otherwise everything below is emitted.
        if ((changed and 0b11) == 2 && composer.s()) {
            composer.w()
        } else {
            val modifier = androidx.compose.ui.h_2.a_2.a
            val columnModifier = p0_2.f(B0_2.d(modifier, 1.0f), 16f)
            val spacing = 8f
            val columnMeasurePolicy = r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                androidx.compose.ui.b_2.a_2.m,
                composer,
                6
            )
            val columnKeyHash = composer.F()
            val columnLocals = composer.A()
            val columnMaterialized = androidx.compose.ui.g_2.c(composer, columnModifier)
            val constructorLambda = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            // The column and row blocks repeat the same order: open the node, create or reuse it,
            // then set measure policy, locals, key hash and modifier. Keep both sequences in step.
            composer.r()
            if (composer.l()) {
                composer.t(constructorLambda)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnMeasurePolicy)
            val setCompositionLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setCompositionLocals, composer, columnLocals)
            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only for a fresh node or when the stored value differs from
            // columnKeyHash.
            if (composer.l() || composer.f() != columnKeyHash) {
                B5.c_2.v(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnMaterialized)
            val text = "Do you want to quit test? You can resume any time"
            R3_2.b(
                text, null, 0L, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).i, composer, 6, 0, 65534
            )

            // Row holding the two buttons
            val rowModifier = B0_2.d(modifier, 1.0f)
            val rowMeasurePolicy = w0_2.b(
                androidx.compose.foundation.layout.e_2.h(spacing, androidx.compose.ui.b_2.a_2.o),
                androidx.compose.ui.b_2.a_2.j,
                composer,
                6
            )
            val rowKeyHash = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructorLambda)
            } else {
                composer.B()
            }
            // Setters obtained for the column are reused here, so both nodes go through the same
            // update functions.
            Z0_2.b(setMeasurePolicy, composer, rowMeasurePolicy)
            Z0_2.b(setCompositionLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowKeyHash) {
                B5.c_2.v(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            Z0_2.b(setModifier, composer, rowMaterialized)
            composer.L(-5611876)
            val quitTestDialog = dialog
            val changedDialog = composer.k(quitTestDialog)
            var rememberedValue = composer.f()
            // The quit callback is rebuilt only when the dialog instance changed or nothing is
            // stored yet. Otherwise the stored instance is reused, so the button gets the same
            // Function0 across recompositions.
            if (changedDialog || rememberedValue == j_2.a_2.a) {
                rememberedValue = NavigationDispatchLambda(2, quitTestDialog)
                composer.E(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val function0 = rememberedValue as Function0<Unit>
            composer.D()
            val defaultPadding = J_2.a
            val confirmBackground = U.b_2.a(2131100575, composer)
            val contentColor = x_2.d
            // The first button runs NavigationDispatchLambda(2, dialog), and the second calls
            // dialog.onDismiss directly. Both share contentColor and differ only in background
            // resource.
            L_2.a(
                function0, null, false, null, null, null, null,
                J_2.a(confirmBackground, contentColor, composer, 48, 12), null,
                ButtonLabelSingletons.firstButtonLabelLambda, composer, 805306368, 382
            )
            L_2.a(
                quitTestDialog.onDismiss, null, false, null, null, null, null,
                J_2.a(U.b_2.a(2131100453, composer), contentColor, composer, 48, 12), null,
                ButtonLabelSingletons.secondButtonLabelLambda, composer, 805306368, 382
            )
            // Two closing calls, one for each layout block opened above (column and row).
            composer.J()
            composer.J()
        }
    }
}
