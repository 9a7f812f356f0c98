/*
 * Draws the mock-test section at the top of the test history list: a title, a grey caption and a
 * horizontally scrolling row of mock tests. TestHistoryListContent creates one instance and calls
 * it from inside a LazyColumn item, passing that item's LazyItemScope so the row items can be
 * sized against the column's width. Item width is picked from the screen width on each
 * composition. The row's content lambda is built by ProfileComposeLambda and remembered against
 * the paging list, the fragment and the chosen modifier.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import com.tellefen.android.auth.ui.navigation.profile.ProfileComposeLambda
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.tests.models.TestAnalysisSummary

/**
 * Header item for a composable LazyColumn describing the mock test history section title
 * and layout constraints that adapt to small or narrow screen widths.
 */
class TestHistoryHeaderItem(
    val mockTests: LazyPagingItems<TestAnalysisSummary>,
    val fragment: TestsHistoryFragment,
) {

    /**
     * Must be called from an item block of a lazy list; the scope it receives is only used to
     * reach fillParentMaxWidth.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Narrow screens size each mock test relative to the list, wider ones use a fixed width
        val itemModifier = if ((LocalConfiguration.current.screenWidthDp - 20).dp <= 360.dp) {
            // The test passes for screens of at most 380dp. A 360dp screen gives 340dp, so each
            // mock test takes 70% of the enclosing LazyColumn's width, because this is the outer
            // item scope and not the LazyRow's.
            with(itemScope) { Modifier.fillParentMaxWidth(0.7f) }
        } else {
            // Wider screens fall through to a fixed card: a 411dp screen gives 391dp, which fails
            // the test, so each item is 340dp wide.
            Modifier.width(340.dp)
        }
        // One spacing value is shared by the column gaps, the text insets and the row padding, so
        // their edges line up.
        val padding = 8.dp
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(padding),
        ) {
            Text(
                text = stringResource(R.string.mock_tests_history_title),
                modifier = Modifier.padding(horizontal = padding),
                style = MaterialTheme.typography.h6,
            )
            Text(
                text = "Test history limit don't apply to mock tests, each mock test has it's own limit of test history.",
                modifier = Modifier.padding(horizontal = padding),
                color = colorResource(R.color.text_color_light_grey),
                style = MaterialTheme.typography.caption,
            )
            LazyRow(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = padding),
                horizontalArrangement = Arrangement.spacedBy(padding),
                content = remember(mockTests, fragment, itemModifier) {
                    // The modifier is part of the key, so crossing the width threshold, for
                    // example on rotation, rebuilds the row content with the new sizing.
                    ProfileComposeLambda(mockTests, fragment, itemModifier, 4)
                },
            )
        }
    }
}
