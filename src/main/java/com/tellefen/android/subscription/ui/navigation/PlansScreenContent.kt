/*
 * Builds layout nodes for a gift-card redeem state by driving the composer directly. Each node
 * follows the same order: compute the policy, key hash, local map and modifier; call composer.r();
 * call composer.t(nodeFactory) or composer.B() depending on composer.l(); pass the policy, local
 * map, key hash and modifier to their setters; emit the children; then end with composer.J().
 * Inside the outer node, a nested node holding the product title and a plan label appears only
 * when state.value.data has a product. It is followed by one message whose text and color depend
 * on isSuccess. state.value is read afresh at each use, and each composer.L here is matched by a
 * later composer.D.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.Modifier
import billing.GiftCardRedeemResponse
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import uistate.isSuccess
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.U
import composehelpers.c
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.m

class PlansScreenContent(
    val state: androidx.compose.runtime.State<UiState<GiftCardRedeemResponse?, Throwable>>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // Every modifier chain below starts again from this bare Modifier, so the nested node
            // and the message rows do not inherit columnModifier.
            val modifier = Modifier
            val fillWidthModifier = B0_2.d(modifier, 1.0f)
            val verticalArrangement = androidx.compose.foundation.layout.e_2.c
            val horizontalAlignment = androidx.compose.ui.b_2.a_2.m
            // The same horizontalAlignment is reused by the nested node's policy, paired there
            // with a spaced arrangement.
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(verticalArrangement, horizontalAlignment, composer, 0)
            // These values are computed before composer.r(), and keyHash is compared again once
            // the node step has run.
            val keyHash = composer.F()
            val localMap = composer.A()
            val columnModifier = androidx.compose.ui.g_2.c(composer, fillWidthModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                r0_2.q()
            }
            composer.r()
            // The same composer.l() test also gates the key-hash update below; when it is false,
            // composer.B() runs instead of t(nodeFactory).
            if (composer.l()) {
                composer.t(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
            val setLocalMap = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setLocalMap, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key-hash step runs when l() is true or when composer.f() differs from keyHash.
            // For example, f() = 5 against keyHash = 7 calls B5.c_2.v, while 7 against 7 with l()
            // false skips it.
            if (composer.l() || composer.f() != keyHash) {
                B5.c_2.v(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, composer, columnModifier)
            // This L is closed by the D after the product block, whether or not that block runs.
            composer.L(-1273624626)
            // Product header: title and plan label, shown only when the redeemed card carries a product
            if (state.value.data?.product != null) {
                // The nested node builds its own chain from the bare Modifier rather than from
                // fillWidthModifier.
                val innerModifier = p0_2.f(B0_2.d(modifier, 1.0f), 16.0f)
                val innerPolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.g(8.0f),
                    horizontalAlignment, composer, 6
                )
                val innerKeyHash = composer.F()
                val innerLocalMap = composer.A()
                val innerColumnModifier = androidx.compose.ui.g_2.c(composer, innerModifier)
                if (composer.u() !is androidx.compose.runtime.d_2<*>) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(nodeFactory)
                } else {
                    composer.B()
                }
                Z0_2.b(setMeasurePolicy, composer, innerPolicy)
                Z0_2.b(setLocalMap, composer, innerLocalMap)
                if (composer.l() || composer.f() != innerKeyHash) {
                    B5.c_2.v(innerKeyHash, composer, innerKeyHash, setKeyHash)
                }
                Z0_2.b(setModifier, composer, innerColumnModifier)
                // The outer check already ensured a product at that read, so the empty-string
                // fallback only covers a null title.
                val title = state.value.data?.product?.title ?: ""
                R3_2.b(title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070)
                // Only an explicit true picks the pass label, and false and null both give "Extra
                // Plan". "TelleFen Pass" is the same wording as the passHeader section title.
                val planLabel = if (state.value.data?.product?.isBestValue == true) {
                    "TelleFen Pass"
                } else {
                    "Extra Plan"
                }
                // The label uses field l of the cast style. The color from U.b_2.a(2131100377)
                // feeds both the x_2.c tint at 0.12f and the text color argument.
                val labelStyle = (composer.y(T3_2.b) as S3_2).l
                R3_2.b(planLabel,
                    p0_2.g(androidx.compose.foundation.h_2.b(modifier,
                        androidx.compose.ui.graphics.x_2.c(0.12f, U.b_2.a(2131100377, composer)), w.i.a(2.0f)), 4.0f, 0.5f),
                    U.b_2.a(2131100377, composer), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer,
                    0, 0, 65528)
                // Matches the composer.r() inside the product block, so it must stay inside the
                // if.
                composer.J()
            }
            composer.D()
            // Every state for which isSuccess returns false, not only error states, takes the else
            // branch and gets the error color and text.
            val succeeded = isSuccess(state.value)
            // One U_2.a shape is shared by both message rows.
            val rectangleShape = androidx.compose.ui.graphics.U_2.a
            if (succeeded) {
                composer.L(-825854563)
                val successColor = U.b_2.a(2131100453, composer)
                // A null message on success becomes an empty string, and R3_2.b is still called
                // with it.
                val message = state.value.data?.message ?: ""
                R3_2.b(message,
                    p0_2.f(androidx.compose.foundation.h_2.b(B0_2.d(modifier, 1.0f),
                        androidx.compose.ui.graphics.x_2.c(0.12f, successColor), rectangleShape), 8.0f), successColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65528)
                composer.D()
            } else {
                composer.L(-825099124)
                val errorColor = U.b_2.a(2131100575, composer)
                // The cast accepts null, so a state with no error gives a null message and the
                // fallback text. A non-null error that is not a ServiceException throws
                // ClassCastException here.
                val error = state.value.error as ServiceException?
                val errorMessage = error?.message
                composer.L(-1273535828)
                // Falls back to a generic error text when the exception has no message
                val message = errorMessage ?: s6.b_2.U(2131951853, composer)
                composer.D()
                // This uses the same modifier chain and style field as the success row; only the
                // color from 2131100575 and the text differ.
                R3_2.b(message,
                    p0_2.f(androidx.compose.foundation.h_2.b(B0_2.d(modifier, 1.0f),
                        androidx.compose.ui.graphics.x_2.c(0.12f, errorColor), rectangleShape), 8.0f), errorColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, (composer.y(T3_2.b) as S3_2).l, composer, 0, 0, 65528)
                composer.D()
            }
            // Matches the first composer.r(), closing the outer node after either branch.
            composer.J()
        }
    }
}
