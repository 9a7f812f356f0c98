/*
 * Renders one lazy list row by casting the item at the index to Subject and passing its
 * SubjectItemContent, wrapped under a fixed key, to O_2.a. First the changed bits are folded into
 * a dirty mask that decides whether the row may be skipped.
 */
package com.tellefen.android.theory.ui

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.lazy.c_2
import androidx.compose.material.O_2
import androidx.compose.runtime.j_2
import exam.content.Subject
import composehelpers.D
import composehelpers.K
import composehelpers.L
import composehelpers.a
import composehelpers.c
import composehelpers.d
import composehelpers.h
import composehelpers.s
import composehelpers.w
import composehelpers.a_2

/** Lazy list item content: shows the subject at the given index inside a card. */
class LazySubjectItems(private val items: List<*>, private val fragment: SubjectsFragment) :
    (c_2, Int, j_2, Int) -> Unit {

    override fun invoke(scope: c_2, index: Int, composer: j_2, changed: Int) {
        // Bit 4 or 2 records composer.K's result on scope, but only when bits 6 of changed are
        // unset; otherwise changed is kept as is.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.K(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.h(index)) 32 else 16)
        }
        // Skipping needs bits 0x80, 0x10 and 0x02 set and 0x01 clear; with changed 0 the mask is
        // at most 4|32, never holding 0x80, so the row is composed.
        if ((dirty and 0x93) == 146 && composer.s()) {
            composer.w()
        } else {
            val subject = items[index] as Subject
            composer.L(-1416914135)
            O_2.a(B0_2.d(androidx.compose.ui.h_2.a_2.a, 1.0f), null, 0L, null, 0.0f,
                androidx.compose.runtime.internal.b_2.c(1748896275, SubjectItemContent(subject, fragment), composer),
                composer, 1572870, 62)
            composer.D()
        }
    }
}
