/*
 * Renders the tracking home screen for TrackingHomeFragment from two view-model values, subjects
 * and trackingStatus. When both pass isSuccess, it builds a papers state, a registration state and
 * a list content callback from them plus the fragment. These go to the list call with fixed
 * padding and spacing. When either value is not successful, no list is drawn. Whatever their
 * status, only the subjects value goes to LoadingOverlay and ErrorControllerWithConfig, the latter
 * with a retry action built from WorkLauncher and the fragment.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.u1_2
import com.tellefen.android.auth.ui.navigation.loginSignup.StateActionLambda
import com.tellefen.android.auth.ui.navigation.profile.ProfileComposeLambda
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.LoadingOverlay
import com.tellefen.android.pastyearquestion.ui.navigation.PapersStateAction
import uistate.isSuccess
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.k
import composehelpers.s
import composehelpers.w

internal class TrackingHomeContent(private val fragment: TrackingHomeFragment) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        if (flags and 3 != 2 || !composer.s()) {
            val uiState = androidx.compose.runtime.v_2.b(fragment.viewModel.subjects, composer)
            val registrationState = androidx.compose.runtime.v_2.b(fragment.viewModel.trackingStatus, composer)
            composer.L(504637286)
            // Example: subjects successful while trackingStatus is not skips the whole list block,
            // yet the overlay and error controller below still run with the subjects value.
            val isHomeReady = isSuccess(uiState.value)
            // The list is only shown once both states are ready
            if (isHomeReady && isSuccess(registrationState.value)) {
                val homeStateValue = uiState.value
                composer.L(504638590)
                val homeStateChanged = composer.K(homeStateValue)
                var rememberedPapersState: Any? = composer.f()
                if (homeStateChanged || rememberedPapersState == j_2.a_2.a) {
                    // The papers state is built from the uiState holder itself with argument 18,
                    // and is rebuilt when the check on homeStateValue fires or the stored slot
                    // still equals j_2.a_2.a.
                    rememberedPapersState = androidx.compose.runtime.v_2.d(PapersStateAction(uiState, 18))
                    composer.E(rememberedPapersState)
                }
                val papersState = rememberedPapersState as u1_2<*>
                composer.D()
                val registrationStateValue = registrationState.value
                composer.L(504643454)
                val registrationStateChanged = composer.K(registrationStateValue)
                var rememberedRegistrationState: Any? = composer.f()
                if (registrationStateChanged || rememberedRegistrationState == j_2.a_2.a) {
                    // Built from the registrationState holder with argument 17, guarded on
                    // registrationStateValue in the same way as the papers state.
                    rememberedRegistrationState = androidx.compose.runtime.v_2.d(StateActionLambda(registrationState, 17))
                    composer.E(rememberedRegistrationState)
                }
                val trackingRegistrationState = rememberedRegistrationState as u1_2<*>
                composer.D()
                val gap = androidx.compose.foundation.layout.e_2.g(12)
                val contentPadding: s0_2 = p0_2.b(8, 7)
                composer.L(504652675)
                // Using or instead of || means all three checks run on every pass, whatever the
                // earlier ones return.
                val papersListSpacingChanged: Boolean = composer.K(papersState) or composer.K(trackingRegistrationState) or composer.k(fragment)
                var rememberedLazyListContent: Any? = composer.f()
                if (papersListSpacingChanged || rememberedLazyListContent == j_2.a_2.a) {
                    // The list content receives both derived states and the fragment, the same
                    // three values tested just above.
                    rememberedLazyListContent = ProfileComposeLambda(papersState, fragment, trackingRegistrationState, 6)
                    composer.E(rememberedLazyListContent)
                }
                // The stored content is cast to a one-argument callback for the list call.
                val lazyListContent = rememberedLazyListContent as (Any?) -> Unit
                composer.D()
                androidx.compose.foundation.lazy.b_2.a(null, null, contentPadding, false, gap, null, null, false, lazyListContent, composer, 24960, 235)
            }
            // This call sits outside the readiness check, so it runs on both the ready and the
            // not-ready paths.
            composer.D()
            // Only the subjects value drives the overlay; the registration status has no effect on
            // it.
            LoadingOverlay(null, uiState.value, composer, 0, 1)
            val uiStateRetry = uiState.value
            composer.L(504683389)
            val fragmentChangedRetry = composer.k(fragment)
            var rememberedRetryAction: Any? = composer.f()
            if (fragmentChangedRetry || rememberedRetryAction == j_2.a_2.a) {
                // The retry action is built from the fragment with argument 1 and is rebuilt only
                // when the check on fragment fires or nothing has been stored yet.
                rememberedRetryAction = WorkLauncher(1, fragment)
                composer.E(rememberedRetryAction)
            }
            val retryAction = rememberedRetryAction as (Any?) -> Unit
            composer.D()
            // Errors reach this controller only through the subjects value; a failed
            // trackingStatus alone just hides the list.
            ErrorControllerWithConfig(null, uiStateRetry, retryAction, composer, 0, 1)
        } else {
            // Taken when (flags and 3) equals 2 and composer.s() is true, in place of the whole
            // body above.
            composer.w()
        }
    }
}
