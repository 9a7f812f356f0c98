/*
 * Renders one exam cell of the grid, taking its exam from items by index. It computes a dirty mask
 * from scope and index, and when the body is not bypassed it passes O_2.b a full-width modifier, a
 * rounded shape, a border, an ExamSelectCallback click handler and ExamBorderAnimation content.
 * The border is set only for the exam matching currentStream.
 */
package com.tellefen.android.metadata.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.material.O_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import exam.content.Exam
import shape.Shapes
import composehelpers.D
import composehelpers.E
import composehelpers.K
import composehelpers.L
import composehelpers.e
import composehelpers.f
import composehelpers.g
import composehelpers.h
import composehelpers.k
import composehelpers.s
import composehelpers.w
import composehelpers.y
import composehelpers.a_2
import composehelpers.a

class ChooseExamGridItem(
    private val items: List<Exam>,
    private val currentStream: Exam?,
    private val animateBorder: androidx.compose.animation.core.b_2,
    private val fragment: ChooseExamFragment,
) : Function4<androidx.compose.foundation.lazy.grid.t_2, Int, androidx.compose.runtime.j_2, Int, Unit> {
    override fun invoke(
        scope: androidx.compose.foundation.lazy.grid.t_2,
        index: Int,
        composer: androidx.compose.runtime.j_2,
        changed: Int,
    ) {
        var dirty = changed
        // When the caller's bits for scope (0x6) are unset, dirty gains 0x4 if composer.K(scope)
        // is true and 0x2 otherwise. Index is handled the same way in bits 0x30, with 0x20 or
        // 0x10.
        if (changed and 0x6 == 0) dirty =
            dirty or if (composer.K(scope)) 0x4 else 0x2
        if (changed and 0x30 == 0) dirty =
            dirty or if (composer.h(index)) 0x20 else 0x10
        // Example: changed = 0 with K and h both false gives dirty = 0x12. Since 0x12 and 0x93 is
        // 0x12, not 0x92, the body runs.
        if (dirty and 0x93 == 0x92 && composer.s()) {
            composer.w()
        } else {
            // index must lie within items; an out-of-range index throws IndexOutOfBoundsException.
            val item = items[index]
            composer.L(326201921)
            val modifier = B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0F)
            composer.L(-543664993)
            // The currently selected exam gets an animated border
            val border = with(currentStream) {
                // Both key and categoryId must match. With currentStream null, border stays null
                // unless the item's key and categoryId are both null as well.
                if (this?.key == item.key && this?.categoryId == item.categoryId) {
                    androidx.compose.foundation.k_2.b(
                        (animateBorder.e() as Number).toFloat(),
                        (composer.y(a0_2.a_5) as Z_2).g(),
                    )
                } else null
            }
            composer.D()
            val shape = Shapes.rounded(8)
            composer.L(-543651520)
            // The click handler is rebuilt only when fragment or item changes; otherwise the
            // stored ExamSelectCallback is reused.
            val invalid = composer.k(fragment) or composer.k(item)
            var onClickValue = composer.f()
            if (invalid || onClickValue == androidx.compose.runtime.j_2.a_2.a) {
                onClickValue = ExamSelectCallback(item, fragment)
                composer.E(onClickValue)
            }
            val onClick = onClickValue as () -> Unit
            composer.D()
            O_2.b(
                onClick,
                modifier,
                shape,
                0L,
                border,
                0.0F,
                androidx.compose.runtime.internal.b_2.c(
                    -984584869,
                    ExamBorderAnimation(item, fragment),
                    composer
                ),
                composer,
                805306416,
                436
            )
            composer.D()
        }
    }
}
