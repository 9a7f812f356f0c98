/*
 * Draws a padded column, centered on both axes, that tells the user an update is required or
 * available. It shows an image, a title, the current version read from ApiClient.versionName, and
 * one or two click targets. The class itself is the composable body: invoke receives the composer
 * and its change bits, opens one layout node, emits the children in order, and closes the node.
 * Both click lambdas are cached in the composer's remembered slots and rebuilt only when the
 * activity instance changes. When updateRequired is false, a second target whose handler finishes
 * the activity is added inside its own replace group.
 */
package com.tellefen.android.design.navigation

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import composehelpers.Buttons as L_2
import composehelpers.b
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import composehelpers.Images as E_2
import api.ApiClient
import app.images.FlyKt
import nodes.CompositeKeyHandler
import strings.Strings

/**
 * Both inputs are fixed when the instance is built, so showing the other variant needs a new
 * instance.
 */
class UpdateStatusScreen(
    @JvmField val updateRequired: Boolean,
    @JvmField val activity: UpdateStatusActivity,
) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) != 2 || !composer.skipping) {
            val modifier = androidx.compose.ui.Modifier
            val padded = (modifier).padding(androidx.compose.ui.unit.Dp(16f))
            // Despite the variable name, this fills both width and height.
            val fillWidth = androidx.compose.ui.Modifier.fillMaxSize()
            val columnModifier = padded.b(fillWidth)
            // Children sit 8 dp apart, and the whole group is centered vertically within the
            // column's height.
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f), androidx.compose.ui.Alignment.CenterVertically)
            val horizontalAlignment = androidx.compose.ui.Alignment.CenterHorizontally
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, verticalArrangement, horizontalAlignment)
            val keyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materialized = (composer).materialize(columnModifier)
            val nodeFactory = composehelpers.ComposerCalls.Constructor
            // The node steps below need an Applier; any other applier goes to invalidApplier
            // before the node is started.
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused, so the setters that follow must run in both cases.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, measurePolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only on insert or when it differs from the remembered value,
            // so an unchanged node is not written again.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                CompositeKeyHandler.update(keyHash, composer, keyHash, setKeyHash)
            }
            composehelpers.ComposerCalls.set(composer, materialized, composehelpers.ComposerCalls.SetModifier)
            // The image is requested at 90, which matches the 90 dp square it is given below.
            val painter = FlyKt.rememberFlyImage("https://app-assets.cdn.example/fly/@width/image/system-update.png", 90f, composer)
            val sizedModifier = (modifier).width(androidx.compose.ui.unit.Dp(90f))
            E_2.h(
                painter,
                (sizedModifier).height(androidx.compose.ui.unit.Dp(90f)),
                null,
                null,
                null,
                null,
                null,
                0f,
                null,
                null,
                null,
                null,
                0,
                composer,
                48,
                0,
                16380
            )
            val title = if (updateRequired) "Update Required" else "Update Available"
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6) }

            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = Strings.concat("Current version: ", ApiClient.versionName.value as String?), style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
            // The fixed group key keeps this lambda's remembered slot apart from the slots used by
            // the later option.
            composer.startReplaceGroup(1473953460)
            val activityChanged = composer.changedInstance(activity)
            var onUpdate = composer.rememberedValue()
            // On the first pass the slot still holds Composer.Empty, so the lambda is built; after
            // that it is rebuilt only when changedInstance reports a different activity, and
            // otherwise the stored value is reused.
            if (activityChanged || onUpdate === androidx.compose.runtime.Composer.Empty) {
                onUpdate = androidx.work.impl.s_2(4, activity)
                composer.updateRememberedValue(onUpdate)
            }
            val onUpdateClick = onUpdate as () -> Unit
            composer.endReplaceGroup()

            L_2.a(onUpdateClick, null, false, null, null, null, null, null, null, ComposableSingletons.updateNowButton, composer, 805306368, 510)
            // This outer group wraps the conditional, so toggling updateRequired inserts or
            // removes the later option without shifting the slots of what follows.
            composer.startReplaceGroup(1473971982)
            // The "later" option is only offered when the update is optional
            if (!updateRequired) {
                composer.startReplaceGroup(1473974102)
                val laterChanged = composer.changedInstance(activity)
                var onLater = composer.rememberedValue()
                if (laterChanged || onLater === androidx.compose.runtime.Composer.Empty) {
                    // Choosing later does nothing except finish the activity.
                    onLater = {
                        activity.finish()
                    }
                    composer.updateRememberedValue(onLater)
                }
                val onLaterClick = onLater as () -> Unit
                composer.endReplaceGroup()
                L_2.b(
                    onLaterClick,
                    null,
                    false,
                    null,
                    null,
                    ComposableSingletons.laterButton,
                    composer,
                    805306368,
                    510
                )
            }
            composer.endReplaceGroup()
            // Closes the node opened by startReusableNode; every child emitted above belongs to
            // this column.
            composer.endNode()
        } else {
            // Reached only when the change bits equal 2 and the composer can skip, so the earlier
            // output is kept unchanged.
            composer.skipToGroupEnd()
        }
    }
}
