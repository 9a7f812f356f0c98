/*
 * Draws the phone verification screen from fragment.viewModel.screenState, choosing a branch by
 * the state's status. When a state is present and q_2.C returns false for its status, it also
 * reads loginState and detailState. If q_2.E then accepts the status, it keeps one q0_2<Boolean>
 * flag whose value picks between PhoneVerificationContent and PhoneVerificationVisibilityContent.
 * That branch always ends with ErrorContent carrying a retry callback, while every other case
 * emits a single layout node holding V1_2.b.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.V1_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import androidx.compose.ui.platform.q1_2
import androidx.compose.ui.platform.u0
import app.callbacks.MultiCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import kotlin.jvm.functions.Function2
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.s
import composehelpers.t
import composehelpers.u
import composehelpers.w
import composehelpers.y
import composehelpers.a
import composehelpers.n

/**
 * Holds only the fragment; every state it shows is read from the fragment's view models inside
 * invoke.
 */
class PhoneVerificationContent2(
    val fragment: PhoneVerificationFragment,
) : Function2<j_2, Int, Unit> {
    override operator fun invoke(
        composer: j_2,
        changed: Int,
    ) {
        // (changed and 3) == 2 with composer.s() true skips the whole screen, including the state
        // reads below.
        if (changed and 3 == 2 && composer.s()) {
            composer.w()
        } else {
            val uiState = androidx.work.impl.D_2.q(fragment.viewModel.screenState, composer).value
            // Both conditions are needed: a non-null state whose status makes q_2.C return true
            // still falls to the else layout.
            if (uiState != null && !q_2.C(uiState.status)) {
                val status = uiState.status
                composer.L(-1928517257)
                val loginState =
                    androidx.work.impl.D_2.q(fragment.authViewModel.loginState, composer).value
                val value = androidx.work.impl.D_2.q(fragment.viewModel.detailState, composer).value
                val compositionLocalValue: q1_2 = composer.y(u0.n_3)
                composer.L(1184723584)
                val showContent = q_2.E(status)
                val empty = j_2.a_2.a
                if (showContent) {
                    val keys = arrayOf<Any>()
                    composer.L(1184711204)
                    // A LoginStateFactory(1) is constructed only when composer.f() returns the
                    // value in j_2.a_2.a; otherwise whatever composer.f() returned is used as the
                    // initializer.
                    var initializer = composer.f()
                    if (initializer === empty) {
                        initializer = LoginStateFactory(1)
                        composer.E(initializer)
                    }
                    val onInit = initializer as Function0<q0_2<Boolean>>
                    composer.D()
                    // The flag comes from onInit with no keys, and this same q0_2 instance is
                    // handed to PhoneVerificationVisibilityContent as its visibleState.
                    val pullRefreshState = q_2.J(keys, null, onInit, composer, 3072, 6) as q0_2<Boolean>
                    // The two s_2.e calls get opposite booleans from one flag, so exactly one is
                    // passed true: false selects PhoneVerificationContent, true selects
                    // PhoneVerificationVisibilityContent.
                    androidx.compose.animation.s_2.e(
                        !pullRefreshState.value,
                        null,
                        null,
                        null,
                        null,
                        androidx.compose.runtime.internal.b_2.c(
                            372687034,
                            PhoneVerificationContent(
                                uiState,
                                fragment,
                                compositionLocalValue,
                                loginState,
                                value,
                                pullRefreshState
                            ),
                            composer
                        ),
                        composer,
                        196608,
                        30
                    )
                    androidx.compose.animation.s_2.e(
                        pullRefreshState.value,
                        null,
                        null,
                        null,
                        null,
                        androidx.compose.runtime.internal.b_2.c(
                            -551702813,
                            PhoneVerificationVisibilityContent(fragment, pullRefreshState),
                            composer
                        ),
                        composer,
                        196608,
                        30
                    )
                }
                // Closes the 1184723584 group; each composer.L in this branch is matched by a
                // composer.D in nesting order, ending with the -1928517257 group at the last D.
                composer.D()
                val fillModifier = B0_2.c
                composer.L(1185216054)
                val fragmentChanged = composer.k(fragment)
                var retryAction = composer.f()
                // A new z_2(2, fragment) callback is built when composer.k(fragment) returns true
                // or when composer.f() returns the value in j_2.a_2.a.
                if (fragmentChanged || retryAction === empty) {
                    retryAction = androidx.work.impl.z_2(2, fragment)
                    composer.E(retryAction)
                }
                val onRetry = retryAction as Function0<Unit>
                composer.D()
                // Runs whenever this branch runs, whatever showContent is, with the same uiState
                // and the callback as the fifth ErrorControllerBuilder argument.
                ErrorContent(
                    fillModifier,
                    uiState,
                    DesignDialog.ErrorControllerBuilder(null, null, 2131951666, null, onRetry, 479),
                    composer,
                    518,
                    0
                )
                composer.D()
            } else {
                composer.L(-1929315042)
                val fillModifier = B0_2.c
                val alignment = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.e,
                    alignment,
                    composer,
                    54
                )
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val other = androidx.compose.ui.g_2.c(composer, fillModifier)
                val constructorRefrence = androidx.compose.ui.node.g_2.a_2.b_4
                // When composer.u() is not a d_2, only r0_2.q() runs and no node is emitted here.
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                } else {
                    // Emits the layout node and applies its measure policy, locals and modifier
                    composer.r()
                    if (composer.l()) {
                        composer.t(constructorRefrence)
                    } else {
                        composer.B()
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
                    val globalVariable = androidx.compose.ui.node.g_2.a_2.e_4
                    Z0_2.b(globalVariable, composer, localMap)
                    val globalVariable2 = androidx.compose.ui.node.g_2.a_2.g
                    // setCompositeKeyHash runs when composer.l() is true or when composer.f()
                    // differs from the hash taken from composer.F() above.
                    if (composer.l() || composer.f() != compositeKeyHash) {
                        MultiCallback.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, globalVariable2)
                    }
                    Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, other)
                    V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                    composer.J()
                }
                composer.D()
            }
        }
    }
}
