/*
 * Shows a QuestionMapDialog tagged q_map_dialog with the position in its pos argument; invoking it
 * with a null fragment manager throws.
 */
package com.tellefen.android.tests.ui.navigation

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

class OpenQuestionMapAction(
    val fragmentManager: FragmentManager?,
    val position: Int
) : () -> Unit {
    override fun invoke() {
        QuestionMapDialog().apply {
            arguments = bundleOf("pos" to position)
        }.show(fragmentManager!!, "q_map_dialog")
    }
}
