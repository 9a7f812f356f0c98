/*
 * Lays out a column whose first child is a row holding the message text and an A1_2.a button, and
 * whose second child is content passed to androidx.compose.animation.s_2.c along with the value of
 * visibleState. The row's click action LoginUiStateReader(visible, 11) and the button action
 * StateUpdateAction(visible, 20) are each built only when f() returns j_2.a_2.a; they are then
 * stored with E, and on other passes the value read by f() is reused. The column node is set up
 * first, the row node is set up and filled between the second r() and the first J(), and the
 * animation call follows before the last J().
 */
package com.tellefen.android.subscription.ui.navigation

import androidx.compose.foundation.layout.A0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.layout.y0_2
import androidx.compose.material.A1_2
import androidx.compose.material.R3_2
import androidx.compose.runtime.D0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import com.tellefen.android.auth.ui.navigation.loginSignup.LoginUiStateReader
import com.tellefen.android.pastyearquestion.ui.dialogs.StateUpdateAction
import androidx.compose.runtime.internal.a_2
import androidx.compose.runtime.j_2
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.a
import composehelpers.m
import composehelpers.k
import composehelpers.getClass

/**
 * visibleState feeds both actions, the icon and the animation; message is the row text; content is
 * passed unchanged to AnimatedVisibilityContent.
 */
class PaywallScreenContent(
    val visibleState: q0_2<Boolean>,
    val message: String,
    val content: a_2,
) : (j_2, Int) -> Unit {

                    override fun invoke(composer: j_2, changed: Int) {
                        // When the low two bits of changed equal 2 and s() is true, w() is called
                        // and nothing is emitted.
                        if ((changed and 3) == 2 && composer.s()) {
                            composer.w()
                        } else {
                            val modifier = androidx.compose.ui.h_2.a_2.a
                            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                                androidx.compose.foundation.layout.e_2.c,
                                androidx.compose.ui.b_2.a_2.m, composer, 0
                            )
                            // Read before the column node is opened, then compared with f() once
                            // the policy and the A() value are set.
                            val compositeKeyHash = composer.F()
                            val currentComposition: D0_2 = composer.A()
                            val materializedModifier = androidx.compose.ui.g_2.c(composer, modifier)
                            androidx.compose.ui.node.g_2.k.getClass()
                            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
                            // Precondition: u() must be a d_2, or q() runs and a
                            // NullPointerException is thrown before either node is created.
                            if (composer.u() !is androidx.compose.runtime.d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(constructor)
                            } else {
                                composer.B()
                            }
                            // These setters are kept in locals so the nested row node can reuse
                            // the same f, e_4, g and d_4 setters.
                            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
                            Z0_2.b(setMeasurePolicy, composer, columnPolicy)
                            val setDensity = androidx.compose.ui.node.g_2.a_2.e_4
                            Z0_2.b(setDensity, composer, currentComposition)
                            val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                            if (composer.l() || composer.f() != compositeKeyHash) {
                                MultiCallback.startKeyedGroup(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                            }
                            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
                            Z0_2.b(setModifier, composer, materializedModifier)
                            val columnScope = androidx.compose.foundation.layout.v_2.a
                            val alignment = androidx.compose.ui.b_2.a_2.k
                            composer.L(-616880573)
                            var dismissHandler: Any? = composer.f()
                            val emptyKey = androidx.compose.runtime.j_2.a_2.a
                            val visible = visibleState
                            // The click handler is built only when f() returns j_2.a_2.a;
                            // otherwise the stored handler is cast and reused.
                            if (dismissHandler == emptyKey) {
                                dismissHandler = LoginUiStateReader(visible, 11)
                                composer.E(dismissHandler)
                            }
                            val onClick = dismissHandler as () -> Any?
                            composer.D()
                            // z_2.b wraps the default modifier with onClick, and the result
                            // becomes the row node's modifier at d_4 below, so it applies to the
                            // whole row.
                            val clickableModifier = androidx.compose.foundation.z_2.b(modifier, false, null, onClick, 7)
                            // The row gets its own policy from e_2.a with alignment k, and its own
                            // hash, A() value and modifier, all read before its node is opened.
                            val rowPolicy: y0_2 = w0_2.b(androidx.compose.foundation.layout.e_2.a, alignment, composer, 48)
                            val innerCompositeKeyHash = composer.F()
                            val innerCurrentComposition: D0_2 = composer.A()
                            val innerModifier = androidx.compose.ui.g_2.c(composer, clickableModifier)
                            if (composer.u() !is androidx.compose.runtime.d_2) {
                                r0_2.q()
                                throw NullPointerException()
                            }
                            composer.r()
                            if (composer.l()) {
                                composer.t(constructor)
                            } else {
                                composer.B()
                            }
                            Z0_2.b(setMeasurePolicy, composer, rowPolicy)
                            Z0_2.b(setDensity, composer, innerCurrentComposition)
                            if (composer.l() || composer.f() != innerCompositeKeyHash) {
                                MultiCallback.startKeyedGroup(innerCompositeKeyHash, composer, innerCompositeKeyHash, setCompositeKeyHash)
                            }
                            Z0_2.b(setModifier, composer, innerModifier)
                            // Only the text gets A0_2.a.a with 1.0F and true, followed by p0_2.f
                            // with 8; the button that follows gets neither.
                            val textModifier = p0_2.f(A0_2.a.a(modifier, 1.0F, true), 8f)
                            // Mask 131068 is passed as given, and only message and textModifier
                            // are set; the other arguments keep their placeholders.
                            R3_2.b(message, textModifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131068)
                            composer.L(1559525762)
                            var stateUpdate: Any? = composer.f()
                            val stateHolder: q0_2<Boolean>
                            // Uses the same rule as the click handler. stateHolder is visible on
                            // both paths, and the icon and the animation both read it.
                            if (stateUpdate == emptyKey) {
                                stateHolder = visible
                                stateUpdate = StateUpdateAction(stateHolder, 20)
                                composer.E(stateUpdate)
                            } else {
                                stateHolder = visible
                            }
                            val onDismiss = stateUpdate as () -> Any?
                            composer.D()
                            // onDismiss goes in as the button action, and the button's content is
                            // ExpandIconComposable wrapped by b_2.c with the same stateHolder.
                            A1_2.a(onDismiss, null, false, null, androidx.compose.runtime.internal.b_2.c(-1975547318, ExpandIconComposable(stateHolder), composer), composer, 24582, 14)
                            // Paired with the row's r(), so the animation call that follows is
                            // emitted beside the row rather than inside it.
                            composer.J()
                            // stateHolder.value is read at this point and passed as the second
                            // argument, with AnimatedVisibilityContent(content) as the body
                            // lambda.
                            androidx.compose.animation.s_2.c(columnScope, stateHolder.value, null, null, null, null,
                                androidx.compose.runtime.internal.b_2.c(1461481250, AnimatedVisibilityContent(content), composer), composer, 1572870, 30)
                            // Paired with the first r(), at the column node.
                            composer.J()
                        }
                    }
                }
