/*
 * Composes the quit-test dialog body as a full-width column, padded 16dp and spaced 8dp, that
 * holds a message and then a full-width row of two buttons. Layout nodes nest: the column node
 * opens first and the row node second, and the two trailing endNode calls close them in reverse.
 * The confirm button's click handler is remembered inside a replace group and rebuilt only when
 * dialog changes. The second button uses dialog.onDismiss directly. Both buttons share white
 * content and take their backgrounds from color resources.
 */
package com.tellefen.android.tests.ui.dialogs

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.J_2
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda
import kotlin.jvm.functions.Function2

/**
 * Content of the quit-test dialog: a message followed by a row with two buttons.
 */
class QuitDialogContent(val dialog: QuitTestDialog) : Function2<j_2, Int, Unit> {
    override fun invoke(currentComposer: j_2, changed: Int) {
        val composer = currentComposer
        // When the low two bits of changed equal 2 and the composer allows skipping, the previous
        // output is kept and nothing below runs.
        if ((changed and 0b11) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = androidx.compose.ui.Modifier
            val columnModifier = ((modifier).fillMaxWidth(1.0f)).padding(androidx.compose.ui.unit.Dp(16f))
            val spacing = 8f
            val columnMeasurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Start)
            // The key hash and composition locals are captured before the node starts, so the
            // setters below apply them to either a new node or a reused one.
            val columnKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = (composer).materialize(columnModifier)
            val constructorLambda = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            // While inserting, a new node is built with the constructor. Otherwise the node
            // already at this position is reused.
            if (composer.inserting) {
                composer.createNode(constructorLambda)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
            // The measure policy, locals, key hash and modifier are written in this order on every
            // pass, for new and reused nodes alike.
            composehelpers.ComposerCalls.set(composer, columnMeasurePolicy, setMeasurePolicy)
            val setCompositionLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
            composehelpers.ComposerCalls.set(composer, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only on insertion or when it differs from the stored value.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = composehelpers.ComposerCalls.SetModifier
            composehelpers.ComposerCalls.set(composer, columnMaterialized, setModifier)
            val text = "Do you want to quit test? You can resume any time"
            // The text style comes from body1 of the consumed typography local.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = text, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }

            // Row holding the two buttons
            val rowModifier = (modifier).fillMaxWidth(1.0f)
            // Alignment.End pushes the spaced buttons to the row's right edge, and Alignment.Top
            // aligns them vertically.
            val rowMeasurePolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat()), androidx.compose.ui.Alignment.End), androidx.compose.ui.Alignment.Top)
            val rowKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = (composer).materialize(rowModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructorLambda)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, rowMeasurePolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, rowLocals, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)
            // The replace group keeps the remembered handler's slot position stable across
            // recompositions.
            composer.startReplaceGroup(-5611876)
            val quitTestDialog = dialog
            val changedDialog = composer.changed(quitTestDialog)
            var rememberedValue = composer.rememberedValue()
            // Composer.Empty marks the first composition. A handler is also rebuilt whenever
            // dialog changed, so it never captures a stale dialog.
            if (changedDialog || rememberedValue == androidx.compose.runtime.Composer.Empty) {
                rememberedValue = NavigationDispatchLambda(2, quitTestDialog)
                composer.updateRememberedValue(rememberedValue)
            }
            @Suppress("UNCHECKED_CAST")
            val function0 = rememberedValue as Function0<Unit>
            // Must pair with startReplaceGroup above, or the slot table's group structure breaks.
            composer.endReplaceGroup()
            val confirmBackground = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.colorResource(2131100575) }
            val contentColor = androidx.compose.ui.graphics.Color.White
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = function0, colors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ButtonDefaults.buttonColors(backgroundColor = confirmBackground, contentColor = contentColor) }, content = ButtonLabelSingletons.firstButtonLabelLambda) }
            // onDismiss is passed without remember, so each recomposition reads whatever dialog
            // holds at that time.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Button(onClick = quitTestDialog.onDismiss, colors = composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ButtonDefaults.buttonColors(backgroundColor = composehelpers.ComposerCalls.value(composer) { androidx.compose.ui.res.colorResource(2131100453) }, contentColor = contentColor) }, content = ButtonLabelSingletons.secondButtonLabelLambda) }
            // The first endNode closes the row and the second closes the column. Dropping either
            // one leaves the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        }
    }
}
