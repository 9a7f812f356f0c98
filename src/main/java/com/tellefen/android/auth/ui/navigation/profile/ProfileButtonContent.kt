/*
 * Fills the content slot of a button row: unless the composer skips, it reads the status of the
 * stored result and either makes a V1_2.b call or loads a string resource as text and passes it to
 * R3_2.b.
 */
package com.tellefen.android.auth.ui.navigation.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.R3_2
import androidx.compose.material.V1_2
import androidx.compose.runtime.Composer
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.ui.UiState
import resources.ComposeStrings
import composehelpers.L
import composehelpers.D

/**
 * Content of an outlined button: a progress indicator while [result] is loading, its label otherwise.
 */
@Suppress("UNCHECKED_CAST")
class ProfileButtonContent(result: UiState<*, ServiceException>?) : (RowScope, Composer, Int) -> Unit {
    /**
     * Unchecked cast of the constructor argument, so the status can be read whatever its data type
     * is; a null argument stays null.
     */
    @JvmField
    val result: UiState<Any, ServiceException>? = result as UiState<Any, ServiceException>?

    override fun invoke(
        scope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // Returns without drawing when the masked change flags match and the composer reports
        // skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val result = this.result
            // q_2.D chooses the branch from the status; a null result passes a null status to it.
            if (androidx.compose.material.pullrefresh.q_2.D(result?.status)) {
                composer.L(-1209117704)
                V1_2.b(0.0f, 0, 0, 31, 0L, 0L, composer, null)
                composer.D()
            } else {
                composer.L(-1209116551)
                // Each branch opens with composer.L using its own constant and closes with
                // composer.D.
                val text = ComposeStrings.load(2131951672, composer)
                R3_2.b(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                    131070
                )
                composer.D()
            }
        }
    }
}
