/*
 * Renders the chapters screen from the fragment's view model. The chapter status flow decides
 * whether the grouped list is shown, and the tracking status flow is handed to every chapter card.
 * On success, SectionGroup.from turns the status into caption headers and item groups. These are
 * laid out in a LazyColumn, with each item group wrapped in a FlowRow. The loading overlay and
 * error controller are drawn after the list in every case, and a retry asks the fragment to update
 * the tracking status.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.design.views.loadingOverlay
import com.google.accompanist.flowlayout.FlowCrossAxisAlignment
import com.google.accompanist.flowlayout.FlowRow
import com.google.accompanist.flowlayout.MainAxisAlignment

@Composable
internal fun TrackingChaptersContent(fragment: TrackingChaptersFragment) {
    // The lazy view model is forced here and cast; an instance of any other type makes the cast
    // throw.
    val viewModel =
        fragment.viewModelLazy.value as TrackingChaptersFragment.ChaptersViewModel
    val state = viewModel.status.collectAsState()
    if (state.value.isSuccess) {
        // Collected only inside the success branch; its value is read per card, so a tracking
        // update recomposes the cards without touching the remembered groups.
        val trackingState = viewModel.trackingStatus.collectAsState()
        // sections are rebuilt only when the chapters state changes
        val groups = remember(state.value) {
            derivedStateOf { SectionGroup.from(state.value) }
        }
        LazyColumn(
            contentPadding = PaddingValues(horizontal = 8.dp, vertical = 7.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // Groups are keyed by their hashCode, and LazyColumn keys must be unique, so no two
            // groups in one list may hash alike.
            items(groups.value, { it.hashCode() }) { group ->
                when (group) {
                    is SectionGroup.Section -> Box(
                        modifier = Modifier
                            .fillParentMaxWidth()
                            .padding(top = 14.dp, bottom = 10.dp)
                    ) {
                        Text(
                            text = group.caption,
                            style = MaterialTheme.typography.subtitle2
                        )
                    }
                    is SectionGroup.Items -> FlowRow(
                        modifier = Modifier.fillParentMaxWidth(),
                        mainAxisAlignment = MainAxisAlignment.SpaceBetween,
                        crossAxisAlignment = FlowCrossAxisAlignment.Start
                    ) {
                        // Cards wrap onto new lines as the row width runs out, and SpaceBetween
                        // spreads them along each line.
                        group.list.forEach { item ->
                            ChapterCard(item = item, tracking = trackingState.value, fragment = fragment)
                        }
                    }
                }
            }
        }
    }
    // Placed outside the success branch so the overlay and the error UI still respond to loading
    // and error states when no list is drawn.
    loadingOverlay(state = state.value)
    ErrorControllerWithConfig(
        state = state.value,
        retrying = { fragment.updateTrackingStatus() }
    )
}
