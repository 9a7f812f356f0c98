/*
 * Renders the pass-required dialog body as a full-width column. In order it holds a highlighted
 * message, the current-user block, an info text, an optional dismiss link, the filtered gift card
 * section, and two full-width circular buttons. Nothing is emitted while the live current user is
 * null. Gift cards come from the dialog view model's UI state; they are filtered, cached in the
 * composer, and handed to GiftCardListContent. Button actions are remembered per dialog instance,
 * so recomposition reuses them.
 */
package com.tellefen.app.common.dialogs

import kotlin.jvm.functions.Function2 as p_2
import androidx.compose.ui.materialize
import androidx.compose.runtime.collectAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import composehelpers.AnimatedVisibilities as s_2
import composehelpers.ColumnScopes as v_2
import composehelpers.ButtonColorSets as J_2
import composehelpers.Buttons as L_2
import androidx.compose.material.S3_2
import androidx.compose.material.Z_2
import composehelpers.MaterialColors as a0_2
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.i
import androidx.compose.runtime.j_2
import composehelpers.LocalProviders as y_2
import composehelpers.b
import androidx.compose.ui.graphics.x_2
import composehelpers.LiveDataStates as D_2
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tests.ui.dialogs.DialogAction
import api.ApiClient
import app.store.GiftCard

