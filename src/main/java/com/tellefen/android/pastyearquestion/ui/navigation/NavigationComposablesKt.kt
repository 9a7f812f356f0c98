/*
 * Four composables written as direct composer calls: two cards that hand chapter and stats to
 * content lambdas, a clickable card showing a label, value and note, and a row pairing an icon
 * with a label and a value. Each opens its group with o and a fixed key and folds per-argument
 * checks into a bitmask. It takes the first branch only when that mask matches and s() is true.
 * Finally, if W() returns a scope, it stores in that scope's d a restart object holding the same
 * arguments and the caller's changed value.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.material.R3_2
import com.tellefen.android.design.compose.ThemedSurface
import exam.content.QuestionBucket as Chapter
import outline.ComposerOutline
import userdata.TopicStatistics as PracticeStats
import shapes.CornerShapes
import composehelpers.a_2
import composehelpers.d
import composehelpers.o
import composehelpers.s
import composehelpers.w
import composehelpers.B
import composehelpers.K
import composehelpers.O
import composehelpers.P
import composehelpers.Q
import composehelpers.U
import composehelpers.W
import composehelpers.a
import composehelpers.f
import composehelpers.i
import composehelpers.k
import composehelpers.m
import composehelpers.r
import composehelpers.t

object NavigationComposablesKt {

    /**
     * Wraps PersonalizeButtonsCardContent in O_2.a. resolvedModifier is the incoming modifier only
     * on the first branch; the other branch uses h_2.a_2.a, and whichever it is goes into the
     * restart object.
     */
    @JvmStatic
    fun TestPracticeCard(
        modifier: androidx.compose.ui.h_2?,
        chapter: Chapter?,
        stats: PracticeStats?,
        onTakeTest: () -> Unit,
        onPractice: () -> Unit,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        // Mask 0x2493 keeps bits 0, 1, 4, 7, 10 and 13, and 9362 needs all of them except bit 0
        // set. With changed 0 and every check false, the value is 6|16|128|1024|8192 = 9366, which
        // masks to 9362. A true check for chapter puts 32 in place of 16, which gives 9346, so the
        // else branch runs.
        val impl = composer.o(746626885)
        val resolvedModifier: androidx.compose.ui.h_2?
        // Skips when none of the inputs changed
        if (((changed or 6 or (if (impl.k(chapter)) 32 else 16) or (if (impl.K(stats)) 256 else 128) or
                    (if (impl.k(onTakeTest)) 2048 else 1024) or
                    (if (impl.k(onPractice)) 16384 else 8192)) and 0x2493) == 9362 && impl.s()
        ) {
            impl.w()
            resolvedModifier = modifier
        } else {
            resolvedModifier = androidx.compose.ui.h_2.a_2.a
            androidx.compose.material.O_2.a(
                resolvedModifier, null, 0L, null, 0.0f,
                androidx.compose.runtime.internal.b_2.c(
                    757944872,
                    PersonalizeButtonsCardContent(chapter, stats, onTakeTest, onPractice),
                    impl
                ),
                impl, 1572870, 62
            )
        }
        val scope = impl.W()
        if (scope != null) {
            scope.d = PersonalizeButtonsRestart(resolvedModifier, chapter, stats, onTakeTest, onPractice, changed)
        }
    }

    /**
     * Same structure as the card above, with a 0x493 mask over three checks, rounded(0) and 4.0f
     * passed to O_2.a, and a trailing 0 on the restart object.
     */
    @JvmStatic
    fun TestPracticeButtons(
        modifier: androidx.compose.ui.h_2?,
        stats: PracticeStats?,
        onTakeTest: () -> Unit,
        onPractice: () -> Unit,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        // With changed 0 and all three checks false, 6|16|128|1024 = 1174, which masks with 0x493
        // to 1170, the value the first branch needs.
        val impl = composer.o(-1205493638)
        val resolvedModifier: androidx.compose.ui.h_2?
        if (((changed or 6 or (if (impl.K(stats)) 32 else 16) or (if (impl.k(onTakeTest)) 256 else 128) or
                    (if (impl.k(onPractice)) 2048 else 1024)) and 0x493) == 1170 && impl.s()
        ) {
            impl.w()
            resolvedModifier = modifier
        } else {
            resolvedModifier = androidx.compose.ui.h_2.a_2.a
            androidx.compose.material.O_2.a(
                resolvedModifier, CornerShapes.rounded(0), 0L, null, 4.0f,
                androidx.compose.runtime.internal.b_2.c(
                    454020253,
                    PerformanceSectionCardContent(stats, onTakeTest, onPractice),
                    impl
                ),
                impl, 1769478, 28
            )
        }
        val scope = impl.W()
        if (scope != null) {
            scope.d = PerformanceSectionRestart(resolvedModifier, stats, onTakeTest, onPractice, changed, 0)
        }
    }

    /**
     * Only onClick feeds the dirty mask; label, value and note reach SectionHeaderCardContent
     * without checks of their own.
     */
    @JvmStatic
    fun ActionButton(
        modifier: androidx.compose.ui.h_2?,
        label: String?,
        value: String?,
        note: String?,
        onClick: () -> Unit,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        val impl = composer.o(246227839)
        // Bits 4, 7 and 10 can come only from changed: with changed 0, dirty is 6|8192 = 8198,
        // which masks to 8194, so the else branch runs.
        val dirty = changed or 6 or (if (impl.k(onClick)) 16384 else 8192)
        val resolvedModifier: androidx.compose.ui.h_2?
        if ((dirty and 0x2493) == 9362 && impl.s()) {
            impl.w()
            resolvedModifier = modifier
        } else {
            resolvedModifier = androidx.compose.ui.h_2.a_2.a
            // The flags shift onClick's pair of bits down by 12 into bits 1-3, so 8192 becomes 2
            // and 16384 becomes 4, then OR in 0x30000030.
            androidx.compose.material.O_2.b(
                onClick, resolvedModifier, null, 0L, null, 0.0f,
                androidx.compose.runtime.internal.b_2.c(
                    1255516517,
                    SectionHeaderCardContent(note, label, value),
                    impl
                ),
                impl, (dirty shr 12 and 0xe) or 0x30000030, 508
            )
        }
        val scope = impl.W()
        if (scope != null) {
            scope.d = SectionHeaderRestart(resolvedModifier, label, value, note, onClick, changed, 0)
        }
    }

    /**
     * Lays out an icon beside a label and a value; label has no check of its own, and the restart
     * object gets the caller's changed value.
     */
    @JvmStatic
    fun IconWithLabel(
        color: Long,
        icon: androidx.compose.ui.graphics.vector.d_2,
        label: String?,
        value: String,
        composer: androidx.compose.runtime.j_2,
        changed: Int
    ) {
        val impl = composer.o(564383101)
        // color maps to bits 1-2, icon to bits 4-5 and value to bits 10-11. Bit 7, needed by the
        // 1170 test, can come only from changed: changed 0 with all checks false gives 1042.
        val dirty = changed or (if (impl.i(color)) 4 else 2) or (if (impl.K(icon)) 32 else 16) or
                (if (impl.K(value)) 2048 else 1024)
        if ((dirty and 0x493) == 1170 && impl.s()) {
            impl.w()
        } else {
            // Row: the icon beside a column holding the label and the value
            val alignment = androidx.compose.ui.b_2.a_2.k
            val arrangement = androidx.compose.foundation.layout.e_2.g(4.0f)
            val modifier = androidx.compose.ui.h_2.a_2.a
            val rowPolicy = androidx.compose.foundation.layout.w0_2.b(arrangement, alignment, impl, 54)
            val rowKeyHash = impl.P
            val rowLocals = impl.Q()
            val rowModifier = androidx.compose.ui.g_2.c(impl, modifier)
            val constructor = androidx.compose.ui.node.g_2.a_2.b_4
            // When O is set the node is created through t with the shared constructor; otherwise B
            // is called. The Z0_2.b calls below then pass the row's policy, locals and modifier
            // with their matching node references.
            impl.r()
            if (impl.O) {
                impl.t(constructor)
            } else {
                impl.B()
            }
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            androidx.compose.runtime.Z0_2.b(setMeasurePolicy, impl, rowPolicy)
            val setLocals = androidx.compose.ui.node.g_2.a_2.e_4
            androidx.compose.runtime.Z0_2.b(setLocals, impl, rowLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash goes through updateKeyHash only when O is set or f() differs from it.
            if (impl.O || impl.f() != rowKeyHash) {
                ComposerOutline.updateKeyHash(rowKeyHash, impl, rowKeyHash, setKeyHash)
            }
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            androidx.compose.runtime.Z0_2.b(setModifier, impl, rowModifier)
            // dirty shl 9 moves color's bits 1-2 into bits 10-11, so 4 becomes 2048; dirty shr 3
            // masked with 0x7e moves the icon and label slots down by three, so 32 becomes 4.
            androidx.compose.material.B1_2.b(
                icon, label, null, color, impl,
                (dirty shl 9 and 0x1c00) or (dirty shr 3 and 0x7e), 4
            )
            // The column repeats the row's sequence with its own policy, locals and modifier, but
            // reuses the same constructor and setter references.
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.m, impl, 0
            )
            val columnKeyHash = impl.P
            val columnLocals = impl.Q()
            val columnModifier = androidx.compose.ui.g_2.c(impl, modifier)
            impl.r()
            if (impl.O) {
                impl.t(constructor)
            } else {
                impl.B()
            }
            androidx.compose.runtime.Z0_2.b(setMeasurePolicy, impl, columnPolicy)
            androidx.compose.runtime.Z0_2.b(setLocals, impl, columnLocals)
            if (impl.O || impl.f() != columnKeyHash) {
                ComposerOutline.updateKeyHash(columnKeyHash, impl, columnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.Z0_2.b(setModifier, impl, columnModifier)
            R3_2.b(label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 6, 0, 131070)
            // value is drawn inside the lambda passed to ThemedSurface.Content, which applies the
            // same low-two-bits test to its own changed value.
            ThemedSurface.Content(
                androidx.compose.runtime.internal.b_2.c(
                    -1493206418,
                    { innerComposer: androidx.compose.runtime.j_2, innerChanged: Int ->
                        if ((innerChanged and 3) == 2 && innerComposer.s()) {
                            innerComposer.w()
                        } else {
                            R3_2.b(
                                value, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                                innerComposer, 0, 0, 131070
                            )
                        }
                    },
                    impl
                ),
                impl, 6
            )
            // Two U(true) calls follow the two r() calls made for the row and the column.
            impl.U(true)
            impl.U(true)
        }
        val scope = impl.W()
        if (scope != null) {
            scope.d = IconWithLabelRestart(color, icon, label, value, changed)
        }
    }
}
