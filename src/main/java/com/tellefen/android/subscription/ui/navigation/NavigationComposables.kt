/*
 * Holds prebuilt composable lambdas for a subscription screen: a full-width subscription item,
 * header items, button labels, a FAQ item and long answer texts, each kept as a field of one
 * object. Every lambda checks its change flags first and either renders its content or calls
 * skipToGroupEnd when nothing changed while the composer is skipping. The pass and extras headers
 * build a column node by hand: they open a node, set its measure policy, locals, key hash and
 * modifier, emit a bold title, then show a description lambda under a chosen content alpha, and
 * close the node. The headers reach their descriptions through the passDescription and
 * extrasDescription fields, so those fields and the headers change together.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.z0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import composehelpers.MaterialColors as a0_2
import composehelpers.a
import composehelpers.b
import composehelpers.i
import androidx.compose.runtime.d_2
import androidx.compose.runtime.j_2
import composeutils.NodeUpdates as MultiCallback
import app.keys.NavigationHelper
import com.tellefen.android.subscription.ui.components.SubscriptionScreen
import utils.DeviceUtils

/**
 * As a Kotlin object, each field is created once when the object is first accessed and the same
 * lambda instance is shared by every use.
 */
object NavigationComposables {
    /**
     * Like every lambda here that takes three parameters, the body runs unless (i and 0x11) equals
     * 0x10 while composer.skipping is true. For example, i = 0x10 with skipping set jumps to
     * skipToGroupEnd, while i = 0x11, or any i when the composer is not skipping, renders. The
     * first parameter is ignored.
     */
    @JvmField
    val subscriptionScreenItem = androidx.compose.runtime.internal.composableLambdaInstance(791087763, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // Full width with enabled fixed to false at this call site, so callers of the field
            // cannot change either value.
            composehelpers.ComposerCalls.run(composer) { SubscriptionScreen(
                (androidx.compose.ui.Modifier).fillMaxWidth(1.0f),
                enabled = false,
            ) }
            // Returning here keeps a rendered pass from falling through to skipToGroupEnd, which
            // belongs only to the skipped case.
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val stringResourceButtonLabel = androidx.compose.runtime.internal.composableLambdaInstance(-263330650, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // The label text comes from DeviceUtils.stringResource with a fixed numeric id, looked
            // up during composition through the composer.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131952155, composer)) }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    /**
     * Lambdas that take only the composer and flags test (i and 0x3) against 0x2 instead. With
     * skipping set, i = 0x2 skips and i = 0x3 renders. They use if/else rather than an early
     * return.
     */
    @JvmField
    val passDescription = androidx.compose.runtime.internal.composableLambdaInstance(-1557499432, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.skipping) {
            // The caption style comes from the value read from LocalTypography, cast to S3_2.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "It lets you access our platform (apps, websites, etc...) for a specific period of time based on your plan", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else composer.skipToGroupEnd()
    }

    @JvmField
    val passHeaderItem = androidx.compose.runtime.internal.composableLambdaInstance(752375630, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // Column with the title and its description shown at medium content alpha
            val modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
            // Puts a 4 dp gap between the title and the description and aligns both to the start
            // edge.
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            // The measure policy, key hash, locals and modifier are all gathered before the node
            // opens, because the set calls below write them into the node.
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, verticalArrangement, horizontalAlignment)
            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val composedModifier = (composer).materialize(modifier)
            val constructor = composehelpers.ComposerCalls.Constructor
            // invalidApplier is reached only if the applier is not a d_2, since the node built
            // here is meant for that applier.
            if (!(composer.applier is d_2<*>)) composehelpers.ComposerCalls.invalidApplier()
            // This opens a reusable node that stays open until endNode. createNode runs only while
            // inserting; on recomposition the existing node is reused.
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(constructor)
            else composer.useNode()
            // The measure policy and the current locals are written on every pass, so the node
            // picks up new values when they change.
            composehelpers.ComposerCalls.set(composer, columnPolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key-hash setter runs on first insertion, or when the remembered value differs
            // from the hash just computed. For example, a recomposition whose hash still matches
            // the remembered one skips this call.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            // The modifier made by materialize is set after the hash, once the node's other
            // properties are in place.
            composehelpers.ComposerCalls.set(composer, composedModifier, composehelpers.ComposerCalls.SetModifier)
            // The title uses the body1 style with SemiBold weight and becomes the node's first
            // child.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Acelearn Pass", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
            val contentAlpha = androidx.compose.material.LocalContentAlpha
            val color = (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as androidx.compose.ui.graphics.Color).a
            // Picks 0.74 or 0.6 for contentAlpha.b. When the flag read from a0_2.a_5 is true,
            // luminance above 0.5 gives 0.74: a luminance of 0.8 gives 0.74 and 0.3 gives 0.6.
            // When the flag is false the test flips, so 0.3 gives 0.74. passDescription renders
            // inside this provider.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(contentAlpha.b(if (if ((composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(color) > 0.5f else NavigationHelper.luminance(color) < 0.5f) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(NavigationComposables.passDescription)) }
            // Closes the node opened at startReusableNode. Both texts are emitted between the two
            // calls, so they end up inside this column.
            composer.endNode()
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val extrasDescription = androidx.compose.runtime.internal.composableLambdaInstance(2030758209, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "While Acelearn Pass lets you access our platform, extras increase some limits and also unlock some additional features", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption) }
        } else composer.skipToGroupEnd()
    }

