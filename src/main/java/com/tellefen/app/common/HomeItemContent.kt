/*
 * Composes the unfinished-test dialog. It passes the navController and PastYearQuestionSession to
 * UnfinishedTestDialogs.Show, together with a dismiss callback bound to the fragment's
 * closePastYearTestDialog. That bound reference is kept in the composer's remembered slot.
 */
package com.tellefen.app.common

import androidx.compose.foundation.lazy.grid.t_2
import androidx.compose.runtime.j_2
import androidx.navigation.i
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.tellefen.android.pastyearquestion.ui.components.UnfinishedTestDialogs

internal class UnfinishedTestCard(
    private val navController: i,
    private val pastYearModel: PastYearQuestionSession,
    private val homeFragment: HomeFragment,
) :
    Function3<t_2, j_2, Int, Unit> {
    public override fun invoke(contentPadding: t_2, composer: j_2, changed: Int) {
        // Skips only when bit 16 of changed is set, bit 1 is clear and the composer reports
        // skipping. For example, 16 can skip but 17 cannot.
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-875048527)
            val it: HomeFragment = homeFragment
            val invalid1: Boolean = composer.changed(it)
            var value: Any? = composer.rememberedValue()
            // Reuse the remembered dismiss callback unless the fragment changed
            if (invalid1 || value === androidx.compose.runtime.Composer.Empty) {
                value = it::closePastYearTestDialog
                composer.updateRememberedValue(value)
            }
            val function0 = value as Function0<Unit>
            // This closes the group opened above, and it runs before Show, so the dialog call sits
            // outside that group.
            composer.endReplaceGroup()
            UnfinishedTestDialogs.Show(null, navController, null, 0.0f,
                pastYearModel, function0, composer, 32768)
        }
    }
}
