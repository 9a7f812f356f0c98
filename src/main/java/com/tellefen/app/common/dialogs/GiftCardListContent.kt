/*
 * Builds a padded column with 6dp spacing. It holds a header, one bordered row per gift card for
 * at most the first three cards, and, when there are more than three, a clickable line that counts
 * the rest. Each layout node follows one sequence: compute the measure policy, key hash, locals
 * and materialized modifier; start or reuse the node; set those four; emit children; end the node.
 * The trimmed list and each click action sit in remembered slots, so they are rebuilt only when
 * their inputs change. The changed flags are read but never used to skip.
 */
package com.tellefen.app.common.dialogs

import kotlin.jvm.functions.Function3 as q_2
import androidx.compose.ui.materialize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.animation.u_2
import composehelpers.RowScopes as A0_2
import composehelpers.paddingValues as s0_2
import composehelpers.Clickables as z_2
import composehelpers.Buttons as L_2
import androidx.compose.material.S3_2
import androidx.compose.runtime.j_2
import androidx.compose.ui.graphics.x_2
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.design.navigation.NavigationAction
import app.store.GiftCard

/** Lists up to three gift cards with a redeem button each, plus a link when more exist. */
class GiftCardListContent(
    val giftCards: List<GiftCard>,
    val dialog: PassRequiredDialog,
) : q_2<Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as u_2
        val composer = composerArg as j_2
        (changedArg as Number).toInt()
        val outerSpacing = androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(6f))
        val modifier = androidx.compose.ui.Modifier
        val padded = (modifier).padding(horizontal = androidx.compose.ui.unit.Dp(16f), vertical = androidx.compose.ui.unit.Dp(0.0f))
        val start = androidx.compose.ui.Alignment.Start
        val outerPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, outerSpacing, start)
        val outerHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
        val outerLocals = composer.currentCompositionLocalMap
        val outerModifier = (composer).materialize(padded)
        val createNode = composehelpers.ComposerCalls.Constructor
        // A node can only be built when the composer's applier is an Applier. Otherwise
        // invalidApplier is called and a NullPointerException stops composition here.
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            composehelpers.ComposerCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        // On first composition of this node a new one is created from the Constructor factory. On
        // recomposition the existing node is reused in place.
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
        composehelpers.ComposerCalls.set(composer, outerPolicy, setMeasurePolicy)
        val setLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
        composehelpers.ComposerCalls.set(composer, outerLocals, setLocals)
        val setHash = composehelpers.ComposerCalls.SetCompositeKeyHash
        // The key hash is pushed only on insert or when the remembered value differs from the
        // current hash, so an unchanged node is not updated again.
        if (composer.inserting || composer.rememberedValue() != outerHash) {
            composehelpers.ComposerOutlines.updateCompositeKeyHash(outerHash, composer, outerHash, setHash)
        }
        val setModifier = composehelpers.ComposerCalls.SetModifier
        composehelpers.ComposerCalls.set(composer, outerModifier, setModifier)

        // Header column
        val headerPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, start)
        // The header column has no spacing and only the bare Modifier. It holds the "Gift Card"
        // title and the redeem hint lambda wrapped by ThemedContainer.
        val headerHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
        val headerLocals = composer.currentCompositionLocalMap
        val headerModifier = (composer).materialize(modifier)
        if (composer.applier !is androidx.compose.runtime.Applier<*>) {
            composehelpers.ComposerCalls.invalidApplier()
            throw NullPointerException()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(createNode)
        } else {
            composer.useNode()
        }
        composehelpers.ComposerCalls.set(composer, headerPolicy, setMeasurePolicy)
        composehelpers.ComposerCalls.set(composer, headerLocals, setLocals)
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            composehelpers.ComposerOutlines.updateCompositeKeyHash(headerHash, composer, headerHash, setHash)
        }
        composehelpers.ComposerCalls.set(composer, headerModifier, setModifier)
        composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = "Gift Card") }
        ThemedContainer.wrap(GiftCardDialogLambdas.redeemHintLambda, composer, 6)
        // Closes the header column; the card rows that follow are children of the outer column.
        composer.endNode()

        composer.startReplaceGroup(-613319149)
        val cards = giftCards
        // changedInstance compares the list by identity, so a new list object with equal contents
        // still triggers recomputation.
        val cardsChanged = composer.changedInstance(cards)
        var shownCards = composer.rememberedValue()
        val empty = androidx.compose.runtime.Composer.Empty
        if (cardsChanged || shownCards === empty) {
            // Example: 5 cards give size 5 and subList(0, 3); 2 cards give subList(0, 2); an empty
            // list gives an empty view. subList is a view over the given list.
            val size = (cards).lastIndex + 1
            shownCards = cards.subList(0, if (3 <= size) 3 else size)
            composer.updateRememberedValue(shownCards)
        }
        val visibleCards = shownCards as List<*>
        composer.endReplaceGroup()
        composer.startReplaceGroup(-613310876)
        for (item in visibleCards) {
            val card = item as GiftCard
            // Each row is a movable group keyed by the card code, so when cards move in the list,
            // each row's state moves with its card.
            composer.startMovableGroup(-1633981229, card.code)
            // Full-width card with a 1dp light gray border and 2dp rounded corners. The padding
            // added next is 8dp horizontal and 4dp vertical.
            val cardModifier = (modifier).fillMaxWidth(1.0f).border(androidx.compose.ui.unit.Dp(1f), x_2.LightGray, androidx.compose.foundation.shape.RoundedCornerShape(androidx.compose.ui.unit.Dp(2f)))
            val smallSpacing = 4f
            val largeSpacing = 8f
            val rowModifier = (cardModifier).padding(androidx.compose.ui.unit.Dp((largeSpacing).toFloat()), androidx.compose.ui.unit.Dp((smallSpacing).toFloat()))
            val centerVertically = androidx.compose.ui.Alignment.CenterVertically
            // Row children are spaced 8dp apart and centered vertically.
            val rowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((largeSpacing).toFloat())), centerVertically)
            val rowHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = (composer).materialize(rowModifier)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, rowPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, rowLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            composehelpers.ComposerCalls.set(composer, rowMaterialized, setModifier)

            // Title and expiry column, taking the remaining width
            val weighted = A0_2.a.a(modifier, 1.0f, true)
            val textPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.Top, start)
            val textHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val textLocals = composer.currentCompositionLocalMap
            val textMaterialized = (composer).materialize(weighted)
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(createNode)
            } else {
                composer.useNode()
            }
            composehelpers.ComposerCalls.set(composer, textPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(composer, textLocals, setLocals)
            if (composer.inserting || composer.rememberedValue() != textHash) {
                composehelpers.ComposerOutlines.updateCompositeKeyHash(textHash, composer, textHash, setHash)
            }
            composehelpers.ComposerCalls.set(composer, textMaterialized, setModifier)
            // A card without a product shows an empty title instead of failing.
            val title = card.product?.title ?: ""
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, style = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).body2) }
            // The expiry line is a separate composable lambda keyed in the composer and wrapped by
            // ThemedContainer, in the same way as the header hint.
            ThemedContainer.wrap(
                composehelpers.ComposerCalls.lambda(composer, -875009036, ExpiryDateText(card)),
                composer,
                6
            )
            // Ends the text column, so the button that follows is the row's second child.
            composer.endNode()

            composer.startReplaceGroup(1582043897)
            // or is used rather than ||, so both changed calls always run and consume their slots
            // in the same order. A different card in the same slot gets a fresh action that
            // carries that card.
            val redeemChanged = composer.changed(dialog) or composer.changed(card)
            var onRedeem = composer.rememberedValue()
            if (redeemChanged || onRedeem === empty) {
                onRedeem = NavigationAction(dialog, 15, card)
                composer.updateRememberedValue(onRedeem)
            }
            val redeemAction = onRedeem as Function0<*>
            composer.endReplaceGroup()
            // The button content gets smallSpacing (4) on all four sides through s0_2, and the
            // label comes from redeemButtonLambda.
            L_2.a(
                redeemAction, null, false, null, null, null, null, null,
                s0_2(smallSpacing, smallSpacing, smallSpacing, smallSpacing),
                GiftCardDialogLambdas.redeemButtonLambda, composer, 905969664, 254
            )
            // Ends the card row node and then the movable group, in reverse of the order they were
            // started.
            composer.endNode()
            composer.endMovableGroup()
        }
        composer.endReplaceGroup()

        // The replace group wraps the conditional link, so its slots are added or removed as one
        // unit when the count crosses three.
        composer.startReplaceGroup(-613229681)
        // Counts from the full list, not the trimmed one. 5 cards show "You have 2 more gift
        // cards.", 4 cards show "You have 1 more gift card.", and 3 or fewer show nothing.
        if (cards.size - 3 > 0) {
            val moreText = "You have ${cards.size - 3} more gift card${if (cards.size - 3 > 1) "s" else ""}."
            val underline = androidx.compose.ui.text.style.TextDecoration.Underline
            val linkColor = resources.ColorResources.colorResource(2131100575, composer)
            val linkStyle = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).caption
            composer.startReplaceGroup(-613212703)
            val dialogChanged = composer.changed(dialog)
            var onMore = composer.rememberedValue()
            // The link action is InfoTypeAccess(dialog, 2), remembered per dialog like the other
            // actions.
            if (dialogChanged || onMore === empty) {
                onMore = InfoTypeAccess(dialog, 2)
                composer.updateRememberedValue(onMore)
            }
            val moreAction = onMore as Function0<*>
            composer.endReplaceGroup()
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = moreText, modifier = z_2.b(modifier, false, null, moreAction, 7), color = composehelpers.ComposerCalls.color(linkColor), textDecoration = underline, style = linkStyle) }
        }
        composer.endReplaceGroup()
        // Closes the outer column opened at the start of invoke.
        composer.endNode()
        return Unit
    }
}
