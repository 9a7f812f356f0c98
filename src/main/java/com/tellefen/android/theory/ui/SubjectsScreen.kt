package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import com.tellefen.android.auth.ui.navigation.loginSignup.PhoneVerificationUiBuilder
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.design.views.ErrorContent
import com.tellefen.android.subscription.ui.navigation.NavigationDispatchLambda
import helpers.ComposeHelper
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

/** Subjects screen: a progress indicator while loading, otherwise the subject list and the error content. */
class SubjectsScreen(val fragment: SubjectsFragment) : (j_2, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            // The cast throws if the delegate holds a different view model type.
            val viewModel = fragment.viewModelDelegate.value as SubjectsFragment.SubjectsViewModel
            val uiState = androidx.compose.runtime.v_2.b(viewModel.state, composer).value as UiState
            val isLoading = androidx.compose.material.pullrefresh.q_2.C(uiState.state)
            val modifierCompanion = androidx.compose.ui.h_2.a_2.a
            // The loading branch emits only the centred progress column; the list and ErrorContent
            // are emitted only outside it.
            if (isLoading) {
                composer.L(-798892864)
                val fillMaxSize = B0_2.c
                val center = androidx.compose.ui.b_2.a_2.n
                val measurePolicy = androidx.compose.foundation.layout.r_2.a(
                    androidx.compose.foundation.layout.e_2.e, center, composer, 54)
                // Emits the centered column layout node that holds the progress indicator.
                val compositeKeyHash = composer.F()
                val localMap = composer.A()
                val materialized = androidx.compose.ui.g_2.c(composer, fillMaxSize)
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
                val setCompositeKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != compositeKeyHash) {
                    ComposeHelper.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, materialized)
                V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                composer.J()
                composer.D()
            } else {
                // Every composer.L in this branch is matched by one composer.D on each path: this
                // one by the last D, the next by the D after the success block. Keep them balanced
                // when adding branches.
                composer.L(-798490019)
                composer.L(-441399455)
                val isSuccess = androidx.compose.material.pullrefresh.q_2.E(uiState.state)
                val empty = j_2.a_2.a
                // A non-success state skips the list but still reaches ErrorContent below.
                if (isSuccess) {
                    val modifier = B0_2.d(modifierCompanion, 1.0f)
                    val spacing = 8f
                    val contentPadding = s0_2(spacing, spacing, spacing, spacing)
                    val arrangement = androidx.compose.foundation.layout.e_2.g(spacing)
                    composer.L(-441389247)
                    // Both composer.k calls always run; a new uiState or fragment rebuilds the
                    // item builder, so a fresh success list is not shown through a stale one.
                    val argsChanged = composer.k(uiState) or composer.k(fragment)
                    var content = composer.f()
                    if (argsChanged || content === empty) {
                        content = PhoneVerificationUiBuilder(uiState, 6, fragment)
                        composer.E(content)
                    }
                    composer.D()
                    androidx.compose.foundation.lazy.b_2.a(modifier, null, contentPadding, false, arrangement, null,
                        null, false, content as (Any?) -> Unit, composer, 24966, 234)
                }
                composer.D()
                val fillMaxSize = B0_2.c
                val retryLabel: Int = 2131951666
                composer.L(-441294039)
                val fragmentChanged = composer.k(fragment)
                var onRetry = composer.f()
                // Only a changed fragment or an empty slot rebuilds the retry action; uiState
                // changes reuse it.
                if (fragmentChanged || onRetry === empty) {
                    onRetry = NavigationDispatchLambda(8, fragment)
                    composer.E(onRetry)
                }
                composer.D()
                // ErrorContent is emitted for every non-loading state, success included, and
                // receives the full uiState.
                ErrorContent(fillMaxSize, uiState,
                    DesignDialog.ErrorControllerBuilder(null, null, retryLabel, null, onRetry as () -> Unit),
                    composer, 518, 0)
                composer.D()
            }
        }
    }
}
