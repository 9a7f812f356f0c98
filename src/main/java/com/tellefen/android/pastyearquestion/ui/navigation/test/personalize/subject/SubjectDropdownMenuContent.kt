/*
 * Emits one z_2.b call per string in options, in list order. Each call gets a ChapterTaskAction
 * built from the listener, the option's index and the expanded holder. It also gets a
 * DropdownItemText for that string, wrapped by b_2.c. An empty options list emits nothing.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.u_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.q0_2
import composehelpers.D
import composehelpers.E
import composehelpers.L
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterTaskAction
import kotlin.jvm.functions.Function3

class SubjectDropdownMenuContent(
    val options: List<String>,
    val listener: MultipleSubjectsFragment.ViewModel,
    val expanded: q0_2<Boolean>
) : Function3<u_2, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: u_2, composer: j_2, changed: Int) {
        // Only bits 0 and 4 of changed are tested; a value of 16 lets s() send control to w()
        // instead of the loop.
        if ((changed and 0b10001) != 16 || !composer.s()) {
            options.forEachIndexed { index, option ->
                composer.L(-1733072914)
                val clickChanged = composer.k(listener) or composer.h(index)
                var onClick = composer.f()
                // Only listener and index are tested, not expanded, so a kept action holds the
                // expanded object it was built with.
                if (clickChanged || onClick === j_2.a_2.a) {
                    onClick = ChapterTaskAction(listener, index, expanded)
                    composer.E(onClick)
                }
                composer.D()
                androidx.compose.material.z_2.b(
                    onClick as () -> Unit,
                    null,
                    false,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.c(2065224283, DropdownItemText(option), composer),
                    composer,
                    196608,
                    30
                )
            }
        } else {
            composer.w()
        }
    }
}
