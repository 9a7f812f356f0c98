package com.tellefen.app.common.dialogs

import J7.p_2
import androidx.compose.animation.s_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.foundation.layout.v_2
import androidx.compose.material.J_2
import androidx.compose.material.L_2
import androidx.compose.material.R3_2
import androidx.compose.material.S3_2
import androidx.compose.material.T3_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.U_2
import androidx.compose.ui.graphics.x_2
import androidx.work.impl.D_2
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.pastyearquestion.ui.navigation.bookmark.AppCallbackHelper
import com.tellefen.android.tests.ui.dialogs.DialogAction
import api.ApiClient
import app.store.GiftCard

/** Body of the pass-required dialog; shown only while a user is signed in. */
class PassRequiredContent(val dialog: PassRequiredDialog) : p_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j_2
        if (((changedArg as Number).toInt() and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            val userState = D_2.q(EGAuth.currentUserLive, composer)
            // With no current user, nothing below is emitted and the dialog body stays empty.
            if (userState.value != null) {
                val modifier = androidx.compose.ui.h_2.a_2.a
                val fullWidth = B0_2.d(modifier, 1.0f)
                val spacing = 16f
                val columnModifier = p0_2.j(fullWidth, 0.0f, 0.0f, 0.0f, spacing, 7)
                val columnPolicy = r_2.a(
                    androidx.compose.foundation.layout.e_2.g(8f), androidx.compose.ui.b_2.a_2.m, composer, 6
                )
                val columnHash = composer.F()
                val columnLocals = composer.A()
                val columnMaterialized = androidx.compose.ui.g_2.c(composer, columnModifier)
                val createNode = androidx.compose.ui.node.g_2.a_2.b_4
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
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, columnLocals)
                val setHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != columnHash) {
                    B5.c_2.v(columnHash, composer, columnHash, setHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, columnMaterialized)
                val columnScope = v_2.a

                val message = s6.b_2.U(2131952000, composer)
                val messageStyle = (composer.y(T3_2.b) as S3_2).f
                composer.L(-1746171566)
                // When s6.b_2.I(composer) is true, the text takes the primary color over a primary
                // background at alpha 0.12. Otherwise the text is x_2.d over the primary color at
                // alpha 1.0.
                val messageColor = if (s6.b_2.I(composer)) (composer.y(a0_2.a_5) as Z_2).g() else x_2.d
                composer.D()
                val messageWidth = B0_2.d(modifier, 1.0f)
                val primaryColor = (composer.y(a0_2.a_5) as Z_2).g()
                R3_2.b(
                    message,
                    p0_2.f(
                        androidx.compose.foundation.h_2.b(
                            messageWidth,
                            x_2.c(if (s6.b_2.I(composer)) 0.12f else 1.0f, primaryColor),
                            U_2.a
                        ),
                        spacing
                    ),
                    messageColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    messageStyle, composer, 0, 0, 65528
                )

                val contentAlpha = g0_2.a_5
                y_2.a(
                    AppCallbackHelper.provideAlpha(composer, contentAlpha),
                    androidx.compose.runtime.internal.b_2.c(1188966239, CurrentUserContent(userState), composer),
                    composer,
                    56
                )
                y_2.a(
                    contentAlpha.b(com.google.android.gms.internal.measurement.Z_2.m(composer)),
                    GiftCardDialogLambdas.mediumEmphasisLambda,
                    composer,
                    56
                )
                composer.L(-1746124832)
                // The dismiss text is added only when ApiClient.isGooglePlayStore() is false. Play
                // Store builds get no dismiss option in this body.
                val playStoreBuild = ApiClient.isGooglePlayStore()
                val currentDialog = dialog
                if (!playStoreBuild) {
                    y_2.a(
                        AppCallbackHelper.provideAlpha(composer, contentAlpha),
                        androidx.compose.runtime.internal.b_2.c(404175780, DismissButtonContent(currentDialog), composer),
                        composer,
                        56
                    )
                }
                composer.D()

                // The cast requires viewModelProvider.value to be a PassRequiredDialog.ViewModel,
                // or it throws.
                val listState = androidx.compose.runtime.v_2.b(
                    (currentDialog.viewModelProvider.value as PassRequiredDialog.ViewModel).giftCards.uiState,
                    composer
                )
                // currentList serves only as the cache key. The filter below reads listState.value
                // again.
                val currentList = (listState.value as UiState<*>).data as List<*>?
                composer.L(-1746082284)
                val listChanged = composer.K(currentList)
                var activeGiftCards = composer.f()
                val empty = j_2.a_2.a
                // Filtering reruns only when composer.K reports a changed list or the slot holds
                // `empty`.
                if (listChanged || activeGiftCards === empty) {
                    val cards = (listState.value as UiState<*>).data as List<*>?
                    activeGiftCards = if (cards != null) {
                        val filtered = ArrayList<Any?>()
                        for (item in cards) {
                            val card = item as GiftCard
                            val product = card.product
                            // A card is kept only if it has a product, that product
                            // isTelleFenPass, and its status is exactly "created". Any other
                            // status, or a missing product, drops it. Null data yields
                            // kotlin.collections.w_2.a instead.
                            if (product != null && product.isTelleFenPass && card.status == "created") {
                                filtered.add(item)
                            }
                        }
                        filtered
                    } else {
                        kotlin.collections.w_2.a
                    }
                    composer.E(activeGiftCards)
                }
                val visibleCards = activeGiftCards as List<GiftCard>
                composer.D()
                // GiftCardListContent receives only the filtered cards. The flag passed with it is
                // false when the filter left none.
                s_2.c(
                    columnScope, !visibleCards.isEmpty(), null, null, null, null,
                    androidx.compose.runtime.internal.b_2.c(
                        -1809475513, GiftCardListContent(visibleCards, currentDialog), composer
                    ),
                    composer, 1572870, 30
                )

                val buttonShape = w.i.a
                val outlinedModifier = B0_2.d(p0_2.h(modifier, spacing, 0.0f, 2), 1.0f)
                val outlinedColors = J_2.c(0L, U.b_2.a(2131100454, composer), composer, 5)
                composer.L(-1745932878)
                val outlinedChanged = composer.k(currentDialog)
                var onOutlined = composer.f()
                // Each button action is built per dialog and reused until composer.k reports a
                // changed dialog.
                if (outlinedChanged || onOutlined === empty) {
                    onOutlined = DialogAction(12, currentDialog)
                    composer.E(onOutlined)
                }
                val outlinedAction = onOutlined as J7.a_2
                composer.D()
                L_2.b(
                    outlinedAction, outlinedModifier, false, buttonShape, outlinedColors,
                    GiftCardDialogLambdas.outlinedButtonLambda, composer, 805306416, 348
                )

                val giftCardModifier = B0_2.d(p0_2.h(modifier, spacing, 0.0f, 2), 1.0f)
                val giftCardColors = J_2.c(0L, U.b_2.a(2131100575, composer), composer, 5)
                composer.L(-1745902781)
                val giftCardChanged = composer.k(currentDialog)
                var onGiftCard = composer.f()
                if (giftCardChanged || onGiftCard === empty) {
                    // This button passes 1 to InfoTypeAccess, while the list's "more" link passes
                    // 2.
                    onGiftCard = InfoTypeAccess(currentDialog, 1)
                    composer.E(onGiftCard)
                }
                val giftCardAction = onGiftCard as J7.a_2
                composer.D()
                L_2.b(
                    giftCardAction, giftCardModifier, false, buttonShape, giftCardColors,
                    GiftCardDialogLambdas.haveGiftCardLambda, composer, 805306416, 348
                )
                composer.J()
            }
        }
        return z7.y_2.a
    }
}
