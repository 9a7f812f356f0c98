/*
 * Collects the test's settings in Compose and starts the question fetch. The title and strict
 * switch change only through PrepareCallback; the duration is written straight to the fragment;
 * the question count stays local to this screen. The Start button turns the count into a request
 * page and launches GetQuestionsCoroutine in the view model's scope.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.request.SubjectPersonalizedTestQuestionsRequest
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.launch

/**
 * The test's title, duration in minutes, strict mode and number of questions (at most the chosen
 * types' questions and [MAX_PERSONALIZED_QUESTIONS]). "Start" asks for the questions; the fragment
 * starts the test once they arrive. The title and strict mode are set through [PrepareCallback]
 * (kinds 2 and 1), which also shows the load's progress.
 */
@Composable
internal fun PrepareScreen(fragment: PrepareFragment) = MdcTheme {
    val viewModel = fragment.viewModel
    // Recomputed only when the selectedTopics reference changes, not when the set is changed in
    // place.
    val total = remember(viewModel.selectedTopics) { viewModel.selectedTopics.sumOf { it.count } }
    // If the chosen types hold 40 questions and the cap is larger, limit is 40; with nothing
    // chosen, limit is 0.
    val limit = minOf(total, MAX_PERSONALIZED_QUESTIONS)
    // Keyed on limit, so any change of limit resets the counter to the new limit, and the user's
    // steps are lost.
    var count by remember(limit) { mutableLongStateOf(limit) }
    // Held as text so that empty or partial input stays in the field.
    var minutes by remember { mutableStateOf(fragment.durationMinutes.toString()) }
    // The switch shows isRefreshing's collected value and changes it only through PrepareCallback
    // kind 1.
    val strict by viewModel.isRefreshing.collectAsState()
    // A null value counts as not loading, so Start is blocked only while a LOADING state is set.
    val loading = viewModel.yearsState.observeAsState().value?.state == ViewState.LOADING
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        OutlinedTextField(
            value = fragment.searchText.value,
            onValueChange = remember(fragment) { PrepareCallback(fragment, 2) },
            label = { Text("Title") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        OutlinedTextField(
            value = minutes,
            onValueChange = {
                minutes = it
                fragment.durationMinutes = it.toLongOrNull() ?: 0L
            },
            label = { Text("Duration (minutes)") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Strict mode", Modifier.weight(1f))
            Switch(checked = strict, onCheckedChange = remember(fragment) { PrepareCallback(fragment, 1) })
        }
        Text("Total Questions available is $total")
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("Max Questions", Modifier.weight(1f))
            // The counter keeps to 0..limit. With a limit of 3 and a count of 3, only "-" is
            // enabled.
            TextButton(onClick = { count -= 1 }, enabled = count > 0L) { Text("-") }
            Text(count.toString())
            TextButton(onClick = { count += 1 }, enabled = count < limit) { Text("+") }
        }
        // With no questions available, limit and count are both 0, so Start stays disabled.
        Button(
            modifier = Modifier.fillMaxWidth(),
            enabled = count > 0L && !loading,
            onClick = {
                val page = SubjectPersonalizedTestQuestionsRequest.Page(limit = count, position = 0)
                viewModel.viewModelScope.launch(block = GetQuestionsCoroutine(viewModel, "chapter", page))
            }
        ) { Text("START TEST") }
    }
}