/** Body of the pass-required dialog; shown only while a user is signed in. */
class PassRequiredContent(val dialog: PassRequiredDialog) : p_2<Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as j_2
        // Skips when the low two changed bits equal 2 and the composer is skipping, keeping the
        // previous output.
        if (((changedArg as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // D_2.q gets EGAuth.currentUserLive and the composer. The returned state's value gates
            // the whole body, and the state object itself is passed to CurrentUserContent below.
            val userState = D_2.q(EGAuth.currentUserLive, composer)
            if (userState.value != null) {
                val modifier = androidx.compose.ui.Modifier
                val fullWidth = (modifier).fillMaxWidth(1.0f)
                val spacing = 16f
                // The column gets 16dp bottom padding only, and its children are spaced 8dp apart.
                val columnModifier = (fullWidth).padding(androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp(0.0f), androidx.compose.ui.unit.Dp((spacing).toFloat()))
                val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f)), androidx.compose.ui.Alignment.Start)
                val columnHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = (composer).materialize(columnModifier)
                val createNode = composehelpers.ComposerCalls.Constructor
                // As in the other dialog pieces, a non-Applier applier ends composition with a
                // NullPointerException after invalidApplier.
                if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                    composehelpers.ComposerCalls.invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                // Creates the column node on first composition and reuses it afterwards.
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                composehelpers.ComposerCalls.set(composer, columnPolicy, composehelpers.ComposerCalls.SetMeasurePolicy)
                composehelpers.ComposerCalls.set(composer, columnLocals, composehelpers.ComposerCalls.SetResolvedCompositionLocals)
                val setHash = composehelpers.ComposerCalls.SetCompositeKeyHash
                // The key hash is pushed only on insert or when it differs from the remembered
                // value.
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    composehelpers.ComposerOutlines.updateCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                composehelpers.ComposerCalls.set(composer, columnMaterialized, composehelpers.ComposerCalls.SetModifier)
                val columnScope = v_2.a

                val message = utils.DeviceUtils.localizedString(2131952000, composer)
                val messageStyle = (composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography) as S3_2).h6
                composer.startReplaceGroup(-1746171566)
                // When utils.DeviceUtils.isDarkMode(composer) is true, the text takes the primary color over a primary
                // background at alpha 0.12. Otherwise the text is x_2.d over the primary color at
                // alpha 1.0.
                val messageColor = if (utils.DeviceUtils.isDarkMode(composer)) (composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as Z_2).g() else x_2.White.value.toLong()
                composer.endReplaceGroup()
                val messageWidth = (modifier).fillMaxWidth(1.0f)
                val primaryColor = (composehelpers.ComposerCalls.consume(composer,a0_2.a_5) as Z_2).g()
                // The background is applied before the 16dp padding, so the padding sits inside
                // the colored full-width rectangle.
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = message, modifier = (composehelpers.Backgrounds.b( messageWidth, composehelpers.colorWithAlpha(if (utils.DeviceUtils.isDarkMode(composer)) 0.12f else 1.0f, primaryColor), androidx.compose.ui.graphics.RectangleShape )).padding(androidx.compose.ui.unit.Dp((spacing).toFloat())), color = composehelpers.ComposerCalls.color(messageColor), style = messageStyle) }

                val contentAlpha = androidx.compose.material.LocalContentAlpha
                // CurrentUserContent receives the user state object, not its value, and runs with
                // medium content alpha provided through LocalContentAlpha.
                y_2.a(
                    contentAlpha.provides(composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ContentAlpha.medium }),
                    composehelpers.ComposerCalls.lambda(composer, 1188966239, CurrentUserContent(userState)),
                    composer,
                    56
                )
                y_2.a(
                    contentAlpha.b(composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ContentAlpha.medium }),
                    GiftCardDialogLambdas.infoTextLambda,
                    composer,
                    56
                )
                composer.startReplaceGroup(-1746124832)
                // The dismiss link is emitted only when isGooglePlayStore() returns false. The
                // surrounding replace group keeps the slot layout consistent whether or not the
                // link is present.
                val playStoreBuild = ApiClient.isGooglePlayStore()
                val currentDialog = dialog
                if (!playStoreBuild) {
                    y_2.a(
                        contentAlpha.provides(composehelpers.ComposerCalls.value(composer) { androidx.compose.material.ContentAlpha.medium }),
                        composehelpers.ComposerCalls.lambda(composer, 404175780, DismissButtonContent(currentDialog)),
                        composer,
                        56
                    )
                }
                composer.endReplaceGroup()

                // The view model is taken from the dialog's viewModelProvider, and its giftCards
                // uiState is collected as state. The state's data is then read as a nullable list.
                val listState = composehelpers.ComposerCalls.value(composer) { ((currentDialog.viewModelProvider.value as PassRequiredDialog.ViewModel).giftCards.uiState).collectAsState() }
                val currentList = (listState.value as UiState<*, *>).data as List<*>?
                composer.startReplaceGroup(-1746082284)
                // Filtering reruns only when the data list instance changes; otherwise the
                // filtered list stored in the slot is reused.
                val listChanged = composer.changedInstance(currentList)
                var activeGiftCards = composer.rememberedValue()
                val empty = androidx.compose.runtime.Composer.Empty
                if (listChanged || activeGiftCards === empty) {
                    val cards = (listState.value as UiState<*, *>).data as List<*>?
                    activeGiftCards = if (cards != null) {
                        // Example: three cards with statuses "created", "used" and "created",
                        // where the third has no product, leave only the first card.
                        val filtered = ArrayList<Any?>()
                        for (item in cards) {
                            val card = item as GiftCard
                            val product = card.product
                            // A card is kept only if it has a product, that product
                            // isTelleFenPass, and its status is exactly "created". Any other
                            // status, or a missing product, drops it. Null data yields
                            // emptyList<Any?>() instead.
                            if (product != null && product.isTelleFenPass && card.status == "created") {
                                filtered.add(item)
                            }
                        }
                        filtered
                    } else {
                        emptyList<Any?>()
                    }
                    composer.updateRememberedValue(activeGiftCards)
                }
                val visibleCards = activeGiftCards as List<GiftCard>
                composer.endReplaceGroup()
                // s_2.c gets the column scope and whether visibleCards is non-empty.
                // GiftCardListContent receives only the kept cards, so its three-card limit and
                // its "more" count apply after filtering.
                s_2.c(
                    columnScope, !visibleCards.isEmpty(), null, null, null, null,
                    composehelpers.ComposerCalls.lambda(composer, -1809475513, GiftCardListContent(visibleCards, currentDialog)),
                    composer, 1572870, 30
                )

                val buttonShape = androidx.compose.foundation.shape.CircleShape
                val outlinedModifier = ((modifier).padding(horizontal = androidx.compose.ui.unit.Dp((spacing).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))).fillMaxWidth(1.0f)
                // Both buttons use J_2.c with 0L and a color resource. The two buttons differ only
                // in that resource, their action and their label lambda.
                val outlinedColors = J_2.c(0L, resources.ColorResources.colorResource(2131100454, composer), composer, 5)
                composer.startReplaceGroup(-1745932878)
                val outlinedChanged = composer.changed(currentDialog)
                var onOutlined = composer.rememberedValue()
                if (outlinedChanged || onOutlined === empty) {
                    // DialogAction(12, dialog) is rebuilt only when the dialog changes or the slot
                    // is empty.
                    onOutlined = DialogAction(12, currentDialog)
                    composer.updateRememberedValue(onOutlined)
                }
                val outlinedAction = onOutlined as Function0<*>
                composer.endReplaceGroup()
                L_2.b(
                    outlinedAction, outlinedModifier, false, buttonShape, outlinedColors,
                    GiftCardDialogLambdas.outlinedButtonLambda, composer, 805306416, 348
                )

                val giftCardModifier = ((modifier).padding(horizontal = androidx.compose.ui.unit.Dp((spacing).toFloat()), vertical = androidx.compose.ui.unit.Dp(0.0f))).fillMaxWidth(1.0f)
                val giftCardColors = J_2.c(0L, resources.ColorResources.colorResource(2131100575, composer), composer, 5)
                composer.startReplaceGroup(-1745902781)
                val giftCardChanged = composer.changed(currentDialog)
                var onGiftCard = composer.rememberedValue()
                if (giftCardChanged || onGiftCard === empty) {
                    // InfoTypeAccess is built with 1 here and with 2 for the "more gift cards"
                    // link in GiftCardListContent.
                    onGiftCard = InfoTypeAccess(currentDialog, 1)
                    composer.updateRememberedValue(onGiftCard)
                }
                val giftCardAction = onGiftCard as Function0<*>
                composer.endReplaceGroup()
                L_2.b(
                    giftCardAction, giftCardModifier, false, buttonShape, giftCardColors,
                    GiftCardDialogLambdas.haveGiftCardLambda, composer, 805306416, 348
                )
                // The column is opened and closed only inside the signed-in branch, so a null user
                // leaves no node at all.
                composer.endNode()
            }
        }
        return Unit
    }
}
