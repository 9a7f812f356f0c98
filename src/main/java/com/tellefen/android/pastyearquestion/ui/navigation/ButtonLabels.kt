package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.z0_2
import androidx.compose.material.Text as R3_2
import androidx.compose.runtime.internal.ComposableLambda as a_2
import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

/**
 * ButtonLabels: Provides reusable button labels.
 * This object holds two [a_2] components that render text labels
 * from string resources via [s6.b_2.U].
 *
 * Design highlights:
 * - Wraps the label composables in [a_2] lambdas.
 * - Uses resource IDs to display localized text at runtime.
 * - Renders the text with [R3_2].
 */
object ButtonLabels {

    /**
     * First button label: shows the string resource 2131952019.
     *
     * Used as the content of an `OutlinedButton`.
     */
    val firstLabel: a_2 = androidx.compose.runtime.internal.composableLambdaInstance(-1957317676, false) {
                scope: z0_2,
                composer: j_2,
                changed: Int ->

        // Skip when the composer reports that nothing changed
        val flags = changed and 0x11

        // The mask is 0x11 compared with 16, not the 3/2 test of the two-parameter lambdas,
        // because this lambda also receives a scope. The scope is never read.
        if (flags == 16 && composer.s()) {
            composer.w()
        } else {
            // Only the resource text is supplied; the other arguments are passed as given, so the
            // button decides how the label looks.
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = androidx.compose.ui.res.stringResource(2131952019)) }
        }
    }

    /**
     * Second button label: shows the string resource 2131952014.
     *
     * Used as the content of an `OutlinedButton`, rendered with [R3_2].
     */
    val secondLabel: a_2 = androidx.compose.runtime.internal.composableLambdaInstance(-139359683, false) {
                scope: z0_2,
                composer: j_2,
                changed: Int ->

        val flags = changed and 0x11

        // Same skip logic as the first label. Only the resource id differs, so changes to one
        // should be mirrored in the other.
        if (flags == 16 && composer.s()) {
            composer.w()
        } else {
            composehelpers.ComposerCalls.run(composer) { androidx.compose.material.Text(text = androidx.compose.ui.res.stringResource(2131952014)) }
        }
    }
}
