package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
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
import androidx.navigation.fragment.findNavController
import app.request.SubjectPersonalizedTestQuestionsRequest
import com.google.accompanist.themeadapter.material.MdcTheme
import com.tellefen.android.core.ui.UiState
import com.tellefen.android.core.ui.ViewState
import kotlinx.coroutines.launch

/*
 * The screens of a personalised single-subject test: chapters, then papers, then question types,
 * then the test's title, duration, strict mode and number of questions. Every choice lives in the
 * activity-scoped [ChaptersFragment.ChaptersViewModel].
 */

/** The most questions one personalised test takes. */
const val MAX_PERSONALIZED_QUESTIONS = 200L

/** The subject's chapters by group, each selectable; "Choose papers" goes on with the selection. */
@Composable
fun ChaptersScreen(fragment: ChaptersFragment) = MdcTheme {
    val viewModel = fragment.viewModel
    val state by viewModel.examState.observeAsState()
    StepScreen(
        state = state,
        action = "CHOOSE PAPERS",
        enabled = viewModel.selectedChapters.isNotEmpty(),
        onAction = {
            viewModel.getPapers()
            fragment.findNavController().navigate("past-question-personalized-subject-test-papers")
        }
    ) {
        items(state?.data?.chapters.orEmpty()) { fragment.ChapterContent(it) }
    }
}

/**
 * The question types of the chosen chapters and papers: [ChapterListContent]
 * in the app's theme (the form `design.compose.ComposeContentLambda` kind 3 draws).
 */
@Composable
internal fun QuestionTypesFragment.QuestionTypesContent() = MdcTheme {
    ChapterListContent(this)(androidx.compose.runtime.currentComposer, 0)
}

/** A step's list of choices under its load [state], with the button that goes on. */
@Composable
internal fun <T> StepScreen(
    state: UiState<T, *>?,
    action: String,
    enabled: Boolean,
    onAction: () -> Unit,
    content: androidx.compose.foundation.lazy.LazyListScope.() -> Unit
) {
    Column(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxWidth().weight(1f)) {
            when (state?.state) {
                ViewState.SUCCESS -> LazyColumn(Modifier.fillMaxSize(), verticalArrangement = Arrangement.spacedBy(8.dp), content = content)
                ViewState.ERROR -> Text(
                    state.error?.message ?: "Something went wrong",
                    Modifier.align(Alignment.Center).padding(16.dp),
                    color = MaterialTheme.colors.error
                )
                else -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            }
        }
        Button(
            onClick = onAction,
            enabled = enabled,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
        ) { Text(action) }
    }
}
