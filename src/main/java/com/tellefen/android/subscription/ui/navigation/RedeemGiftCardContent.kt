/*
 * Builds the gift card redemption screen: code and pin text fields, a rules note, an area driven
 * by the lookup result, and a redeem button. Code and pin live in state holders created from
 * remembered init objects. Their current values feed the field text, the button's enabled flag and
 * a suspend block. That block asks giftCardHandler to look the card up once the pin has at least 6
 * characters and the code at least 16, and otherwise resets it. Layout nodes are emitted by hand
 * as three columns: an outer one, a scrolling form, and a button area.
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.M3_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import bundles.BundleUtils
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.compose.DesignComponents
import com.tellefen.android.pastyearquestion.ui.dialogs.NoteTextLimitFilter
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.StateUpdateHandler
import compose.LayoutHelpers
import res.ResourceColors
import scroll.ScrollHelpers
import shape.Shapes
import uistate.UiStates
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.d
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a_2
import composehelpers.c
import composehelpers.m

/**
 * Reads fragment.viewModel with its giftCardHandler and redeemHandler, plus
 * fragment.codeVisualTransformation, every time it runs.
 */
class RedeemGiftCardContent constructor(
    private val fragment: RedeemGiftCardFragment
) : Function2<j_2, Int, Unit> {

    override fun invoke(composer: j_2, changed: Int) {
        // When the low two bits of changed equal 2 and composer.s() is true, only composer.w()
        // runs and nothing below is emitted.
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
            return
        }

        // Each remembered value below is compared by identity with this sentinel; a match sends
        // that block down its create-and-store path.
        val empty = j_2.a_2.a

        // Gift card code, kept across configuration changes
        composer.L(621450130)
        val codeInitChanged = composer.k(fragment)
        var codeInit = composer.f()
        // The initializer is rebuilt when composer.k(fragment) is true as well as when the slot
        // holds the sentinel, so it stays bound to the current fragment.
        if (codeInitChanged || codeInit === empty) {
            codeInit = DispatchingAction(7, fragment)
            composer.E(codeInit)
        }
        composer.D()
        // An empty inputs array and the init lambda go to q_2.J. The result is cast to q0_2 and
        // read through value as the code text.
        val code = androidx.compose.material.pullrefresh.q_2.J(
            arrayOf<Any>(), null, codeInit as () -> Any?, composer, 0, 6
        ) as q0_2<*>

        // Gift card pin, kept across configuration changes
        composer.L(621453265)
        val pinInitChanged = composer.k(fragment)
        var pinInit = composer.f()
        if (pinInitChanged || pinInit === empty) {
            pinInit = NavigationDispatchLambda(1, fragment)
            composer.E(pinInit)
        }
        composer.D()
        val pin = androidx.compose.material.pullrefresh.q_2.J(
            arrayOf<Any>(), null, pinInit as () -> Any?, composer, 0, 6
        ) as q0_2<*>

        // redeemState follows giftCardHandler, which the lookup block at the end drives.
        // balanceState follows redeemHandler. Both values are later cast to UiState.
        val redeemState = androidx.compose.runtime.v_2.b(fragment.viewModel.giftCardHandler.state, composer)
        val balanceState = androidx.compose.runtime.v_2.b(fragment.viewModel.redeemHandler.state, composer)

        val companion = androidx.compose.ui.h_2.a_2.a
        // The same B0_2.d(companion, 1.0f) call is repeated for the scroll area, the code field,
        // the pin field, the button area and the button.
        val fullWidth = B0_2.d(companion, 1.0f)
        val smallSpacing = 8f
        val startAlignment = androidx.compose.ui.b_2.a_2.m

        // Outer column
        val columnPolicy = androidx.compose.foundation.layout.r_2.a(
            androidx.compose.foundation.layout.e_2.g(smallSpacing), startAlignment, composer, 6
        )
        // The hash and locals are read before the node is started and written into it below. The
        // form and button-area nodes repeat this exact sequence.
        val columnHash = composer.F()
        val columnLocals = composer.A()
        val columnModifier = androidx.compose.ui.g_2.c(composer, fullWidth)
        val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
        // If composer.u() is not a d_2, r0_2.q() is called before any node work.
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        composer.r()
        // composer.l() selects between composer.t(nodeFactory) and composer.B(). The same flag is
        // checked again when deciding whether to write the hash.
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.B()
        }
        // These setter objects and nodeFactory are read once here and reused by the form and
        // button-area nodes.
        val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
        Z0_2.b(setMeasurePolicy, composer, columnPolicy)
        val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
        Z0_2.b(setLocals, composer, columnLocals)
        val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
        // The hash is written when composer.l() is true or the slot value differs from columnHash,
        // so an equal hash on the else path is not rewritten.
        if (composer.l() || composer.f() != columnHash) {
            LayoutHelpers.updateCompositeKeyHash(columnHash, composer, columnHash, setCompositeKeyHash)
        }
        val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
        Z0_2.b(setModifier, composer, columnModifier)
        // columnScope is later the first argument to s_2.c for the lookup result area.
        val columnScope = androidx.compose.foundation.layout.v_2.a

        // Scrollable form column
        val scrollModifier = ScrollHelpers.verticalScroll(
            LayoutHelpers.decorateModifier(B0_2.d(companion, 1.0f)),
            ScrollHelpers.rememberScrollState(composer)
        )
        // 16f is reused as the p0_2.f argument for both the form and the button area.
        val largeSpacing = 16f
        val formModifier = p0_2.f(scrollModifier, largeSpacing)
        // The form's policy gets e_2.g(12f), while the outer column and the button area get
        // e_2.g(8f).
        val formPolicy = androidx.compose.foundation.layout.r_2.a(
            androidx.compose.foundation.layout.e_2.g(12f), startAlignment, composer, 6
        )
        val formHash = composer.F()
        val formLocals = composer.A()
        val formMaterialized = androidx.compose.ui.g_2.c(composer, formModifier)
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        composer.r()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.B()
        }
        Z0_2.b(setMeasurePolicy, composer, formPolicy)
        Z0_2.b(setLocals, composer, formLocals)
        if (composer.l() || composer.f() != formHash) {
            LayoutHelpers.updateCompositeKeyHash(formHash, composer, formHash, setCompositeKeyHash)
        }
        Z0_2.b(setModifier, composer, formMaterialized)

        val codeValue = code.value as String
        val codeModifier = B0_2.d(companion, 1.0f)
        composer.L(-1083574064)
        // The change handler is rebuilt when composer.K(code) is true or the slot holds the
        // sentinel. It wraps the same code holder whose value fills this field.
        val codeChanged = composer.K(code)
        var onCodeChange = composer.f()
        if (codeChanged || onCodeChange === empty) {
            onCodeChange = NoteTextLimitFilter(code as q0_2<String>, 3)
            composer.E(onCodeChange)
        }
        composer.D()
        // codeLabel supplies the label and fragment.codeVisualTransformation goes in the position
        // where the pin field passes null.
        M3_2.a(
            codeValue, onCodeChange as (String) -> Unit, codeModifier, false, false, null,
            NavigationComposables2.codeLabel, null, null, null, false, fragment.codeVisualTransformation, null, null,
            false, 0, 0, null, null, null, composer, 1573248, 0, 1046456
        )

        val pinValue = pin.value as String
        composer.L(-1083557184)
        val pinChanged = composer.K(pin)
        var onPinChange = composer.f()
        if (pinChanged || onPinChange === empty) {
            onPinChange = StateUpdateHandler(pin as q0_2<Any?>, 1)
            composer.E(onPinChange)
        }
        composer.D()
        // The pin field mirrors the code field, but its changes go through StateUpdateHandler, it
        // has no visual transformation, and it passes T_2(3, 123) in the next position.
        M3_2.a(
            pinValue, onPinChange as (String) -> Unit, B0_2.d(companion, 1.0f), false, false, null,
            NavigationComposables2.pinLabel, null, null, null, false, null,
            androidx.compose.foundation.text.T_2(3, 123), null, false, 0, 0, null, null, null, composer, 1573248,
            384, 1044408
        )

        // The "NOTE" heading passes C_2.I as a font argument, and the rules then go through
        // noteCard.
        R3_2.b(
            "NOTE", null, 0L, 0L, null, androidx.compose.ui.text.font.C_2.I, null, 0L, null, null, 0L, 0, false,
            0, 0, null, null, composer, 196614, 0, 131038
        )
        DesignComponents.noteCard(NavigationComposables2.rulesNote, composer, 6)
        // Matches the form node. The two composer.J calls after the button match the button area
        // and then the outer column, in that order.
        composer.J()

        // redeem button
        val buttonAreaModifier = p0_2.f(B0_2.d(companion, 1.0f), largeSpacing)
        val buttonAreaPolicy = androidx.compose.foundation.layout.r_2.a(
            androidx.compose.foundation.layout.e_2.g(smallSpacing), startAlignment, composer, 6
        )
        val buttonAreaHash = composer.F()
        val buttonAreaLocals = composer.A()
        val buttonAreaMaterialized = androidx.compose.ui.g_2.c(composer, buttonAreaModifier)
        if (composer.u() !is androidx.compose.runtime.d_2) {
            r0_2.q()
        }
        composer.r()
        if (composer.l()) {
            composer.t(nodeFactory)
        } else {
            composer.B()
        }
        Z0_2.b(setMeasurePolicy, composer, buttonAreaPolicy)
        Z0_2.b(setLocals, composer, buttonAreaLocals)
        if (composer.l() || composer.f() != buttonAreaHash) {
            LayoutHelpers.updateCompositeKeyHash(buttonAreaHash, composer, buttonAreaHash, setCompositeKeyHash)
        }
        Z0_2.b(setModifier, composer, buttonAreaMaterialized)

        // The boolean for s_2.c is true only when the lookup state is a success or an error, so an
        // initial or loading lookup gives false. AnimatedPlansContent reads the same redeemState.
        androidx.compose.animation.s_2.c(
            columnScope,
            UiStates.isSuccess(redeemState.value as UiState<*, *>) || UiStates.isError(redeemState.value as UiState<*, *>),
            null, null, null, null,
            androidx.compose.runtime.internal.b_2.c(467438662, AnimatedPlansContent(redeemState), composer),
            composer, 1572870, 30
        )

        val buttonModifier = B0_2.d(companion, 1.0f)
        // The first colour comes from a colour resource through ResourceColors.get, and x_2.d is
        // the second.
        val buttonColors = androidx.compose.material.J_2.a(
            ResourceColors.get(2131100453, composer), androidx.compose.ui.graphics.x_2.d, composer, 48, 12
        )
        val buttonShape = Shapes.buttonShape
        // Example: pin "123456" and a 16-character code, with a successful lookup and
        // redeemHandler not loading, enable the button. A 5-character pin, a 15-character code, an
        // unfinished lookup or a loading redeemHandler each disable it. Length counts Kotlin
        // String characters.
        val enabled = (pin.value as String).length >= 6 && (code.value as String).length >= 16
                && UiStates.isSuccess(redeemState.value as UiState<*, *>)
                && !UiStates.isLoading(balanceState.value as UiState<*, *>)
        composer.L(-1083399625)
        // Kotlin's or on Booleans does not short-circuit, so all three change checks run on every
        // pass, even after one returns true.
        val onClickChanged = composer.k(fragment) or composer.K(code) or composer.K(pin)
        var onClick = composer.f()
        if (onClickChanged || onClick === empty) {
            // The click handler is u_2 bound to fragment, code, pin and 4, rebuilt only when a
            // check above reports true or the slot holds the sentinel.
            onClick = androidx.work.impl.utils.u_2(fragment, code, pin, 4)
            composer.E(onClick)
        }
        composer.D()
        androidx.compose.material.L_2.a(
            onClick as () -> Unit, buttonModifier, enabled, null, null, buttonShape, null, buttonColors, null,
            androidx.compose.runtime.internal.b_2.c(179756590, RedeemButtonContent(redeemState, balanceState), composer),
            composer, 805306416, 344
        )
        composer.J()
        composer.J()

        // Looks the gift card up once both fields are long enough, otherwise resets the lookup
        val pinKey = pin.value
        // pinKey and codeKey are the values read now and passed to S_2.e ahead of the suspend
        // block.
        val codeKey = code.value
        composer.L(621696192)
        // Same non-short-circuit or as the click handler, so all three checks always run.
        val effectChanged = composer.K(pin) or composer.K(code) or composer.k(fragment)
        var effect = composer.f()
        if (effectChanged || effect === empty) {
            val lookup: suspend kotlinx.coroutines.E_2.() -> Unit = {
                if ((pin.value as String).length >= 6 && (code.value as String).length >= 16) {
                    val viewModel = fragment.viewModel
                    val scope = androidx.lifecycle.e0_2.b(fragment.viewModel)
                    val codeText = code.value
                    val pinText = pin.value
                    // Code and pin reach the handler in a bundle under the keys "code" and "pin".
                    // The handler runs with the scope that e0_2.b returns for the view model.
                    val bundle = BundleUtils.bundleOf("code" to codeText, "pin" to pinText)
                    viewModel.giftCardHandler.execute(scope, bundle)
                } else {
                    // On the reset path, c(null) is called on the handler's job when one exists. A
                    // new UiState built from handler.initialData and two nulls is then passed to
                    // state.m, the same state that redeemState observes.
                    fragment.viewModel.giftCardHandler.job?.c(null)
                    val handler = fragment.viewModel.giftCardHandler
                    val state = handler.state
                    state.m(null, UiState(handler.initialData, null, null))
                }
            }
            effect = lookup
            composer.E(effect)
        }
        composer.D()
        androidx.compose.runtime.S_2.e(pinKey, codeKey, effect as suspend kotlinx.coroutines.E_2.() -> Unit, composer)
    }
}
