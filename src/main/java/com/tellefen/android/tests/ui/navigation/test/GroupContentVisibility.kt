/*
 * Emits a question group's content in one of two forms, chosen by visible. When visible is true,
 * it hands GroupQuestionsContent(group) to F_2.a under a modifier passed through p0_2.g, with 4f
 * given to both spacing arguments. Otherwise it walks group.questions.value itself. For each item
 * it wraps a row modifier with z_2.b and a cached NavigateToSubscriptionAction, calls QuestionRow,
 * and then emits the excerpt through QuestionTextContent at an alpha picked from the current
 * content colour's luminance. Composer calls come in matching pairs (L with D, r with J, p with
 * H), and their nesting must be kept whenever steps are added or moved.
 */
package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.animation.u_2
import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.F_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.z_2
import androidx.compose.material.Z_2
import androidx.compose.material.a0_2
import androidx.compose.material.g0_2
import androidx.compose.material.h0_2
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.y_2
import androidx.compose.ui.graphics.x_2

import app.keys.NavigationHelper
import app.callbacks.MultiCallback
import composehelpers.A
import composehelpers.B
import composehelpers.D
import composehelpers.E
import composehelpers.F
import composehelpers.H
import composehelpers.v
import com.tellefen.android.tests.models.id
import composehelpers.J
import composehelpers.L
import composehelpers.a
import composehelpers.a_2
import composehelpers.b
import composehelpers.f
import composehelpers.i
import composehelpers.k
import composehelpers.l
import composehelpers.p
import composehelpers.r
import composehelpers.t
import composehelpers.u
import composehelpers.y
import composehelpers.j
import composehelpers.m

/**
 * Implements Function3 so an instance can go where a three-argument content lambda is expected;
 * group and visible are fixed at construction, so changing either needs a new instance.
 */
