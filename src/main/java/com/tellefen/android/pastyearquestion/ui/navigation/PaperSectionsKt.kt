/*
 * Holds composables for a paper summary screen. PaperPager wraps the section pager in an elevated
 * card and hands the state, items, pager state and tab content to PagerContentLambda. PaperStats
 * shows the question count, maximum marks and duration from the same ViewModel state as three
 * centered columns. The caller owns the PagerState and supplies the tab composable.
 */
@file:JvmName("PaperSectionsKt")

package com.tellefen.android.pastyearquestion.ui.navigation

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.primarySurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.extensions.formatDurationWords
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup

/**
 * Hosts the section pager inside a full-width card padded on top and sides only, so space below
 * comes from whatever follows it. pageContent (the section tabs) is handed on to PagerContentLambda,
 * which draws it under the totals when there is more than one section.
 */
@Composable
fun PaperPager(
    paperState: PagerState,
    items: List<PastYearQuestionGroup>,
    state: PersonalizeFragment.ViewModel.State,
    pageContent: @Composable () -> Unit
) {
    // The card uses the theme's primarySurface color and a 4dp elevation to set the pager apart
    // from the content around it.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp, start = 8.dp, end = 8.dp),
        backgroundColor = MaterialTheme.colors.primarySurface,
        elevation = 4.dp,
    ) {
        // PagerContentLambda is constructed and then invoked at once, so its composable body runs
        // inside the card's content slot.
        PagerContentLambda(
            items,
            state,
            paperState,
            pageContent
        )()
    }
}

/**
 * Lays out three equal-width columns, each with an h6 heading from string resources and its value
 * centered 8dp below it.
 */
@Composable
fun PaperStats(paperStatsState: PersonalizeFragment.ViewModel.State) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(8.dp)
    ) {
        // Each column has weight 1f, so the three columns split the row width evenly regardless of
        // how long their text is.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.questions),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            // The value is interpolated straight into a string with no formatting, so it shows
            // exactly as it is stored in the state.
            Text(
                text = "${paperStatsState.totalQuestions}",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.pyq_max_marks),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            Text(
                text = "${paperStatsState.maxMarks}",
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }

        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = stringResource(R.string.duration),
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6
            )
            // Unlike the other two values, maxTime goes through the formatDurationWords extension,
            // not plain interpolation.
            Text(
                text = paperStatsState.maxTime.formatDurationWords(),
                modifier = Modifier
                    .padding(top = 8.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center
            )
        }
    }

}
