package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardOptions as T_2
import composehelpers.Buttons as L_2
import composehelpers.TextFieldCalls as M3_2
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.q0_2
import composehelpers.RuntimeCalls as r0_2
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
    val count: MutableLongState,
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
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val baseModifier = androidx.compose.ui.Modifier

            // Apply padding around the column for general spacing
            val rowModifier = baseModifier
                .let { (it).padding(androidx.compose.ui.unit.Dp(16f)) } // 16dp screen padding

            // Spaces out items in the column
            val columnLayout = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)), androidx.compose.ui.Alignment.Start)

            // Required Compose internals for layout and slot table operations
            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            // The hash and the local map are read before the node starts, because the hash is
            // compared again after the node is opened.
            val program = (composer).materialize(rowModifier)

            val lambda = composehelpers.ComposerCalls.Constructor

            // A node can only be emitted through a d_2. Any other type ends in r0_2.q() and a
            // thrown exception.
            if (composer.applier !is d_2) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }

            // composer.l() chooses between creating the node with lambda on first insertion and
            // reusing the existing node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(lambda)
            } else {
                composer.useNode()
            }

            composehelpers.ComposerCalls.set(composer, columnLayout, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)

            val lambda2 = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only on insertion or when the stored value differs from
            // compositeKeyHash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, lambda2)
            }

            composehelpers.ComposerCalls.set(composer, program, composehelpers.ComposerCalls.SetModifier)

            // ---------- BEGIN: UI Components ----------

            /**
             * Text field that shows the current [count].
             *
             * - The value-change callback is remembered and recreated when [count] changes.
             * - Uses keyboard options built from T_2(3, 123).
             * - Labelled with `timeLabelLambda`.
             */
            val text = count.longValue.toString()
            val keyboardOptions = T_2(keyboardType = androidx.compose.ui.text.input.KeyboardType.Number)  // Ensures number-only keyboard
            // The L/D pair brackets the remembered callback in its own group. Its key must differ
            // from the button's group key.
            composer.startReplaceGroup(-176671317)
            val countChanged = composer.changedInstance(count)
            var onValueChange = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            // The callback is rebuilt when count changes or when nothing has been stored yet (the
            // empty sentinel). Otherwise the same instance is reused, so the text field sees a
            // stable lambda.
            if (countChanged || onValueChange === empty) {
                onValueChange = { value: String -> count.longValue = value.filter { it.isDigit() }.toLongOrNull() ?: 0L }
                composer.updateRememberedValue(onValueChange)
            }
            // The cast holds only because this slot only ever receives the value stored just
            // above.
            val onValueChangeCallback = onValueChange as Function1<String, Unit>
            composer.endReplaceGroup()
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
            val shape = shape.Shapes.circle
            val fullWidth = (baseModifier).fillMaxWidth(1.0f)  // Full-width button
            composer.startReplaceGroup(-176631373)
            // Kotlin's Boolean "or" does not short-circuit, so every change check runs on every
            // pass and the slot reads stay in the same order. Swapping in "||" would skip checks.
            val inputsChanged = composer.changed(fragment) or composer.changedInstance(count)
            val anyChanged = inputsChanged or composer.changedInstance(enabled)
            var onClick = composer.rememberedValue()
            if (anyChanged || onClick === empty) {
                // The handler captures enabled, fragment and count. Any change among them rebuilds
                // it, so it never holds an old reference.
                onClick = LoginActionHandler(
                    3,
                    enabled,
                    fragment,
                    count
                )
                composer.updateRememberedValue(onClick)
            }
            val onClickAction = onClick as Function0<Unit>
            composer.endReplaceGroup()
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
            composer.endNode()
        }
    }
}
