/*
 * Shows a chapter's practice statistics in a dialog: it reads the state of the dialog's view
 * model, picks the entry for the "id" argument and draws labelled rows. An error panel's retry
 * reloads that id, and a loading overlay sits over the same column.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.core.os.bundleOf
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import userdata.TopicStatistics

/**
 * The body of [ChapterPracticeStatisticsDialog]: the title argument, then what the user's practice
 * sessions hold for the chapter (questions attempted of all, correct, wrong, accuracy, time).
 */
@Composable
fun PracticeStatisticsContent(fragment: ChapterPracticeStatisticsDialog) {
    // The dialog's own view model (the one `by viewModels()` gives it).
    val viewModel = ViewModelProvider(fragment)[ChapterPracticeStatisticsDialog.ViewModel::class.java]
    val state = viewModel.statistics.stateFlow.collectAsState().value
    val id = fragment.requireArguments().getString("id")
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(fragment.arguments?.getString("title") ?: "Practice statistics", style = MaterialTheme.typography.h6)
        // The state's data maps ids to statistics; a missing id gives null, which is handled like
        // zero attempts.
        val statistics = state.data?.get(id)
        // Nothing is drawn here while loading or on error; ErrorController and LoadingOverlay
        // below receive the same state.
        if (state.isSuccess) {
            if (statistics == null || statistics.attempted == 0) {
                Text("You have not practised this chapter yet.")
            } else {
                StatisticsRows(statistics)
            }
        }
        ErrorController(Modifier.fillMaxWidth(), state) {
            // Retry reloads with a bundle holding only the id, so the title argument is not handed
            // to the loader.
            viewModel.statistics.load(viewModel.viewModelScope, bundleOf("id" to id))
        }
        LoadingOverlay(Modifier.fillMaxWidth().defaultMinSize(minHeight = 120.dp), state)
    }
}

@Composable
private fun StatisticsRows(statistics: TopicStatistics) {
    // timeSpent is read as milliseconds: 125000 gives 2 minutes and 5 seconds, shown as "2m 5s",
    // and minutes are not capped at 60.
    val minutes = statistics.timeSpent / 60000
    val seconds = statistics.timeSpent / 1000 % 60
    // Accuracy is printed with one decimal and a literal percent sign (66.666 becomes "66.7%"),
    // using the default locale's decimal separator.
    listOf(
        "Attempted" to "${statistics.attempted} of ${statistics.total}",
        "Correct" to statistics.correctCount.toString(),
        "Wrong" to statistics.wrongCount.toString(),
        "Accuracy" to "%.1f%%".format(statistics.accuracy),
        "Time spent" to "${minutes}m ${seconds}s",
    ).forEach { (label, value) ->
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(label)
            Text(value, style = MaterialTheme.typography.subtitle1)
        }
    }
}
