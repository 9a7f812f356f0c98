/*
 * Emits one l3_2.a call per subject in chaptersState, in list order. Each call gets a selection
 * flag, a click callback and that subject's ChapterTitleText wrapped by b_2.c. The flag is true
 * only for the subject whose index equals pagerState.j(). The callback is a SubjectLaunchAction
 * bound to the scope, the pager state and that index.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.pager.b_2
import androidx.compose.material.l3_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import exam.content.Subject
import kotlinx.coroutines.internal.f_2
import kotlin.jvm.functions.Function2
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.j
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a

class ChapterTabsContent(
    val pagerState: b_2,
    val chaptersState: q0_2<List<Subject>>,
    val scope: f_2
) : Function2<j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: j_2, changed: Int) {
        // With changed = 0 the low two bits are 0, so the subjects are always emitted; only a
        // value of 2 in those bits lets s() send control to w() instead.
        if ((changed and 0b11) != 2 || !composer.s()) {
            chaptersState.value.forEachIndexed { index, chapter ->
                val selected = pagerState.j() == index
                composer.L(-1733052729)
                val clickChanged = composer.k(scope) or composer.K(pagerState) or composer.h(index)
                var onClick = composer.f()
                // The action from f() is kept unless k, K or h returned true, or f() returned the
                // j_2.a_2.a object itself; in those cases a new SubjectLaunchAction is built for
                // this index and handed to E.
                if (clickChanged || onClick === j_2.a_2.a) {
                    onClick = SubjectLaunchAction(scope, pagerState, index, 0)
                    composer.E(onClick)
                }
                composer.D()
                l3_2.a(
                    selected,
                    onClick as () -> Unit,
                    null,
                    false,
                    androidx.compose.runtime.internal.b_2.c(463964948, ChapterTitleText(chapter), composer),
                    null,
                    null,
                    0L,
                    0L,
                    composer,
                    24576,
                    492
                )
            }
        } else {
            composer.w()
        }
    }
}
