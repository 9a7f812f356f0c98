/*
 * Reads visibleState at the moment invoke runs and passes that value as the first argument of
 * i1_2.a_5.a, with fixed literals after it.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.material.i1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import kotlin.jvm.functions.Function2
import composehelpers.s
import composehelpers.w

class ProgressIndicatorContent(
    val visibleState: q0_2<Boolean>
) : Function2<j_2, Int, Unit> {
    override fun invoke(composer: j_2, changed: Int) {
        // Low bits of 2 in changed let s() route control to w() without visibleState being read.
        if ((changed and 0b11) != 2 || !composer.s()) {
            i1_2.a_5.a(
                visibleState.value,
                null,
                composer,
                0,
                2
            )
        } else {
            composer.w()
        }
    }
}
