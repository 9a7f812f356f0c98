@file:OptIn(androidx.compose.material.ExperimentalMaterialApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.k_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.material.ChipColors
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambda
import composehelpers.ComposerCalls
import com.tellefen.android.tests.models.TestSeriesSection

/*
 * The mock tests' grid (MockTestsGridContent, TestModelListContent) in the forms it calls its
 * pieces: its sections' chips row typed by the state it holds, a group's test items keyed by the
 * key mapper, the border's width as an Int, and a chip's label.
 */

/** [TestModelListContent] over the grid's sections state (a list of [TestSeriesSection]s). */
@Suppress("UNCHECKED_CAST")
fun TestModelListContent(sections: State<List<*>>, selectedIndex: MutableIntState, colors: ChipColors): TestModelListContent =
    TestModelListContent(sections as State<List<TestSeriesSection>>, selectedIndex, colors)

/** [NullLambda], the object itself, as the decompiled grid names it. */
val NullLambda.INSTANCE: NullLambda get() = this

/** LazyGridScope.items keyed by a [LazyKeyMapper] (a test's key is never null) with the grid's composable lambda. */
fun LazyGridScope.items(
    count: Int,
    key: LazyKeyMapper,
    span: Nothing?,
    contentType: (Int) -> Any?,
    itemContent: ComposableLambda,
) = items(count, { index: Int -> key(index)!! }, span, contentType, ComposerCalls.slot(itemContent))

/** BorderStroke of [width] dp in [color]. */
fun k_2.b(width: Int, color: Any?): BorderStroke = b(width.toFloat(), color)

/** A section chip's label: the section's title. */
fun SectionChipLabel(section: TestSeriesSection): @Composable RowScope.() -> Unit = { Text(section.title) }