    /**
     * Matches passHeaderItem step for step. Only the title text and the description slot,
     * extrasDescription, differ.
     */
    @JvmField
    val extrasHeaderItem = androidx.compose.runtime.internal.composableLambdaInstance(1322600759, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // Column with the title and its description shown at medium content alpha
            val modifier = (androidx.compose.ui.Modifier).fillMaxWidth(1.0f)
            val verticalArrangement = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(4f))
            val horizontalAlignment = androidx.compose.ui.Alignment.Start
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, verticalArrangement, horizontalAlignment)
            val compositeKeyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val composedModifier = (composer).materialize(modifier)
            val constructor = composehelpers.ComposerCalls.Constructor
            if (!(composer.applier is d_2<*>)) composehelpers.ComposerCalls.invalidApplier()
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(constructor)
            else composer.useNode()
            composehelpers.ComposerCalls.set(composer, columnPolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, localMap, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
            val setCompositeKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // Same rule as in passHeaderItem: the hash setter runs only on insertion or when the
            // remembered hash no longer matches.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
            composehelpers.ComposerCalls.set(composer, composedModifier, composehelpers.ComposerCalls.SetModifier)
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Extras (Optional)", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
            val contentAlpha = androidx.compose.material.LocalContentAlpha
            val color = (composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor) as androidx.compose.ui.graphics.Color).a
            // Uses the same alpha choice as passHeaderItem, here wrapping extrasDescription.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.runtime.CompositionLocalProvider(contentAlpha.b(if (if ((composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as Z_2).i()) NavigationHelper.luminance(color) > 0.5f else NavigationHelper.luminance(color) < 0.5f) 0.74f else 0.6f), content = composehelpers.ComposerCalls.slot(NavigationComposables.extrasDescription)) }
            composer.endNode()
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val othersHeaderItem = androidx.compose.runtime.internal.composableLambdaInstance(-609356522, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // Unlike the other two headers, this one is a single bold Text with no column, no
            // spacing and no description.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Others", fontWeight = androidx.compose.ui.text.font.FontWeight.SemiBold, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body1) }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val giftCardDescription = androidx.compose.runtime.internal.composableLambdaInstance(-1643105749, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.skipping) {
            // Has no style argument, unlike the other descriptions, so it uses whatever text style
            // surrounds it. The three string pieces join into one paragraph.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "You can use a gift card to share Acelearn pass with your friends. " + "If you are a teacher, you can " + "also share it with your students.") }
        } else composer.skipToGroupEnd()
    }

    @JvmField
    val manageGiftCardsButtonLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1911201616, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // A fixed English label, unlike the string-resource labels elsewhere in this object.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Buy or Manage Gift Cards") }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val redeemGiftCardButtonLabel = androidx.compose.runtime.internal.composableLambdaInstance(-1448441447, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // Also a fixed English label, with no style or modifier.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Redeem a Gift Card") }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val purchaseSubscriptionItem = androidx.compose.runtime.internal.composableLambdaInstance(1753653493, false) { _: c_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // The whole item is handed to PurchaseSubscriptionFragment.FAQs, and nothing else is
            // emitted.
            composehelpers.ComposerCalls.run(composer) { PurchaseSubscriptionFragment.FAQs() }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val secondStringResourceButtonLabel = androidx.compose.runtime.internal.composableLambdaInstance(2026920022, false) { _: z0_2, composer: j_2, i: Int ->
        if ((i and 0x11) != 0x10 || !composer.skipping) {
            // Same pattern as stringResourceButtonLabel, with a different fixed resource id.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = DeviceUtils.stringResource(2131951666, composer)) }
            return@composableLambdaInstance
        }
        composer.skipToGroupEnd()
    }

    @JvmField
    val testLimitAnswer = androidx.compose.runtime.internal.composableLambdaInstance(1568776480, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.skipping) {
            // Uses the body2 style. The "\n\n" sequences split the answer into two paragraphs
            // inside one Text.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "There is no limit to the number of times you may take our mock tests. " + "We do not impose any restrictions on the number of times you may attempt them.\n\n" + "Our system has a limit on the number of tests that can be saved in your test history. " + "If you reach this limit, you can make space for new tests by deleting older ones. " + "Alternatively, if you prefer to keep your older test analysis, you may consider upgrading to our extra subscription plans, which offer a higher limit for your test history storage.", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        } else composer.skipToGroupEnd()
    }

    @JvmField
    val deviceLimitAnswer = androidx.compose.runtime.internal.composableLambdaInstance(706116553, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.skipping) {
            // Uses body2 as well. Three "\n\n" breaks split this answer into four paragraphs.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "If you have an Acelearn pass or are currently enjoying a free trial, " + "you can access our services from one device at a time.\n\n" + "If you log in to a new device with the same account, your previous session will be automatically logged out.\n\n" + "If you wish to use our services on multiple devices concurrently, we recommend that you consider upgrading to " + "our extra subscription plans. These plans provide the ability to access our services on multiple devices at the same time.", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        } else composer.skipToGroupEnd()
    }

    @JvmField
    val expiredPlanAnswer = androidx.compose.runtime.internal.composableLambdaInstance(-1878199896, false) { composer: j_2, i: Int ->
        if ((i and 0x3) != 0x2 || !composer.skipping) {
            // The two concatenated sentences are joined with no line break and shown in the body2
            // style.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "You can't create or update any existing data linked to your account until you come under your current plan limit! " + "You can only view your data before 6 months from your subscription expiration after that your data will be deleted to based on free plan limits.", style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
        } else composer.skipToGroupEnd()
    }
}
