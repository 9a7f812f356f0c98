/*
 * Draws the PersonalizedQuestionType at a given position of items through O_2.b. The click
 * callback is a ToggleItemSelectionAction for the view model and that option. The fifth argument
 * depends on whether selectedQuestionTypes holds the option. The content is a lambda that invokes
 * SubjectItemHeader(option).
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.O_2
import androidx.compose.runtime.j_2
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import kotlin.jvm.functions.Function4
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.U
import composehelpers.a_2
import composehelpers.f
import composehelpers.h
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.a

class OptionItemRenderer(
    private val items: List<Any?>,
    private val viewModel: ChapterViewModel
) : Function4<c_2, Int, j_2, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: c_2, index: Int, composer: j_2, changed: Int) {
        var dirty = changed
        // A clear 0b110 slot in changed means scope's status is worked out here: 4 when K(scope)
        // is true, else 2; the 0x30 slot below does the same for index, using 32 or 16.
        if ((changed and 6) == 0) {
            dirty = (if (composer.K(scope)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // For changed = 0 with K and h false, dirty = 2 | 16 = 18, and 18 and 0x93 = 18, not 146,
        // so the option is drawn; w() can run only when bits 1, 4 and 7 are set, bit 0 is clear
        // and s() is true.
        if ((dirty and 0x93) != 146 || !composer.s()) {
            // Throws ClassCastException if the element at this position is not a
            // PersonalizedQuestionType.
            val option = items[index] as PersonalizedQuestionType
            composer.L(-743834689)
            composer.L(-578183515)
            val clickChanged = composer.k(viewModel) or composer.K(option)
            var onClick = composer.f()
            // Both the view model and the option are tested, since the toggle captures both; a new
            // action is built whenever either test is true.
            if (clickChanged || onClick === j_2.a_2.a) {
                onClick = ToggleItemSelectionAction(viewModel, option)
                composer.E(onClick)
            }
            composer.D()
            composer.L(-578170339)
            // Selected options get a highlighted border
            val border = if (viewModel.selectedQuestionTypes.contains(option)) {
                androidx.compose.foundation.k_2.b(2f, U.b_2.a(2131100453, composer))
            } else {
                null
            }
            composer.D()
            O_2.b(
                onClick as () -> Unit,
                null,
                null,
                0L,
                border,
                0.0f,
                androidx.compose.runtime.internal.b_2.c(
                    1074053027,
                    // The header's own composable invoke, as the card's content.
                    @androidx.compose.runtime.Composable { SubjectItemHeader(option)() },
                    composer
                ),
                composer,
                805306368,
                446
            )
            composer.D()
        } else {
            composer.w()
        }
    }
}
