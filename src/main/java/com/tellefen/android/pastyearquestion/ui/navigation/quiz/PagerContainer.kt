/*
 * Builds the pager body from scaffold padding. invoke folds the padding into the changed flags
 * and, unless the skip test holds, pads B0_2.c with it. It then wraps a PagerPageContent for the
 * fragment under a fixed key and passes both, with pagerState, to p_2.a.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.quiz

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.r0_2
import androidx.compose.runtime.j_2
import composehelpers.K
import composehelpers.s
import composehelpers.w

/**
 * Holds pagerState and fragment, so every invoke feeds the same pager and the same page source.
 */
class PagerContainer(
    private val pagerState: androidx.compose.foundation.pager.b_2,
    private val fragment: QuizHomeFragment
) : (r0_2, j_2, Int) -> Unit {

    override fun invoke(
        padding: r0_2,
        composer: j_2,
        changed: Int
    ) {
        // padding is tested only when (changed and 6) is 0: K returning true sets 4 and false sets
        // 2, otherwise changed is kept as is. For example, changed 0 with K true gives dirty 4.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.K(padding)) 4 else 2) else changed
        // Skipping needs dirty and 0x13 to equal exactly 18. Changed 18 passes through as dirty 18
        // and, if s() is true, only w() runs; dirty 4 or 2 never matches, so drawing goes ahead.
        if ((dirty and 0x13) == 18 && composer.s()) {
            composer.w()
        } else {
            val modifier = p0_2.e(B0_2.c, padding)
            val pageContent: Any = androidx.compose.runtime.internal.b_2.c(
                1146196934,
                PagerPageContent(fragment),
                composer
            )
            // pagerState and the padded modifier are the only inputs that vary here; the page body
            // is always the keyed PagerPageContent.
            androidx.compose.foundation.pager.p_2.a(
                pagerState, modifier, null, null, 0, 0.0f, null, null, false, false, null, null,
                null, pageContent, composer, 0, 3072, 8188
            )
        }
    }
}
