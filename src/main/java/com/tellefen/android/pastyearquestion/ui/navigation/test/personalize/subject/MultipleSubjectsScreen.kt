package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import config.ExamConfig
import kotlinx.coroutines.launch

/**
 * The multi-subject test builder, one step after another ([MultipleSubjectsFragment.ViewModel]'s
 * progress, whose entry into a step clears the choice made in it): 0 title, strict mode, subjects
 * and each chosen subject's chapters (loaded as the subject is chosen); 1 their papers; 2 their
 * question types; 3 the time limit the types add up to, then the test's questions are fetched
 * (`tests/personalize/subject/questions`) and the fragment starts the test.
 */
@Composable
fun MultipleSubjectsScreen(viewModel: MultipleSubjectsFragment.ViewModel) {
    val scope = rememberCoroutineScope()
    val step by viewModel.progress.collectAsState()
    val subjectsState by viewModel.uiState.collectAsState()
    val chosen by viewModel.subjectKeys.collectAsState()
    val questionsState by viewModel.questions.observeAsState()
    LaunchedEffect(Unit) {
        if (subjectsState.data == null) {
            LoadSubjectsCoroutine(viewModel)()
            viewModel.subjects.value = viewModel.uiState.value.data?.subjects.orEmpty()
        }
    }
    val oos = viewModel.outOfSyllabus.value
    val chapterModels = viewModel.selectedSubjects.filterKeys { it in chosen }
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        LazyColumn(modifier = Modifier.fillMaxWidth().weight(1f)) {
            when (step) {
                0 -> {
                    item {
                        OutlinedTextField(
                            value = viewModel.title.value,
                            onValueChange = { viewModel.title.value = it },
                            label = { Text("Test Name") },
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                    item { ToggleRow("Strict mode", viewModel.isStrictMode.value) { viewModel.isStrictMode.value = it } }
                    subjectsState.data?.subjects.orEmpty().forEach { subject ->
                        item {
                            ToggleRow(subject.title, subject in chosen) { on ->
                                viewModel.subjectKeys.value = if (on) chosen + subject else chosen - subject
                                if (on) viewModel.selectedSubjects[subject]?.loadChapters(ExamConfig.getCountry(), ExamConfig.examGroup, ExamConfig.exam, subject.id, oos)
                            }
                        }
                    }
                    chapterModels.forEach { (subject, model) ->
                        item {
                            val data = model.chaptersState.observeAsState().value?.data.orEmpty()
                            Choices("${subject.title} chapters", data.flatMap { it.chapters.orEmpty() }, { it.title }, model.selectedChapters.value) {
                                model.selectedChapters.value = it
                            }
                        }
                    }
                }
                1 -> chapterModels.forEach { (subject, model) ->
                    item {
                        val data = model.papersState.observeAsState().value?.data.orEmpty()
                        Choices(subject.title, data.flatMap { it.papers.orEmpty() }, { it.title }, model.selectedPapers.value) {
                            model.selectedPapers.value = it
                        }
                    }
                }
                2 -> chapterModels.forEach { (subject, model) ->
                    item {
                        val data = model.questionTypesState.observeAsState().value?.data.orEmpty()
                        Choices(subject.title, data, { "${it.title} (${it.count})" }, model.selectedQuestionTypes.value) {
                            model.selectedQuestionTypes.value = it
                        }
                    }
                }
                else -> item { Text("Time limit: ${viewModel.timeLimit.longValue} min") }
            }
        }
        Button(
            onClick = {
                when (step) {
                    0 -> chapterModels.values.forEach { it.loadPapers(oos) }
                    1 -> chapterModels.values.forEach { it.loadQuestionTypes(oos) }
                    2 -> Unit
                    else -> {
                        // Each subject takes all the questions of its chosen types, from the first.
                        chapterModels.values.forEach { model ->
                            model.papersStamp = model.getSelectedQuestionTypes().sumOf { it.count }
                            model.chaptersStamp = 0L
                        }
                        scope.launch { viewModel.getQuestions() }
                    }
                }
                if (step < 3) viewModel.progress.value = step + 1
            },
            enabled = questionsState?.isLoading != true && chosen.isNotEmpty() && viewModel.title.value.isNotBlank(),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(if (step < 3) "Next" else "Create Test")
        }
    }
    ErrorController(Modifier.fillMaxWidth(), subjectsState) { scope.launch { LoadSubjectsCoroutine(viewModel)() } }
    LoadingOverlay(Modifier.fillMaxWidth(), subjectsState)
}

/** [title], then one checkbox row per item of [items], checked when in [selected]. */
@Composable
private fun <T> Choices(title: String, items: List<T>, label: (T) -> String, selected: Set<T>, onChange: (Set<T>) -> Unit) {
    Column {
        Text(title, style = MaterialTheme.typography.subtitle1)
        items.forEach { entry ->
            ToggleRow(label(entry), entry in selected) { on -> onChange(if (on) selected + entry else selected - entry) }
        }
    }
}

@Composable
private fun ToggleRow(text: String, checked: Boolean, onChange: (Boolean) -> Unit) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = checked, onCheckedChange = onChange)
        Text(text)
    }
}

