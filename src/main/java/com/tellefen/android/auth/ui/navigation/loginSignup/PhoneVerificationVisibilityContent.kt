/*
 * Renders fragment.viewModel.listState for phone verification, using the flag that
 * PhoneVerificationContent2 also passes to s_2.e. It keeps its own q0_2<Boolean> from
 * StateFactory(2), separate from visibleState. A null state, or a status q_2.C accepts, yields a
 * node holding V1_2.b. A status q_2.E accepts yields a node built with spacing 8f, holding
 * UiStateErrorText and a lazy list of PhoneVerificationListContent. Finally, visibleState's value
 * with a StateAction goes to androidx.activity.compose.e_2.a, and ErrorContent with a
 * FragmentAction retry is added on every call.
 */
package com.tellefen.android.auth.ui.navigation.loginSignup

import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.material.V1_2
import androidx.compose.material.pullrefresh.q_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.r0_2
import app.callbacks.MultiCallback
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import factories.StateFactory
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.J
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.k
import composehelpers.l
import composehelpers.r
import composehelpers.t
import composehelpers.u
import composehelpers.a
import composehelpers.m
import composehelpers.n

class PhoneVerificationVisibilityContent(
    val fragment: PhoneVerificationFragment,
    val visibleState: q0_2<Boolean>,
) : Function3<u_2, j_2, Int, Unit> {

    /**
     * There is no skip test here: scope and changed are never read, so every call re-reads
     * listState and runs every step below.
     */
    override operator fun invoke(
        scope: u_2,
        composer: j_2,
        changed: Int,
    ) {
        val uiState = androidx.work.impl.D_2.q(fragment.viewModel.listState, composer).value
        val keys = arrayOf<Any>()
        composer.L(-1462108056)
        var initializer = composer.f()
        val empty = j_2.a_2.a
        if (initializer === empty) {
            // StateFactory(2) is built only when composer.f() returns the value in j_2.a_2.a; the
            // resulting flag feeds only UiStateErrorText and PhoneVerificationListContent.
            initializer = StateFactory(2)
            composer.E(initializer)
        }
        val onInit = initializer as Function0<q0_2<Boolean>>
        composer.D()
        val pullRefreshState = q_2.J(keys, null, onInit, composer, 3072, 6) as q0_2<Boolean>
        composer.L(-1462104150)
        val modifierCompanion = androidx.compose.ui.h_2.a_2.a
        // Through short-circuiting ||, a null uiState takes this branch without its status being
        // read.
        if (uiState == null || q_2.C(uiState.status)) {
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
            val materialized = androidx.compose.ui.g_2.c(composer, fillModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            // Emits the layout node and applies its measure policy, locals and modifier
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
            composer.J()
        }
        composer.D()
        composer.L(-1462084706)
        // uiState?.status hands null to q_2.E when there is no state, so both this block and the
        // one above can run in one pass if q_2.E(null) returns true.
        val showContent = q_2.E(uiState?.status)
        if (showContent) {
            val fillModifier = B0_2.c
            // One spacing value, 8f, feeds both p0_2.f for the modifier and e_2.g for each of the
            // two arrangements below.
            val spacing = 8f
            val paddedModifier = p0_2.f(fillModifier, spacing)
            val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                androidx.compose.ui.b_2.a_2.m,
                composer,
                6
            )
            val compositeKeyHash = composer.F()
            val localMap = composer.A()
            val materialized = androidx.compose.ui.g_2.c(composer, paddedModifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            if (composer.l()) {
                composer.t(constructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, measurePolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, localMap)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            if (composer.l() || composer.f() != compositeKeyHash) {
                MultiCallback.setCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
            // Its modifier comes from B0_2.d with 1.0f applied to the bare companion, not to
            // paddedModifier, and its content is UiStateErrorText bound to the local flag.
            androidx.compose.material.O_2.a(
                B0_2.d(modifierCompanion, 1.0f),
                null,
                0L,
                null,
                0.0f,
                androidx.compose.runtime.internal.b_2.c(-832438056, UiStateErrorText(pullRefreshState), composer),
                composer,
                1572870,
                62
            )
            val listModifier = MultiCallback.applyHorizontalPadding(B0_2.d(modifierCompanion, 1.0f))
            val verticalArrangement = androidx.compose.foundation.layout.e_2.g(spacing)
            composer.L(-260511070)
            // The list content is rebuilt only when one of its inputs changes
            val inputsChanged = composer.k(uiState) or composer.K(pullRefreshState) or
                composer.k(fragment) or composer.K(visibleState)
            var listContent = composer.f()
            if (inputsChanged || listContent === empty) {
                listContent = PhoneVerificationListContent(uiState, pullRefreshState, fragment, visibleState)
                composer.E(listContent)
            }
            val content = listContent as Function1<Any?, Unit>
            composer.D()
            androidx.compose.foundation.lazy.b_2.a(
                listModifier,
                null,
                null,
                false,
                verticalArrangement,
                null,
                null,
                false,
                content,
                composer,
                24576,
                238
            )
            // Closes the node opened by composer.r() in this block; the lazy list is emitted
            // inside it.
            composer.J()
        }
        composer.D()
        val booleanValue = visibleState.value
        composer.L(-1461927724)
        val stateChanged = composer.K(visibleState)
        var backAction = composer.f()
        // StateAction(visibleState, 1) is rebuilt only when composer.K(visibleState) is true or
        // when composer.f() returns the value in j_2.a_2.a.
        if (stateChanged || backAction === empty) {
            backAction = StateAction(visibleState, 1)
            composer.E(backAction)
        }
        val onBack = backAction as Function0<Unit>
        composer.D()
        // The current visibleState value goes in as the first argument, so it follows the same
        // flag PhoneVerificationContent2 uses to choose this content.
        androidx.activity.compose.e_2.a(booleanValue, onBack, composer, 0, 0)
        val fillModifier = B0_2.c
        composer.L(-1461914318)
        val fragmentChanged = composer.k(fragment)
        var retryAction = composer.f()
        if (fragmentChanged || retryAction === empty) {
            retryAction = FragmentAction(fragment, 1)
            composer.E(retryAction)
        }
        val onRetry = retryAction as Function0<Unit>
        composer.D()
        // Unlike PhoneVerificationContent2, this call sits outside any composer.L group and uses a
        // FragmentAction(fragment, 1) retry, with otherwise the same ErrorControllerBuilder
        // arguments.
        ErrorContent(
            fillModifier,
            uiState,
            DesignDialog.ErrorControllerBuilder(null, null, 2131951666, null, onRetry, 479),
            composer,
            518,
            0
        )
    }
}
