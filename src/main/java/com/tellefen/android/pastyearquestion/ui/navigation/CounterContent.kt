package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.e_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.text.T_2
import androidx.compose.material.L_2
import androidx.compose.material.M3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.o0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginActionHandler

/**
 * A column with a numeric text field showing [count] and a full-width button.
 *
 * @param count State holding the current integer value.
 * @param fragment The containing [PrepareTestOrPracticeFragment], passed to the button's click handler.
 * @param enabled Boolean state passed to the button's click handler.
 *
 * UI Layout:
 * - A column with 16dp padding and 8dp spacing between the text field and the button.
 * - The text field displays [count]; edits go to a remembered callback bound to [count].
 * - The button's click is handled by [LoginActionHandler] with [enabled], [fragment] and [count].
 */
class CounterContent(
    val count: o0_2,
    val fragment: PrepareTestOrPracticeFragment,
    val enabled: q0_2<Boolean>
) : Function2<j_2, Int, Unit> {

    /**
     * The remembered values from composer.f() come back untyped and are cast at the callback and
     * click handler below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // Skip when the composer reports that nothing changed
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val baseModifier = androidx.compose.ui.h_2.a_2.a

            // Apply padding around the column for general spacing
            val rowModifier = baseModifier
                .let { p0_2.f(it, 16f) } // 16dp screen padding

            // Spaces out items in the column
            val columnLayout = r_2.a(
                e_2.g(8f),                  // 8dp vertical space between children
                androidx.compose.ui.b_2.a_2.m,
                composer,
                6
            )

            // Required Compose internals for layout and slot table operations
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            // The hash and the local map are read before the node starts, because the hash is
            // compared again after the node is opened.
            val program = androidx.compose.ui.g_2.c(composer, rowModifier)

            val lambda = androidx.compose.ui.node.g_2.a_2.b_4

            // A node can only be emitted through a d_2. Any other type ends in r0_2.q() and a
            // thrown exception.
            if (composer.u() !is d_2) {
                r0_2.q()
                throw NullPointerException()
            }

            // composer.l() chooses between creating the node with lambda on first insertion and
            // reusing the existing node.
            composer.r()
            if (composer.l()) {
                composer.t(lambda)
            } else {
                composer.B()
            }

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, columnLayout)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)

            val lambda2 = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only on insertion or when the stored value differs from
            // compositeKeyHash.
            if (composer.l() || composer.f() != compositeKeyHash) {
                B5.c_2.v(compositeKeyHash, composer, compositeKeyHash, lambda2)
            }

            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, program)

            // ---------- BEGIN: UI Components ----------

            /**
             * Text field that shows the current [count].
             *
             * - The value-change callback is remembered and recreated when [count] changes.
             * - Uses keyboard options built from T_2(3, 123).
             * - Labelled with `timeLabelLambda`.
             */
            val text = count.b().toString()
            val keyboardOptions = T_2(3, 123)  // Ensures number-only keyboard
            // The L/D pair brackets the remembered callback in its own group. Its key must differ
            // from the button's group key.
            composer.L(-176671317)
            val countChanged = composer.K(count)
            var onValueChange = composer.f()
            val empty = androidx.compose.runtime.j_2.a_2.a
            // The callback is rebuilt when count changes or when nothing has been stored yet (the
            // empty sentinel). Otherwise the same instance is reused, so the text field sees a
            // stable lambda.
            if (countChanged || onValueChange === empty) {
                onValueChange = F2.e_2(16, count)
                composer.E(onValueChange)
            }
            // The cast holds only because this slot only ever receives the value stored just
            // above.
            val onValueChangeCallback = onValueChange as Function1<String, Unit>
            composer.D()
            M3_2.a(
                text,
                onValueChangeCallback,
                null,
                false,
                false,
                null,
                PracticeModeComposables.timeLabelLambda,
                null,
                null,
                null,
                false,
                null,
                keyboardOptions,
                null,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                1572864,
                384,
                1044412
            )

            /**
             * Button below the text field.
             *
             * - Fills the full width of its parent.
             * - Uses the `w.i.a` shape.
             * - The click handler is remembered and recreated when [fragment],
             *   [count] or [enabled] changes.
             * - Label is rendered using `updateButtonLambda`.
             */
            val shape = w.i.a
            val fullWidth = B0_2.d(baseModifier, 1.0f)  // Full-width button
            composer.L(-176631373)
            // Kotlin's Boolean "or" does not short-circuit, so every change check runs on every
            // pass and the slot reads stay in the same order. Swapping in "||" would skip checks.
            val inputsChanged = composer.k(fragment) or composer.K(count)
            val anyChanged = inputsChanged or composer.K(enabled)
            var onClick = composer.f()
            if (anyChanged || onClick === empty) {
                // The handler captures enabled, fragment and count. Any change among them rebuilds
                // it, so it never holds an old reference.
                onClick = LoginActionHandler(
                    3,
                    enabled,
                    fragment,
                    count
                )
                composer.E(onClick)
            }
            val onClickAction = onClick as Function0<Unit>
            composer.D()
            L_2.a(
                onClickAction,
                fullWidth,
                false,
                null,
                null,
                shape,
                null,
                null,
                null,
                PracticeModeComposables.updateButtonLambda,
                composer,
                805306416,
                476
            )
            // This must pair with the node opened before the UI components. The text field and
            // button are the column's only children.
            composer.J()
        }
    }
}
