/*
 * Holds the fixed composable pieces of the test navigation screen: a zero-thickness tab divider,
 * grid, list and expand icons, an empty lazy item and a two-row status legend. Each is a
 * ComposableLambda created once with its own key. Each body runs unless the composer is skipping
 * and the masked change flags equal the tested value, in which case skipToGroupEnd keeps the
 * earlier output. The legend emits its layout nodes by hand: a column node holding two row nodes,
 * each set up with measure policy, composition locals, key hash and modifier before its children,
 * and closed with endNode.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier

object TestNavigationComposables {

    /**
     * Used as the tab row divider by TestNavigationFabContent; with zero thickness no separating
     * line takes up space.
     */
    val IndicatorContent: ComposableLambda = composableLambdaInstance(2063717056, false, { it: Composer, i: Int ->
        if ((i and 3) != 2 || !it.skipping) {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.TabRowDefaults.Divider(thickness = androidx.compose.ui.unit.Dp(0f)) };
        } else {
            it.skipToGroupEnd();
        }
    });

    /**
     * First tab's icon in TestNavigationDialogContent, drawn from a drawable resource id and
     * labelled for accessibility.
     */
    val GridIconContent: ComposableLambda = composableLambdaInstance(370290170, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Icon(painter = composehelpers.ComposerCalls.value(it) { androidx.compose.ui.res.painterResource(2131231035) }, contentDescription = "Grid") };
        } else {
            it.skipToGroupEnd();
        }
    });

    /**
     * Second tab's icon in TestNavigationDialogContent; the painter is loaded through
     * ComposerCalls.value like the grid icon.
     */
    val ListIconContent: ComposableLambda = composableLambdaInstance(-390011997, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Icon(painter = composehelpers.ComposerCalls.value(it) { androidx.compose.ui.res.painterResource(2131231033) }, contentDescription = "List") };
        } else {
            it.skipToGroupEnd();
        }
    });

    /**
     * Takes a LazyItemScope as its first parameter, so its flags are masked with 17 and compared
     * with 16 rather than 3 and 2; its only content is emptySurface.
     */
    val LazyItemContent: ComposableLambda = composableLambdaInstance(1588005350, false, { _: LazyItemScope, it: Composer, i: Int ->
        if ((i and 17) != 16 || !it.skipping) {
            emptySurface(0, it);
        } else {
            it.skipToGroupEnd();
        };
    });

    /**
     * Shows five labelled statuses, three in the first row and two in the second, each passed to
     * legendItem with a resource id.
     */
    val StatusLegendContent: ComposableLambda = composableLambdaInstance(-799251111, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            val modifier = Modifier
            val fillWidth = (modifier).fillMaxWidth(1.0f)
            // The same 8 dp serves as the column's outer padding and as the gap between its two
            // rows.
            val spacing = 8f
            val paddedModifier = (fillWidth).padding(androidx.compose.ui.unit.Dp((spacing).toFloat()))
            // Column node holding both legend rows
            val columnPolicy = composehelpers.ComposerCalls.columnMeasurePolicy(it, androidx.compose.foundation.layout.Arrangement.spacedBy(androidx.compose.ui.unit.Dp((spacing).toFloat())), androidx.compose.ui.Alignment.Start)
            val columnKeyHash = it.compoundKeyHash
            val columnLocals = it.currentCompositionLocalMap
            val columnModifier = (it).materialize(paddedModifier)
            val nodeFactory = composehelpers.ComposerCalls.Constructor
            if (it.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            // On first composition a new node is created from nodeFactory; on recomposition
            // useNode reuses the node already in place, so the setters below update it instead of
            // rebuilding it.
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            };
            val setMeasurePolicy = composehelpers.ComposerCalls.SetMeasurePolicy
            composehelpers.ComposerCalls.set(it, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = composehelpers.ComposerCalls.SetResolvedCompositionLocals
            composehelpers.ComposerCalls.set(it, columnLocals, setCompositionLocals)
            val setKeyHash = composehelpers.ComposerCalls.SetCompositeKeyHash
            // The key hash is written only when inserting or when it differs from the remembered
            // value, so unchanged recompositions skip applyKeyHash.
            if (it.inserting || it.rememberedValue() != columnKeyHash) {
                it.updateRememberedValue(columnKeyHash)
                composehelpers.LayoutCalls.applyKeyHash(it, columnKeyHash, setKeyHash)
            };
            val setModifier = composehelpers.ComposerCalls.SetModifier
            composehelpers.ComposerCalls.set(it, columnModifier, setModifier)

            // First legend row
            val firstRowModifier = (modifier).fillMaxWidth(1.0f)
            val rowArrangement = androidx.compose.foundation.layout.Arrangement.Start
            val rowAlignment = androidx.compose.ui.Alignment.Top
            val firstRowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(it, rowArrangement, rowAlignment)
            val firstRowKeyHash = it.compoundKeyHash
            val firstRowLocals = it.currentCompositionLocalMap
            val firstRowMaterialized = (it).materialize(firstRowModifier)
            if (it.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            };
            composehelpers.ComposerCalls.set(it, firstRowPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(it, firstRowLocals, setCompositionLocals)
            if (it.inserting || it.rememberedValue() != firstRowKeyHash) {
                it.updateRememberedValue(firstRowKeyHash)
                composehelpers.LayoutCalls.applyKeyHash(it, firstRowKeyHash, setKeyHash)
            };
            composehelpers.ComposerCalls.set(it, firstRowMaterialized, setModifier)
            legendItem("Seen", 2131100685, it, 54);
            legendItem("Not Seen", 2131100684, it, 54);
            legendItem("Attempted", 2131100680, it, 54);
            // Closing the first row before the second starts keeps the two rows as siblings inside
            // the column rather than nested.
            it.endNode();

            // Second legend row
            val secondRowModifier = (modifier).fillMaxWidth(1.0f)
            val secondRowPolicy = composehelpers.ComposerCalls.rowMeasurePolicy(it, rowArrangement, rowAlignment)
            val secondRowKeyHash = it.compoundKeyHash
            val secondRowLocals = it.currentCompositionLocalMap
            val secondRowMaterialized = (it).materialize(secondRowModifier)
            if (it.applier !is Applier<*>) {
                composehelpers.ComposerCalls.invalidApplier()
                throw NullPointerException()
            }
            it.startReusableNode()
            if (it.inserting) {
                it.createNode(nodeFactory)
            } else {
                it.useNode()
            };
            composehelpers.ComposerCalls.set(it, secondRowPolicy, setMeasurePolicy)
            composehelpers.ComposerCalls.set(it, secondRowLocals, setCompositionLocals)
            if (it.inserting || it.rememberedValue() != secondRowKeyHash) {
                it.updateRememberedValue(secondRowKeyHash)
                composehelpers.LayoutCalls.applyKeyHash(it, secondRowKeyHash, setKeyHash)
            };
            composehelpers.ComposerCalls.set(it, secondRowMaterialized, setModifier)
            legendItem("Marked", 2131100683, it, 54);
            legendItem("Attempted & Marked", 2131100681, it, 54);
            it.endNode();
            // This extra endNode closes the column, so each of the three startReusableNode calls
            // is matched by one endNode.
            it.endNode();
        } else {
            it.skipToGroupEnd();
        };
    });

    val ExpandIconContent: ComposableLambda = composableLambdaInstance(-198757176, false, { it: Composer, i: Int ->
        if (i and 3 != 2 || !it.skipping) {
            // Uses a vector from the material icons set, so unlike the grid and list icons no
            // resource lookup is needed.
            composehelpers.ComposerCalls.run(it) { androidx.compose.material.Icon(imageVector = androidx.compose.material.icons.Icons.Filled.ExpandMore, contentDescription = "Expand") };
        } else {
            it.skipToGroupEnd();
        };
    });
}
