/*
 * Calls the fragment's renderContent with mask 0, unless the low two change bits equal 2 and
 * composer.s() is true.
 */
package com.tellefen.android.metadata.ui.common

import androidx.compose.runtime.j_2
import composehelpers.s
import composehelpers.w

internal class SubjectsContent(private val fragment: SubjectsFragment) : (j_2, Int) -> Unit {

    override fun invoke(composer: j_2, changed: Int) {
        if ((changed and 3) == 2 && composer.s()) {
            composer.w()
        } else {
            fragment.renderContent(0, composer)
        }
    }
}
