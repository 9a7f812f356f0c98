/*
 * Renders the inside of the goal submit button from a UI state held in a q0_2. While
 * PreferencesProvider reports the state as loading, it calls V1_2.b with constant arguments;
 * otherwise it fetches a string resource through DeviceUtils and passes it to R3_2.b. The state is
 * read on each invocation, so a recomposition after the state changes switches branches. Each
 * branch is enclosed by composer.L with its own key and composer.D, so the two contents are kept
 * apart.
 */
package com.tellefen.android.tools.ui.navigation.goals

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import com.tellefen.android.core.ui.UiState
import preferences.PreferencesProvider
import utils.DeviceUtils
import composehelpers.D
import composehelpers.L
import composehelpers.b
import composehelpers.s
import composehelpers.w

class GoalSubmitButton(val uiState: q0_2<*>) : Function3<z0_2, j_2, Int, Unit> {
    override fun invoke(
            button: z0_2,
            composer: j_2,
            flags: Int
    ) {
        // This branch is taken only when the flags masked with 17 equal 16 and composer.s()
        // returns true; the loading check is not reached then.
        if ((flags and 17) == 16 && composer.s()) {
            composer.w()
        } else if (PreferencesProvider.isLoading(uiState.value as UiState<*, *>)) {
            // Progress indicator while the request is running
            composer.L(-1126703055)
            V1_2.b(
                0.0f,
                0,
                0,
                31,
                0L,
                0L,
                composer,
                null
            )
            composer.D()
        } else {
            composer.L(-1126620998)
            // The label comes from a resource id rather than a literal, so its text follows the
            // app's resources.
            val str = DeviceUtils.getString(2131951674, composer)
            R3_2.b(
                str,
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                0,
                0,
                131070
            )
            composer.D()
        }
    }
}
