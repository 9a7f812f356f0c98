package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.foundation.layout.B0_2
import androidx.compose.foundation.layout.p0_2
import androidx.compose.foundation.layout.w0_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.B1_2
import androidx.compose.material.p3_2
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Z0_2
import androidx.compose.runtime.r0_2
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

/**
 * Each lambda here skips its body when the composer reports no changed inputs and is skipping;
 * otherwise it emits its content again.
 */
object TestNavigationComposables {

    val IndicatorContent: ComposableLambda = composableLambdaInstance(2063717056, false, { it: Composer, i: Int ->
        if ((i and 3) != 2 || !it.skipping) {
            p3_2.a.a(null, 0, 0L, it, 48, 5);
        } else {
            it.skipToGroupEnd();
        }
    });

    val GridIconContent: ComposableLambda = composableLambdaInstance(370290170, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            B1_2.a(U.d_2.a(2131231035, it, 0), "Grid", null, 0L, it, 48, 12);
        } else {
            it.skipToGroupEnd();
        }
    });

    val ListIconContent: ComposableLambda = composableLambdaInstance(-390011997, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            B1_2.a(U.d_2.a(2131231033, it, 0), "List", null, 0L, it, 48, 12);
        } else {
            it.skipToGroupEnd();
        }
    });

    val LazyItemContent: ComposableLambda = composableLambdaInstance(1588005350, false, { _: LazyItemScope, it: Composer, i: Int ->
        if ((i and 17) != 16 || !it.skipping) {
            emptySurface(0, it);
        } else {
            it.skipToGroupEnd();
        };
    });

    val StatusLegendContent: ComposableLambda = composableLambdaInstance(-799251111, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            // One column node holding two full-width rows; each node is started, configured and
            // then closed by a matching endNode.
            val modifier = Modifier
            val fillWidth = B0_2.d(modifier, 1.0f)
            val spacing = 8f
            val paddedModifier = p0_2.f(fillWidth, spacing)
            // Column node holding both legend rows
            val columnPolicy = androidx.compose.foundation.layout.r_2.a(
                androidx.compose.foundation.layout.e_2.g(spacing),
                androidx.compose.ui.b_2.a_2.m, it, 6
            )
            val columnKeyHash = it.compoundKeyHash
            val columnLocals = it.currentCompositionLocalMap
            val columnModifier = androidx.compose.ui.g_2.c(it, paddedModifier)
            val nodeFactory = androidx.compose.ui.node.g_2.a_2.b_4
            // A node can only be emitted through an Applier; otherwise r0_2.q() runs and a
            // NullPointerException is thrown before any node is created.
            if (it.applier !is Applier<*>) {
                r0_2.q()
                throw NullPointerException()
            }
            it.startReusableNode()
            // Inserting means first composition, so a new node is created; on recomposition the
            // existing node is reused.
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            };
            // Measure policy, composition locals, key hash and modifier are all set after the node
            // is started and before any children are emitted.
            val setMeasurePolicy = androidx.compose.ui.node.g_2.a_2.f
            Z0_2.b(setMeasurePolicy, it, columnPolicy)
            val setCompositionLocals = androidx.compose.ui.node.g_2.a_2.e_4
            Z0_2.b(setCompositionLocals, it, columnLocals)
            val setKeyHash = androidx.compose.ui.node.g_2.a_2.g
            // The key hash is pushed to the node only on insert or when it differs from the stored
            // one, so unchanged recompositions skip the update.
            if (it.inserting || it.rememberedValue() != columnKeyHash) {
                it.updateRememberedValue(columnKeyHash)
                it.apply(columnKeyHash, setKeyHash)
            };
            val setModifier = androidx.compose.ui.node.g_2.a_2.d_4
            Z0_2.b(setModifier, it, columnModifier)

            // First legend row
            val firstRowModifier = B0_2.d(modifier, 1.0f)
            // Both rows share this arrangement and alignment, so the two legend lines lay out
            // alike.
            val rowArrangement = androidx.compose.foundation.layout.e_2.a
            val rowAlignment = androidx.compose.ui.b_2.a_2.j
            val firstRowPolicy = w0_2.b(rowArrangement, rowAlignment, it, 0)
            val firstRowKeyHash = it.compoundKeyHash
            val firstRowLocals = it.currentCompositionLocalMap
            val firstRowMaterialized = androidx.compose.ui.g_2.c(it, firstRowModifier)
            if (it.applier !is Applier<*>) {
                r0_2.q()
                throw NullPointerException()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            };
            Z0_2.b(setMeasurePolicy, it, firstRowPolicy)
            Z0_2.b(setCompositionLocals, it, firstRowLocals)
            if (it.inserting || it.rememberedValue() != firstRowKeyHash) {
                it.updateRememberedValue(firstRowKeyHash)
                it.apply(firstRowKeyHash, setKeyHash)
            };
            Z0_2.b(setModifier, it, firstRowMaterialized)
            // Items composed before endNode become children of this row.
            legendItem("Seen", 2131100685, it, 54);
            legendItem("Not Seen", 2131100684, it, 54);
            legendItem("Attempted", 2131100680, it, 54);
            it.endNode();

            // Second legend row
            val secondRowModifier = B0_2.d(modifier, 1.0f)
            val secondRowPolicy = w0_2.b(rowArrangement, rowAlignment, it, 0)
            val secondRowKeyHash = it.compoundKeyHash
            val secondRowLocals = it.currentCompositionLocalMap
            val secondRowMaterialized = androidx.compose.ui.g_2.c(it, secondRowModifier)
            if (it.applier !is Applier<*>) {
                r0_2.q()
                throw NullPointerException()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            };
            Z0_2.b(setMeasurePolicy, it, secondRowPolicy)
            Z0_2.b(setCompositionLocals, it, secondRowLocals)
            if (it.inserting || it.rememberedValue() != secondRowKeyHash) {
                it.updateRememberedValue(secondRowKeyHash)
                it.apply(secondRowKeyHash, setKeyHash)
            };
            Z0_2.b(setModifier, it, secondRowMaterialized)
            legendItem("Marked", 2131100683, it, 54);
            legendItem("Attempted & Marked", 2131100681, it, 54);
            // Closes the second row; the next endNode closes the column. Removing either
            // unbalances the node tree.
            it.endNode();
            it.endNode();
        } else {
            it.skipToGroupEnd();
        };
    });

    val ExpandIconContent: ComposableLambda = composableLambdaInstance(-198757176, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            B1_2.b(y.l_2.a(), "Expand", null, 0L, it, 48, 12);
        } else {
            it.skipToGroupEnd();
        };
    });
}
