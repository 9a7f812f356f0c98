package com.tellefen.android.tools.ui.navigation.tracking

import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import androidx.navigation.navOptions
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.design.views.ErrorControllerCompose
import com.tellefen.android.design.views.DesignDialog
import com.tellefen.android.tools.TrackingService

/**
 * A subject's chapters by chapter group (route `tools/tracking/chapters/{id}/{title}`): each
 * chapter with the stage it is in and how often it was revised, from the tracked chapters
 * ([TrackingChaptersFragment.ChaptersViewModel.groups]); a chapter opens its tracking screen.
 */
@Composable
internal fun TrackingChaptersScreen(viewModel: TrackingChaptersFragment.ChaptersViewModel, navController: NavController) {
    val status by viewModel.status.collectAsState()
    val tracked by viewModel.groups.collectAsState()
    val groups = status.data
    when {
        status.state == ViewState.ERROR -> ErrorControllerCompose(Modifier.fillMaxSize(), status, DesignDialog.ErrorControllerBuilder())
        groups == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            groups.forEach { group ->
                item(key = group.group.metaId) {
                    Text(group.group.title, Modifier.padding(top = 8.dp), style = MaterialTheme.typography.subtitle2)
                }
                items(group.chapters, key = { it.metaId }) { chapter ->
                    val tracking = tracked.find { it.metaId == chapter.metaId }?.tracking
                    val stage = TrackingService.stages.value.find { it.key == tracking?.stage }?.name ?: "Not tracked"
                    Card(Modifier.fillMaxWidth().clickable {
                        navController.navigate(
                            "tools/tracking/chapter/${chapter.subject}/${chapter.metaId}/${Uri.encode(chapter.title)}",
                            navOptions(TrackingNavOptions),
                        )
                    }) {
                        Column(Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            Text(chapter.title, style = MaterialTheme.typography.subtitle1)
                            Text("$stage · revised ${tracking?.revision ?: 0} times", style = MaterialTheme.typography.caption)
                        }
                    }
                }
            }
        }
    }
}