class GroupContentVisibility(
    private val group: TestNavigationViewModel.QuestionGroup,
    private val visible: Boolean
) : Function3<u_2, j_2, Int, Unit> {
    override fun invoke(scope: u_2, composer: j_2, changed: Int) {
        // Every modifier in both branches starts from this same base value.
        val modifier = androidx.compose.ui.h_2.a_2
        if (visible) {
            // This L is matched by the D at the end of the branch; the other branch passes a
            // different key to L, so the two branches never share one.
            composer.L(1384962095)
            val flowModifier = p0_2.g(modifier, 16f, 8f)
            val spacing = 4f
            // GroupQuestionsContent(group) is wrapped by b_2.c under key -676042208 and passed as
            // the content argument, so in this branch the items are iterated there and not here.
            F_2.a(
                flowModifier,
                androidx.compose.foundation.layout.e_2.g(spacing),
                androidx.compose.foundation.layout.e_2.g(spacing),
                0,
                0,
                null,
                androidx.compose.runtime.internal.b_2.c(
                    -676042208,
                    GroupQuestionsContent(group),
                    composer
                ),
                composer,
                1573302,
                56
            )
            composer.D()
        } else {
            composer.L(1385444796)
            // The outer column and each row both call B0_2.d with 1.0f on the same base modifier.
            val columnModifier = B0_2.d(modifier, 1.0f)
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.c,
                androidx.compose.ui.b_2.a_2.m,
                composer, 0
            )
            // Key hash, local map and materialized modifier are read before composer.r() and
            // applied after it in the order policy, local map, key hash, materialized modifier;
            // the row setup below repeats this order exactly.
            val columnKeyHash = composer.F()
            val columnLocalMap = composer.A()
            val columnMaterialized =
                androidx.compose.ui.g_2.c(composer, columnModifier)
            val columnConstructor = androidx.compose.ui.node.g_2.a_2.b_4
            // r0_2.q() is called only when composer.u() is not a d_2 instance.
            if (composer.u() !is androidx.compose.runtime.d_2) {
                r0_2.q()
            }
            composer.r()
            // When l() is true the constructor goes to t; otherwise B() is called, so exactly one
            // of the two runs on each pass.
            if (composer.l()) {
                composer.t(columnConstructor)
            } else {
                composer.B()
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, columnPolicy)
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, columnLocalMap)
            val columnSetKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // startKeyedGroup runs when l() is true or when f() returns something other than the
            // current key hash; if both checks fail, the key hash step is skipped.
            if (composer.l() || composer.f() != columnKeyHash) {
                MultiCallback.startKeyedGroup(columnKeyHash, composer, columnKeyHash, columnSetKeyHash)
            }
            Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, columnMaterialized)
            // This L is matched by the D right after the loop; the J and D that follow then close
            // the column's r and the branch's outer L.
            composer.L(2059589218)
            // The list is read once per call; an empty list leaves the column with no rows, but
            // all of its pairs still close.
            val items = group.questions.value
            for (item in items) {
                // Each item's p key combines question id and state through v, so an item whose
                // state changes gets a different key; the H at the end of the loop matches it.
                composer.p(2059591145, composer.v(item.question.id, item.state))
                val rowBase = B0_2.d(modifier, 1.0f)
                composer.L(2059596323)
                // onClick is rebuilt only when k(item) is true or f() returns the sentinel
                // j_2.a_2.a, and the new NavigateToSubscriptionAction(item, 1) is then handed to
                // E; otherwise the value f() returned is reused.
                val itemChanged = composer.k(item)
                var onClick = composer.f()
                if (itemChanged || onClick == j_2.a_2.a) {
                    onClick = NavigateToSubscriptionAction(item, 1)
                    composer.E(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val onClickAction = onClick as () -> Unit
                composer.D()
                // The row modifier is built in two steps: z_2.b with the cached action, then
                // p0_2.g with 16f and the row spacing.
                val clickableModifier = z_2.b(
                    rowBase, false, null,
                    onClickAction,
                    7
                )
                val spacing = 8f
                val rowModifier = p0_2.g(clickableModifier, 16f, spacing)
                // The 8f spacing serves both as the second p0_2.g argument and as the e_2.g gap
                // given to w0_2.b.
                val rowPolicy = w0_2.b(
                    androidx.compose.foundation.layout.e_2.g(spacing),
                    androidx.compose.ui.b_2.a_2.j,
                    composer, 6
                )
                // This uses the same setup order as the column: read key hash, local map and
                // materialized modifier, call r, then the Z0_2.b and startKeyedGroup steps.
                val rowKeyHash = composer.F()
                val rowLocalMap = composer.A()
                val rowMaterialized =
                    androidx.compose.ui.g_2.c(composer, rowModifier)
                val rowConstructor = androidx.compose.ui.node.g_2.a_2.b_4
                if (composer.u() !is androidx.compose.runtime.d_2) {
                    r0_2.q()
                }
                composer.r()
                if (composer.l()) {
                    composer.t(rowConstructor)
                } else {
                    composer.B()
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.f, composer, rowPolicy)
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.e_4, composer, rowLocalMap)
                val rowSetKeyHash = androidx.compose.ui.node.g_2.a_2.g
                if (composer.l() || composer.f() != rowKeyHash) {
                    MultiCallback.startKeyedGroup(
                        rowKeyHash,
                        composer,
                        rowKeyHash,
                        rowSetKeyHash
                    )
                }
                Z0_2.b(androidx.compose.ui.node.g_2.a_2.d_4, composer, rowMaterialized)
                // QuestionRow runs before the excerpt text, within the same row pairs.
                QuestionRow(item, composer, 0)
                val contentAlpha = g0_2.a_5
                val contentColor = (composer.y(h0_2.a_5) as x_2).a
                val isLight = (composer.y(a0_2.a_5) as Z_2).i()
                // Text alpha depends on the contrast of the current content colour
                val luminance = NavigationHelper.luminance(contentColor)
                // With isLight true, a luminance of 0.8 gives 0.74f and 0.3 gives 0.6f; with
                // isLight false, 0.3 gives 0.74f and 0.8 gives 0.6f. Exactly 0.5 gives 0.6f in
                // both cases.
                val value =
                    if (if (isLight) luminance > 0.5 else luminance < 0.5) 0.74f else 0.6f
                // The computed alpha reaches the excerpt only through this call, which pairs
                // contentAlpha.b(value) with QuestionTextContent(item) wrapped under key
                // 783676395.
                y_2.a(
                    contentAlpha.b(value),
                    androidx.compose.runtime.internal.b_2.c(
                        783676395,
                        QuestionTextContent(item),
                        composer
                    ), composer, 56
                )
                // J closes the row's r and H closes the item's p, reversing the order they were
                // opened in.
                composer.J()
                composer.H()
            }
            composer.D()
            composer.J()
            composer.D()
        }
    }
}
