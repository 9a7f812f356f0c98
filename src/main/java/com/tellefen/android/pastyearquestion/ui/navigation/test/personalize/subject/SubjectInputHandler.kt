/*
 * Either sets up an error dialog builder or turns typed text into a duration on the shared view
 * model, as the constructor's mode decides.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import com.tellefen.android.design.views.DesignDialog.ErrorControllerBuilder
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.DispatchingAction

class SubjectInputHandler(
    val fragment: MultipleSubjectsFragment.ViewModel,
    val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val e = input as ErrorControllerBuilder
                e.messageRes = R.string.details_desc
                e.action = DispatchingAction(3, fragment)
            }

            else -> {
                val s = input as String
                // Keeps only the digits and clamps them to 0..900; no digits gives 0.
                val digits = "[^0-9]".toRegex().replace(s, "")
                // For example "12a5" becomes "125" and stores 125, and "1500" is clamped to 900. A
                // very long run of digits goes through Double, whose conversion to Long saturates
                // instead of throwing, so it still ends at 900.
                val n = if (digits.isNotEmpty()) digits.toDouble().toLong().coerceIn(0L, 900L) else 0L
                fragment.duration.update(n)
            }
        }
    }
}
