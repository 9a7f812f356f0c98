package com.tellefen.app.common.dialogs

import androidx.compose.material.T3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import composehelpers.ButtonColorSets as J_2
import composehelpers.Buttons as L_2
import composehelpers.MaterialColors as a0_2
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.i
import composehelpers.l
import composehelpers.a
import androidx.compose.runtime.j_2
import composehelpers.LocalProviders as y_2
import composehelpers.b
import androidx.compose.ui.graphics.x_2
import composehelpers.LiveDataStates as D_2
import api.ApiClient
import com.tellefen.android.auth.EGAuth
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda
import compose.ComposeOutlines
import graphics.ColorUtils
import resources.ColorResources
import shape.Shapes
import utils.DeviceUtils
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.c
import composehelpers.k
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.w
import composehelpers.y

/**
 * This is the dialog body: a scrolling column whose upper part depends on ApiClient.isLoggedIn(),
 * followed by the button and, for logged-in users only, a note.
 */
internal class LoginRequiredDialogContent(
    val dialog: LoginRequiredDialog
) : (j_2, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override operator fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // This one state object feeds both the click handler and RedeemButtonLabelLambda, so
            // the label and the action always read the same user value.
            val userDataState = D_2.q(EGAuth.getCurrentUserLive(), composer)
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            val scrollModifier = DeviceUtils.withScroll(
                (modifierCompanion).fillMaxWidth(1.0f),
                DeviceUtils.rememberScrollState(composer)
            )
            // One 16f inset is reused for the horizontal padding, the column's bottom padding and
            // the logged-in title's top padding. Changing it here keeps them aligned.
            val padding = 16f
            val columnModifier = (scrollModifier).padding(androidx.compose.ui.unit.Dp((0.0f).toFloat()), androidx.compose.ui.unit.Dp((0.0f).toFloat()), androidx.compose.ui.unit.Dp((0.0f).toFloat()), androidx.compose.ui.unit.Dp((padding).toFloat()))

            // Column node: measure policy, composition locals and modifier
            val measurePolicy = composehelpers.ComposerCalls.columnMeasurePolicy(composer, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((8f).toFloat())), androidx.compose.ui.Alignment.Start)
            val keyHash = composehelpers.ComposerCalls.compoundKeyHash(composer)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = (composer).materialize(columnModifier)
            val nodeConstructor = composehelpers.ComposerCalls.Constructor
            if (composer.applier !is androidx.compose.runtime.Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
            }
            composer.r()
            if (composer.l()) {
                composer.t(nodeConstructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is written only when l() is true or the stored value differs from
            // keyHash. Otherwise the call is left out.
            if (composer.l() || composer.f() != keyHash) {
                ComposeOutlines.updateKeyHash(keyHash, composer, keyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materializedModifier)

            // Login state comes from ApiClient, not from userDataState. It is read again for the
            // note further down.
            if (ApiClient.isLoggedIn()) {
                composer.L(1207886234)
                val title = DeviceUtils.localizedString(2131951869, composer)
                val titleStyle = composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography).f
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, modifier = ((modifierCompanion).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp((0.0f).toFloat()))).padding(androidx.compose.ui.unit.Dp((0.0f).toFloat()), androidx.compose.ui.unit.Dp((padding).toFloat()), androidx.compose.ui.unit.Dp((0.0f).toFloat()), androidx.compose.ui.unit.Dp((0.0f).toFloat())), style = titleStyle) }
                val alphaLocal = androidx.compose.material.LocalContentAlpha
                val contentColor = composehelpers.ComposerCalls.consume(composer,androidx.compose.material.LocalContentColor).a
                // When i() is true, the higher alpha of 0.74 needs luminance above 0.5; otherwise
                // it needs luminance below 0.5. For example, luminance 0.8 gives 0.74 with i()
                // true and 0.6 with it false, and exactly 0.5 always gives 0.6.
                val useHighAlpha = if (composer.y(a0_2.a_5).i())
                    ColorUtils.luminance(contentColor) > 0.5
                else
                    ColorUtils.luminance(contentColor) < 0.5
                y_2.a(
                    alphaLocal.b(if (useHighAlpha) 0.74f else 0.6f),
                    LoginRequiredDialogLambdas.contentLambda,
                    composer,
                    56
                )
                composer.D()
            } else {
                composer.L(1208630482)
                val title = DeviceUtils.localizedString(2131951861, composer)
                val titleStyle = composer.y(T3_2.b).f
                composer.L(38994030)
                // In dark mode the title uses g(), the same color the background band below is
                // built from; otherwise it uses x_2.d.
                val titleColor = if (DeviceUtils.isDarkMode(composer)) composehelpers.ComposerCalls.consume(composer,a0_2.a_5).g() else x_2.White.value.toLong()
                composer.endReplaceGroup()
                val fullWidth = (modifierCompanion).fillMaxWidth(1.0f)
                val themeColor = composehelpers.ComposerCalls.consume(composer,a0_2.a_5).g()
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = title, modifier = (composehelpers.Backgrounds.b( fullWidth, composehelpers.colorWithAlpha(if (DeviceUtils.isDarkMode(composer)) 0.12f else 1.0f, themeColor), androidx.compose.ui.graphics.RectangleShape )).padding(androidx.compose.ui.unit.Dp((padding).toFloat())), color = composehelpers.ComposerCalls.color(titleColor), style = titleStyle) }
                val message = DeviceUtils.localizedString(2131952237, composer)
                val messageModifier = (modifierCompanion).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp((0.0f).toFloat()))
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = message, modifier = messageModifier) }
                composehelpers.ComposerCalls.run(composer) { DialogContent() }
                composer.endReplaceGroup()
            }

            val buttonShape = Shapes.buttonShape
            val buttonModifier = ((modifierCompanion).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp((0.0f).toFloat()))).fillMaxWidth(1.0f)
            val buttonBackground: Long
            // Each branch calls L with its own key, and the single D after the if closes whichever
            // ran. A branch added here must also call L exactly once.
            if (DeviceUtils.isDarkMode(composer)) {
                composer.L(39041650)
                buttonBackground = composer.y(a0_2.a_5).f()
            } else {
                composer.L(39042955)
                buttonBackground = composer.y(a0_2.a_5).e()
            }
            composer.endReplaceGroup()
            val buttonColors = J_2.a(buttonBackground, x_2.White.value.toLong(), composer, 48, 12)

            // Click handler is recreated when the user state or the dialog changes
            composer.L(39016919)
            // `or` is used instead of `||`, so both K and k run on every pass and the call
            // sequence stays the same whatever the first result is.
            val stateChanged = composer.K(userDataState)
            val currentDialog = dialog
            val invalid = stateChanged or composer.k(currentDialog)
            var onClick = composer.f()
            if (invalid || onClick === j_2.a_2.a) {
                // The handler captures both the dialog and userDataState. Rebuilding it when
                // either changes keeps it from acting on an older dialog or state.
                onClick = ComponentActionLambda(currentDialog, 21, userDataState)
                composer.E(onClick)
            }
            composer.D()
            L_2.a(
                onClick as () -> Unit,
                buttonModifier,
                false,
                null,
                null,
                buttonShape,
                null,
                buttonColors,
                null,
                androidx.compose.runtime.internal.b_2.c(-1540613562, RedeemButtonLabelLambda(userDataState), composer),
                composer,
                805306416,
                348
            )

            // L and D wrap the if, so they still run as a pair when the note is not shown.
            composer.L(39053603)
            if (ApiClient.isLoggedIn()) {
                val note = DeviceUtils.localizedString(2131951993, composer)
                val noteModifier = (modifierCompanion).padding(horizontal = androidx.compose.ui.unit.Dp((padding).toFloat()), vertical = androidx.compose.ui.unit.Dp((0.0f).toFloat()))
                val noteColor = ColorResources.colorResource(2131100453, composer)
                val noteStyle = composehelpers.ComposerCalls.consume(composer,composehelpers.ComposerCalls.LocalTypography).l
                composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = note, modifier = noteModifier, color = composehelpers.ComposerCalls.color(noteColor), fontWeight = androidx.compose.ui.text.font.FontWeight.Medium, style = noteStyle) }
            }
            composer.D()
            composer.J()
        }
    }
}
