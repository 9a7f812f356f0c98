/*
 * Holds the label content for the choose-exam outlined button. outlinedButtonLabel wraps the
 * OutlinedButtonLabel lambda with a fixed key and a false flag. The lambda passes a string
 * resource, looked up through ResourceStrings, to R3_2.b with null, zero or false for every other
 * argument.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.R3_2
import res.ResourceStrings
import composehelpers.s
import composehelpers.w

object OutlinedButtonLabelHolder {
    val outlinedButtonLabel = androidx.compose.runtime.internal.a_2(-778211992, false, OutlinedButtonLabel)

    object OutlinedButtonLabel : Function3<z0_2, androidx.compose.runtime.j_2, Int, Unit> {
        override fun invoke(
            scope: z0_2,
            composer: androidx.compose.runtime.j_2,
            changed: Int,
        ) {
            // The body is bypassed only when changed's bits 0x11 equal 0x10 and composer.s()
            // returns true; otherwise the label text is emitted.
            if (changed and 0x11 != 0x10 || !composer.s()) {
                R3_2.b(
                    ResourceStrings.stringResource(2131951910, composer),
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
            } else {
                composer.w()
            }
        }
    }
}
