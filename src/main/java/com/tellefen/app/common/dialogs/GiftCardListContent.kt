package com.tellefen.app.common.dialogs

import J7.q_2
import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.z_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.graphics.x_2
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.design.navigation.NavigationAction
import app.store.GiftCard

/** Lists up to three gift cards with a redeem button each, plus a link when more exist. */
class GiftCardListContent(
    val giftCards: List<GiftCard>,
    val dialog: PassRequiredDialog,
) : q_2<Any?, Any?, Any?, Any?> {

    override fun c(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        scopeArg as u_2
        val composer = composerArg as j_2
        (changedArg as Number).toInt()
        val outerSpacing = androidx.compose.foundation.layout.e_2.g(6f)
        val modifier = androidx.compose.ui.h_2.a_2.a
        val padded = p0_2.h(modifier, 16f, 0.0f, 2)
        val start = androidx.compose.ui.b_2.a_2.m
        val outerPolicy = r_2.a(outerSpacing, start, composer, 6)
        val outerHash = composer.F()
        val outerLocals = composer.A()
        val outerModifier = androidx.compose.ui.g_2.c(composer, padded)
        val createNode = androidx.compose.ui.node.g_2.a_2.b_4
        // Each node is emitted only when composer.u() is a d_2. Otherwise r0_2.q() runs and a
        // NullPointerException ends this call. The same guard repeats before every nested node
        // below.
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.t(createNode)
        } else {
            composer.B()
        }
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        Z0_2.b(setMeasurePolicy, composer, outerPolicy)
        val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
        Z0_2.b(setLocals, composer, outerLocals)
        val setHash = androidx.compose.ui.node.g_2.a_2.g
        // The hash is written only for a fresh node (composer.l()) or when the stored value
        // differs from outerHash. An unchanged node keeps its value.
        if (composer.l() || composer.f() != outerHash) {
            B5.c_2.v(outerHash, composer, outerHash, setHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        Z0_2.b(setModifier, composer, outerModifier)

        // Header column
        val headerPolicy = r_2.a(androidx.compose.foundation.layout.e_2.c, start, composer, 0)
        val headerHash = composer.F()
        val headerLocals = composer.A()
        val headerModifier = androidx.compose.ui.g_2.c(composer, modifier)
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
            throw NullPointerException()
        }
        composer.r()
        if (composer.l()) {
            composer.t(createNode)
        } else {
            composer.B()
        }
        Z0_2.b(setMeasurePolicy, composer, headerPolicy)
        Z0_2.b(setLocals, composer, headerLocals)
        if (composer.l() || composer.f() != headerHash) {
            B5.c_2.v(headerHash, composer, headerHash, setHash)
        }
        Z0_2.b(setModifier, composer, headerModifier)
        R3_2.b(
            "Gift Card", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 6, 0, 131070
        )
        ThemedContainer.wrap(GiftCardDialogLambdas.redeemHintLambda, composer, 6)
        composer.J()

        composer.L(-613319149)
        val cards = giftCards
        val cardsChanged = composer.K(cards)
        var shownCards = composer.f()
        val empty = j_2.a_2.a
        // The capped list is rebuilt only when composer.K reports a changed giftCards or the slot
        // holds `empty`. The end index is o_2.e(cards) + 1 capped at 3, so at most the first three
        // cards get rows.
        if (cardsChanged || shownCards === empty) {
            val size = kotlin.collections.o_2.e(cards) + 1
            // subList is a view backed by giftCards, not a copy.
            shownCards = cards.subList(0, if (3 <= size) 3 else size)
            composer.E(shownCards)
        }
        val visibleCards = shownCards as List<*>
        composer.D()
        composer.L(-613310876)
        for (item in visibleCards) {
            val card = item as GiftCard
            // Each row's group is keyed by card.code.
            composer.p(-1633981229, card.code)
            val cardModifier = s6.b_2.m(B0_2.d(modifier, 1.0f), 1f, x_2.c, w.i.a(2f))
            val smallSpacing = 4f
            val largeSpacing = 8f
            val rowModifier = p0_2.g(cardModifier, largeSpacing, smallSpacing)
            val centerVertically = androidx.compose.ui.b_2.a_2.k
            val rowPolicy = w0_2.b(
                androidx.compose.foundation.layout.e_2.g(largeSpacing), centerVertically, composer, 54
            )
            val rowHash = composer.F()
            val rowLocals = composer.A()
            val rowMaterialized = androidx.compose.ui.g_2.c(composer, rowModifier)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, rowPolicy)
            Z0_2.b(setLocals, composer, rowLocals)
            if (composer.l() || composer.f() != rowHash) {
                B5.c_2.v(rowHash, composer, rowHash, setHash)
            }
            Z0_2.b(setModifier, composer, rowMaterialized)

            // Title and expiry column, taking the remaining width
            val weighted = A0_2.a.a(modifier, 1.0f, true)
            val textPolicy = r_2.a(androidx.compose.foundation.layout.e_2.c, start, composer, 0)
            val textHash = composer.F()
            val textLocals = composer.A()
            val textMaterialized = androidx.compose.ui.g_2.c(composer, weighted)
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
                throw NullPointerException()
            }
            composer.r()
            if (composer.l()) {
                composer.t(createNode)
            } else {
                composer.B()
            }
            Z0_2.b(setMeasurePolicy, composer, textPolicy)
            Z0_2.b(setLocals, composer, textLocals)
            if (composer.l() || composer.f() != textHash) {
                B5.c_2.v(textHash, composer, textHash, setHash)
            }
            Z0_2.b(setModifier, composer, textMaterialized)
            // A card without a product gets an empty title instead of failing.
            val title = card.product?.title ?: ""
            R3_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                (composer.y(T3_2.b) as S3_2).j, composer, 0, 0, 65534
            )
            ThemedContainer.wrap(
                androidx.compose.runtime.internal.b_2.c(-875009036, ExpiryDateText(card), composer),
                composer,
                6
            )
            composer.J()

            composer.L(1582043897)
            // The redeem action captures both dialog and card, so a change in either rebuilds it.
            val redeemChanged = composer.k(dialog) or composer.k(card)
            var onRedeem = composer.f()
            if (redeemChanged || onRedeem === empty) {
                onRedeem = NavigationAction(dialog, 15, card)
                composer.E(onRedeem)
            }
            val redeemAction = onRedeem as J7.a_2
            composer.D()
            L_2.a(
                redeemAction, null, false, null, null, null, null, null,
                s0_2(smallSpacing, smallSpacing, smallSpacing, smallSpacing),
                GiftCardDialogLambdas.redeemButtonLambda, composer, 905969664, 254
            )
            composer.J()
            composer.H()
        }
        composer.D()

        composer.L(-613229681)
        // The count uses the full giftCards list, not the capped one. With 5 cards, three rows
        // show and the link reads "You have 2 more gift cards." With 4 cards it reads "You have 1
        // more gift card." With 3 or fewer there is no link.
        if (cards.size - 3 > 0) {
            val moreText = "You have ${cards.size - 3} more gift card${if (cards.size - 3 > 1) "s" else ""}."
            val underline = androidx.compose.ui.text.style.i.c
            val linkColor = U.b_2.a(2131100575, composer)
            val linkStyle = (composer.y(T3_2.b) as S3_2).l
            composer.L(-613212703)
            val dialogChanged = composer.k(dialog)
            var onMore = composer.f()
            if (dialogChanged || onMore === empty) {
                // The "more" link passes 2 to InfoTypeAccess, while the "have a gift card" button
                // in PassRequiredContent passes 1.
                onMore = InfoTypeAccess(dialog, 2)
                composer.E(onMore)
            }
            val moreAction = onMore as J7.a_2
            composer.D()
            R3_2.b(
                moreText, z_2.b(modifier, false, null, moreAction, 7), linkColor, 0L, null, null, null, 0L,
                underline, null, 0L, 0, false, 0, 0, null, linkStyle, composer, 100663296, 0, 65272
            )
        }
        composer.D()
        composer.J()
        return z7.y_2.a
    }
}
