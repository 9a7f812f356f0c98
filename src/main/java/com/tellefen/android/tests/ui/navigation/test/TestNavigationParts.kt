@file:JvmName("NavigationTestScreenKt")

package com.tellefen.android.tests.ui.navigation.test

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.models.QuestionState
import com.tellefen.android.tests.R
import com.tellefen.android.tests.ui.navigation.test.TestNavigationViewModel.QuestionGroup

/*
 * The question palette's pieces: a legend entry, the space under the list and a section's summary
 * (its title and counters, and when expanded its questions as a grid of numbers or a list of
 * excerpts). A tap on a question posts a QuestionViewPagerEvent (NavigateToSubscriptionAction) that
 * the test screen turns into a page change.
 */

/** The colour the palette and its legend give a question [state]. */
@Composable
internal fun stateColor(state: QuestionState): Color = colorResource(
    when (state) {
        QuestionState.NOT_SEEN -> R.color.nav_not_seen
        QuestionState.SEEN -> R.color.nav_seen
        QuestionState.MARKED -> R.color.nav_marked
        QuestionState.ATTEMPTED_MARKED -> R.color.nav_attempted_marked
        QuestionState.ANSWERED, QuestionState.ATTEMPTED -> R.color.nav_attempted
    }
)

/**
 * The palette legend's dot in the colour [colorRes] (legendItem draws it beside its text), drawn in
 * [composer]; NavigationTestScreenLambda redraws it on recomposition.
 */
internal fun StatusDot(colorRes: Int, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) {
        Box(Modifier.size(12.dp).background(colorResource(colorRes), CircleShape))
    }

/** A section of the palette, drawn in [composer]. */
internal fun StatusSummary(isNavGridMode: Boolean, group: QuestionGroup, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) { StatusSummaryContent(isNavGridMode, group) }

@Composable
private fun StatusSummaryContent(isNavGridMode: Boolean, group: QuestionGroup) {
    Column(Modifier.fillMaxWidth()) {
        Row(
            Modifier.fillMaxWidth().clickable { group.isExpanded.value = !group.isExpanded.value }.padding(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(group.title, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
            Text(
                "${group.attempted.value} / ${group.attemptedMarked.value} / ${group.marked.value} / " +
                    "${group.seen.value} / ${group.none.value}",
                style = MaterialTheme.typography.caption,
            )
        }
        // Expanded, the section shows its questions: numbers in a grid, or rows with excerpts.
        AnimatedVisibility(group.isExpanded.value) {
            GroupContentVisibility(group, isNavGridMode)(this, currentComposer, 0)
        }
    }
}

/** A question's number in the colour of its state; a tap opens the question. */
internal fun QuestionRow(item: QuestionGroup.QuestionItem, composer: Composer, @Suppress("UNUSED_PARAMETER") changed: Int) =
    composehelpers.ComposerCalls.run(composer) { QuestionRowContent(item) }

@Composable
private fun QuestionRowContent(item: QuestionGroup.QuestionItem) {
    val open = remember(item) { NavigateToSubscriptionAction(item, 0) }
    Box(
        Modifier.padding(2.dp).size(36.dp).background(stateColor(item.state), CircleShape).clickable { open.invoke() },
        contentAlignment = Alignment.Center,
    ) { Text(item.position, color = Color.White) }
}
