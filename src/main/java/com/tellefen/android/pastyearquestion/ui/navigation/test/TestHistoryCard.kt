/*
 * Draws one past-year test as a card in the tests history list. One remembered flag controls the
 * more button's dropdown. The button's click and the menu's dismiss both go through
 * MutableStateActionLambda on that flag, and the menu items receive the same flag along with the
 * paging items and the fragment. Below the header, the score line is worked out from the test's
 * performance, and the analysis button dispatches on each click.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import com.tellefen.android.pastyearquestion.ui.components.PerformanceSummary
import com.tellefen.android.pastyearquestion.ui.navigation.MutableStateActionLambda

/**
 * A past-year test's row in the tests history, as the mock tests' card ([TestsHistoryContentLambda])
 * lays out its own: the test's title beside its more button, whose menu is
 * [HistoryMenuItems] (retake, delete); its date and strict mark ([HistoryItemContent]); its score as
 * the analysis words it and its answers ([PerformanceSummary]); and its analysis (DispatchLambda
 * kind 8).
 */
@Composable
internal fun TestsHistoryFragment.TestHistoryCard(
    modifier: Modifier,
    items: LazyPagingItems<PastYearQuestionTest>,
    test: PastYearQuestionTest,
) {
    // Because this is remember and not rememberSaveable, the flag resets to false, and the menu
    // shows closed, whenever the row leaves the composition and comes back.
    val menuShown = remember { mutableStateOf(false) }
    val performance = test.performance
    Card(modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(test.title, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
                Box {
                    IconButton(onClick = MutableStateActionLambda(menuShown, 5), content = TestComposableSingletons.moreIconLambda)
                    DropdownMenu(menuShown.value, onDismissRequest = MutableStateActionLambda(menuShown, 6)) {
                        // The items are called in composer form, with the dropdown's column scope,
                        // the current composer and a changed mask of 0.
                        HistoryMenuItems(menuShown, items, test, this@TestHistoryCard)(this, currentComposer, 0)
                    }
                }
            }
            HistoryItemContent(test)(currentComposer, 0)
            // The net score is positive marks less negative marks, over the maximum positive
            // marks. For example, 40 positive, 6 negative and 50 maximum shows "Score: 34/50". A
            // net below zero prints as it is.
            Text("Score: ${performance.positiveMarks - performance.negativeMarks}/${performance.maxPositiveMarks}")
            PerformanceSummary(performance, currentComposer, 0)
            // Each click builds a new DispatchLambda of kind 8 with this test and the fragment,
            // then runs it at once.
            OutlinedButton(
                onClick = { DispatchLambda(test, 8, this@TestHistoryCard).invoke() },
                modifier = Modifier.fillMaxWidth(),
                content = TestComposableSingletons.outlinedButtonLambda,
            )
        }
    }
}
