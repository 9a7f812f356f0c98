package com.tellefen.android.tools.ui.navigation.tracking

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.tools.TrackingService

/**
 * A subject's chapters by chapter group (route `tools/tracking/chapters/{id}/{title}`), as the
 * fragment calls it: [TrackingChaptersContent] of the fragment showing it.
 */
@Composable
internal fun TrackingChaptersScreen(
    @Suppress("UNUSED_PARAMETER") viewModel: TrackingChaptersFragment.ChaptersViewModel,
    @Suppress("UNUSED_PARAMETER") navController: NavController,
) = TrackingChaptersContent(LocalView.current.findFragment())

/** The fragment's view model, as the chapters content reads it. */
internal val TrackingChaptersFragment.viewModelLazy: Lazy<ViewModel> get() = lazyOf(viewModel)

/** The subject's tracked chapters (each with its stage and revisions). */
internal val TrackingChaptersFragment.ChaptersViewModel.trackingStatus get() = groups

/** Loads the subject's chapters and their tracking again (the error panel's retry). */
internal fun TrackingChaptersFragment.updateTrackingStatus() = viewModel.refreshChapters(deferredState.value)

/** A row of the chapters list: a chapter group's caption, or the group's chapters. */
internal sealed class SectionGroup {
    data class Section(val caption: String) : SectionGroup()
    data class Items(val list: List<exam.content.Chapter>) : SectionGroup()

    companion object {
        /** Each loaded group as its caption followed by its chapters. */
        fun from(state: UiState<List<TrackingChaptersFragment.ChaptersViewModel.Group>, *>): List<SectionGroup> =
            state.data.orEmpty().flatMap { listOf(Section(it.group.title), Items(it.chapters)) }
    }
}

/**
 * A chapter's card: its title, the stage it is in and how often it was revised (from [tracking],
 * the tracked chapters); a tap opens the chapter's tracking screen.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChapterCard(item: exam.content.Chapter, tracking: List<models.Chapter>, fragment: TrackingChaptersFragment) {
    val chapterTracking = tracking.find { it.metaId == item.metaId }?.tracking
    val stages by TrackingService.stages.collectAsState()
    val stage = stages.find { it.key == chapterTracking?.stage }?.name ?: "Not tracked"
    Card(
        onClick = {
            fragment.findNavController().navigate(
                "tools/tracking/chapter/${item.subject}/${item.metaId}/${Uri.encode(item.title)}",
                navOptions(TrackingNavOptions),
            )
        },
        modifier = Modifier.fillMaxWidth(),
    ) {
        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(item.title, style = MaterialTheme.typography.subtitle1)
            Text("$stage · revised ${chapterTracking?.revision ?: 0} times", style = MaterialTheme.typography.caption)
        }
    }
}
