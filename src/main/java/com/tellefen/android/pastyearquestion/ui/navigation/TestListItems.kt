/*
 * Lazy-list item body that lays out one chip per section of the tests state in a horizontally
 * scrolling Row spaced 8 dp apart. selectedIndex is shared state: it is read to decide which chip
 * gets a border and written by the chip's click action. An empty section list gives an empty row.
 */
@file:OptIn(ExperimentalMaterialApi::class)

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Chip
import androidx.compose.material.ChipColors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.tests.models.TestSeriesSection

/**
 * selectedIndex holds a position in tests.value, not a section title, so a reordered list moves
 * the selection to whichever section now sits at that index.
 */
class TestListItems(
    val tests: State<List<TestSeriesSection>>,
    val selectedIndex: MutableIntState,
    val selectableColors: ChipColors,
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @OptIn(ExperimentalMaterialApi::class)
    override public fun invoke(
        item: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // The body is skipped only when the changed flags read 0b10000 in bits 0 and 4 and the
        // composer allows skipping.
        if ((changed and 0b10001) != 0b10000 || !composer.skipping) {
            composehelpers.ComposerCalls.run(composer) { Row(
                modifier = Modifier.fillMaxWidth()
                    .horizontalScroll(rememberScrollState()),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                content = {
                    val tests_ = tests.value
                    tests_.forEachIndexed { searchIndex, test ->
                        val title = test.title
                        // Chips are grouped by title and by the current selection, so changing the
                        // selection gives every chip a new identity and recreates the values
                        // remembered inside it.
                        key(title, selectedIndex.intValue) {
                            // remember is keyed on the state object and the index, so the action
                            // is reused as long as both stay the same.
                            val selectAction = remember(selectedIndex, searchIndex) {
                                ItemSelectionAction(searchIndex, selectedIndex, 0)
                            }
                            val clickableModifier = Modifier.clickable(onClick = selectAction as () -> Unit)
                            if (selectedIndex.intValue == searchIndex) {
                                clickableModifier.border(2.dp, MaterialTheme.colors.primary, CircleShape)
                            }
                            // This action, built from the chip's index and the shared selection
                            // state, is the one the chip uses as its click handler.
                            val setAction = remember(selectedIndex, searchIndex) {
                                IntStateSetAction(searchIndex, selectedIndex)
                            }
                            // With selectedIndex at 2, only the chip at index 2 gets a 1 dp
                            // primary-colour border; every other chip gets null and shows no
                            // border.
                            Chip(
                                onClick = setAction as () -> Unit,
                                border = if (selectedIndex.value == searchIndex) {
                                    BorderStroke(1.dp, MaterialTheme.colors.primary)
                                } else {
                                    null
                                },
                                colors = selectableColors,
                                content = composehelpers.ComposerCalls.slot(rememberComposableLambda(1302351931, true, SectionTabContent(test))),
                            )
                        }
                    }
                },
            ) }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
