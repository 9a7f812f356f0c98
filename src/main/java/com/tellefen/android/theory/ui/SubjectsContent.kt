package com.tellefen.android.theory.ui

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
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.core.ui.ViewState
import com.tellefen.android.design.views.ErrorController

/**
 * The note subjects of [fragment]: a spinner while they load, then one card per subject with its
 * title, its notes description ([DescriptionProvider]) and a button that opens its chapters
 * ([OpenChaptersAction]); a failed load shows the error panel with a retry.
 */
@Composable
fun SubjectsContent(fragment: SubjectsFragment) {
    val viewModel = fragment.viewModelDelegate.value
    val uiState by viewModel.state.collectAsState()
    val subjects = uiState.data
    when {
        uiState.state == ViewState.ERROR -> ErrorController(Modifier.fillMaxSize(), uiState, onRetry = { viewModel.load() })
        subjects == null -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        else -> LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            items(subjects, key = { it.metaId }) { subject ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(subject.title, style = MaterialTheme.typography.h6)
                        val description = remember(subject) { DescriptionProvider(subject)() }
                        if (description.isNotEmpty()) Text(description, style = MaterialTheme.typography.caption)
                        OutlinedButton(onClick = OpenChaptersAction(subject, fragment), modifier = Modifier.fillMaxWidth()) {
                            Text("Chapters")
                        }
                    }
                }
            }
        }
    }
}
