/*
 * Shows one of three views, chosen from the subjects state: the error panel, a spinner while no
 * subjects are loaded, or a lazy list of subject rows. Each row's progress is looked up in the
 * tracking status by the subject's metaId, so rows appear before tracking arrives.
 */
package com.tellefen.android.tools.ui.navigation.tracking

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.tools.ui.TrackItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

/**
 * The tracking home (route `tools/tracking/home`): the exam's subjects, each with the share of its
 * chapters' preparation done, opening its chapters ([NavigateToChapter]). The progress fills in
 * when the tracking status arrives; a failed subjects load shows the error panel with a retry.
 */
@Composable
internal fun TrackingHomeContent(fragment: TrackingHomeFragment) {
    val viewModel = fragment.viewModel
    val subjectsState by viewModel.subjects.collectAsState()
    // Until tracking data exists, data is null, the lookup below yields null and each TrackItem
    // gets no progress.
    val trackingState by viewModel.trackingStatus.collectAsState()
    val subjects = subjectsState.data
    when {
        // The error check comes first, so a failed load whose data is null shows the panel instead
        // of the endless spinner; retry runs loadSubjects on Dispatchers.Default in the view
        // model's scope, which outlives this composable.
        subjectsState.state == ViewState.ERROR -> ErrorController(Modifier.fillMaxSize(), subjectsState, onRetry = {
            viewModel.viewModelScope.launch(Dispatchers.Default) { viewModel.loadSubjects() }
        })
        subjects == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> LazyColumn(contentPadding = PaddingValues(8.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // LazyColumn requires unique keys, so two subjects with the same metaId would throw.
            items(subjects, key = { it.metaId }) { subject ->
                TrackItem(
                    subject.title,
                    trackingState.data?.find { it.subjectId == subject.metaId },
                    NavigateToChapter(fragment, subject),
                )
            }
        }
    }
}
