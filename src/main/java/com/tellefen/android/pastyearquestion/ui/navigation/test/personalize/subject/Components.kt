/*
 * Builds the Compose screens of a multi-subject test setup: a subject list, a stepped pager with
 * one page per chosen subject, and a per-subject panel that caps the question count. subjectsPage
 * and ChaptersPage read StateFlows from MultipleSubjectsFragment.ViewModel. ChapterPage fetches or
 * creates a ChapterViewModel for each subject and picks what to show from the step: chapters at 0,
 * papers at 1, question types at 2 and PreparePage at 3. Each load starts from a LaunchedEffect
 * when its step's branch enters composition, and the error retry callback repeats it with the same
 * arguments.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBox
import androidx.compose.material.ExposedDropdownMenuDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.RadioButton
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.LoadingOverlay
import com.tellefen.android.pastyearquestion.ui.navigation.test.TestSetupAction
import com.tellefen.android.pastyearquestion.ui.components.StrictModeSwitch
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter.ChapterViewModel
import com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject.pages.step
import exam.content.Subject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uistate.isSuccess

/**
 * Lets the user cap how many of this subject's questions are used. When the cap splits them into
 * several ranges, the user also picks one range. Both choices are reported to chapterViewModel.
 */
@Composable
fun PreparePage(chapterViewModel: ChapterViewModel) {
    val selection = chapterViewModel.selectedItems()
    // Keyed on the selection, so a new selectedItems() result rebuilds the derived state. Between
    // such changes it recomputes only when state read inside getTotal() changes.
    val totalQuestions by remember(selection) { derivedStateOf { chapterViewModel.getTotal() } }
    // Starts at the smaller of the total and maxQuestionLimit, e.g. 40 available with a limit of
    // 25 gives 25. This value is computed once and saved, so a later change to the total does not
    // reset it; only the buttons move it.
    var maxQuestions by rememberSaveable {
        mutableLongStateOf(minOf(totalQuestions, chapterViewModel.maxQuestionLimit.toLong()))
    }
    // Keyed on maxQuestions, so any change to the cap resets the chosen range to the first one,
    // because the old index may no longer exist.
    var selectedPage by rememberSaveable(maxQuestions) { mutableIntStateOf(0) }
    var pages by remember { mutableStateOf(emptyList<Pair<Long, Long>>()) }
    // Reruns only when maxQuestions changes. The list is built on Dispatchers.Default and assigned
    // back to state, which recomposes the range list.
    LaunchedEffect(maxQuestions) {
        pages = withContext(Dispatchers.Default) {
            // splits the available questions into ranges of at most maxQuestions each
            val max = maxQuestions
            val total = totalQuestions
            // A cap of zero or less yields no ranges and keeps a zero step out of the expression
            // below.
            if (max <= 0L) {
                emptyList()
            } else {
                (0L until total step max).map { start -> (start + 1) to minOf(start + max, total) }
            }
        }
    }
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text("Total Questions available is $totalQuestions")
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text("Max Questions")
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Disabled at zero, so this button never takes the cap below zero.
                    IconButton(onClick = { maxQuestions -= 1 }, enabled = maxQuestions > 0L) {
                        Text("-")
                    }
                    Text(maxQuestions.toString())
                    // Increments stop at the smaller of the total and maxQuestionLimit. The click
                    // handler re-checks the same bounds that the enabled flag uses.
                    IconButton(
                        onClick = {
                            if (maxQuestions < totalQuestions && maxQuestions < chapterViewModel.maxQuestionLimit) {
                                maxQuestions += 1
                            }
                        },
                        enabled = totalQuestions > maxQuestions && maxQuestions < chapterViewModel.maxQuestionLimit
                    ) {
                        Text("+")
                    }
                }
            }
            val limit = chapterViewModel.maxQuestionLimit
            // The range choice appears only when the cap produces two or more ranges.
            AnimatedVisibility(visible = pages.size > 1) {
                Column {
                    pages.forEachIndexed { index, (from, to) ->
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            RadioButton(selected = selectedPage == index, onClick = { selectedPage = index })
                            Text("$from - $to")
                        }
                    }
                }
            }
            // Shown when a positive cap below both the limit and the total trims the set. For
            // example, a cap of 10 with 25 available and a limit of 25 prints "10 of 25".
            AnimatedVisibility(
                visible = maxQuestions >= 1L && maxQuestions < limit && totalQuestions > maxQuestions
            ) {
                Text("$maxQuestions of $totalQuestions questions will be included")
            }
            // Shown when the cap has reached maxQuestionLimit but more questions are available,
            // e.g. a limit of 25 with 40 available.
            AnimatedVisibility(visible = maxQuestions >= limit && maxQuestions < totalQuestions) {
                Text("At most ${chapterViewModel.maxQuestionLimit} questions can be included")
            }
        }
    }
    // Runs after every successful recomposition, not only after changes, so the view model may
    // receive the same cap and range index repeatedly.
    SideEffect {
        chapterViewModel.onMaxChange(maxQuestions, selectedPage)
    }
}

/**
 * Shows the subject list and a Next button once loading succeeds. ErrorController and
 * LoadingOverlay are composed in every state with the same state, and retry calls
 * viewModel.retry().
 */
@Composable
fun subjectsPage(viewModel: MultipleSubjectsFragment.ViewModel) {
    val state by viewModel.state.collectAsState()
    if (state.isSuccess()) {
        Column(Modifier.fillMaxSize()) {
            // The list read from chapters decides whether Next is enabled, so at least one entry
            // is needed to proceed.
            val selectedSubjects by viewModel.chapters.collectAsState()
            val selected by viewModel.selected.collectAsState()
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                subjectItems(state, viewModel, selectedSubjects, selected)
            }
            OutlinedButton(
                onClick = { viewModel.onSubjectsSelected() },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).padding(bottom = 8.dp),
                enabled = selectedSubjects.isNotEmpty(),
                shape = CircleShape
            ) {
                Text("Next")
            }
        }
    }

    ErrorController(Modifier.fillMaxSize(), state) { viewModel.retry() }
    LoadingOverlay(Modifier.fillMaxSize(), state)
}

/**
 * Drives the stepped setup across all chosen subjects. A tab row and pager show one ChapterPage
 * per subject for the current step, step 3 adds test-wide fields, and the bottom button hands
 * control to TestSetupAction.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChaptersPage(viewModel: MultipleSubjectsFragment.ViewModel, onData: () -> Unit) {
    // The State object is kept because TestSetupAction takes it, while the delegated step value is
    // used for rendering.
    val stepState = viewModel.step.collectAsState()
    val step by stepState
    val coroutineScope = rememberCoroutineScope()
    val subjects by viewModel.chapters.collectAsState()
    // The page-count lambda reads subjects, so the number of pages follows the collected list.
    val pagerState = rememberPagerState { subjects.size }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            if (step == 3) {
                TextField(
                    value = viewModel.title.value,
                    onValueChange = { viewModel.title.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Title") },
                    singleLine = true,
                    maxLines = 1
                )
                Text(
                    "Title will help you to distinguish this test from others in tests history",
                    style = MaterialTheme.typography.caption
                )
                // toLongOrNull rejects input that is not a whole number, including an empty field,
                // so the field snaps back to the last valid total. For example, typing "12a" keeps
                // 12.
                TextField(
                    value = viewModel.total.longValue.toString(),
                    onValueChange = { value -> value.toLongOrNull()?.let { viewModel.total.longValue = it } },
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Total Questions") },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                    maxLines = 1
                )
                // distributeBy.intValue indexes this list directly, so 0 means Chapter and 1 means
                // Question Type. Any other value would be out of range.
                val options = remember { listOf("Chapter", "Question Type") }
                var expanded by remember { mutableStateOf(false) }
                ExposedDropdownMenuBox(
                    expanded = expanded,
                    onExpandedChange = { expanded = it },
                    modifier = Modifier.fillMaxWidth()
                ) {
                    TextField(
                        value = options[viewModel.distributeBy.intValue],
                        onValueChange = {},
                        modifier = Modifier.fillMaxWidth(),
                        readOnly = true,
                        label = { Text("Distribute By") },
                        trailingIcon = { ExposedDropdownMenuDefaults.TrailingIcon(expanded = expanded) },
                        colors = ExposedDropdownMenuDefaults.textFieldColors()
                    )
                    ExposedDropdownMenu(
                        expanded = expanded,
                        onDismissRequest = { expanded = false },
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        options.forEachIndexed { index, option ->
                            DropdownMenuItem(onClick = {
                                viewModel.distributeBy.intValue = index
                                expanded = false
                            }) {
                                Text(option)
                            }
                        }
                    }
                }
            }

            Card(modifier = Modifier.fillMaxWidth()) {
                // The selected tab follows the pager's current page, and tapping a tab animates
                // the pager to it, so tabs and swipes stay in step.
                ScrollableTabRow(selectedTabIndex = pagerState.currentPage, edgePadding = 0.dp) {
                    subjects.forEachIndexed { index, subject ->
                        Tab(
                            selected = pagerState.currentPage == index,
                            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
                            text = { Text(subject.title) }
                        )
                    }
                }
            }

            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth().then(if (step != 3) Modifier.weight(1f) else Modifier),
                verticalAlignment = Alignment.Top
            ) { index ->
                subjects.getOrNull(index)?.let { subject ->
                    ChapterPage(viewModel, subject, step)
                }
            }

            // Strict mode is edited only at step 3 and is written straight back to the view
            // model's flow.
            if (step == 3) {
                val strictMode by viewModel.strictMode.collectAsState()
                StrictModeSwitch(strictMode) { viewModel.strictMode.value = it }
            }
        }

        val context = LocalContext.current
        // At every step the button runs TestSetupAction with the view model, the context, a
        // callback that calls startTest(onData), and the step state. The label only describes
        // where that step leads.
        OutlinedButton(
            onClick = { TestSetupAction(viewModel, context, { viewModel.startTest(onData) }, stepState).invoke() },
            modifier = Modifier.fillMaxWidth(),
            shape = CircleShape
        ) {
            Text(
                when (step) {
                    0 -> "Proceed to choose papers"
                    1 -> "Proceed to choose question types"
                    2 -> "Proceed to Next"
                    else -> "Start Test"
                }
            )
        }
        // Each step change scrolls the pager back to the first subject.
        LaunchedEffect(step) {
            pagerState.scrollToPage(0)
        }
    }

    // Checked once on entry: with no chapters there is nothing to page through, so the screen
    // switches back to subject selection.
    LaunchedEffect(Unit) {
        if (viewModel.chapters.value.isEmpty())
            viewModel.screen.value = MultipleSubjectsFragment.ViewModel.Step.SUBJECT
    }
    // System back is intercepted only after the first step and delegated to onBack. At step 0 it
    // is left to default handling.
    BackHandler(enabled = step > 0) {
        viewModel.onBack()
    }
}

/**
 * Renders one subject's page for the given step. Values of page outside 0 to 3 render nothing.
 */
@Composable
fun ChapterPage(
    _viewModel: MultipleSubjectsFragment.ViewModel,
    subject: Subject,
    page: Int
) {
    // getOrPut creates the ChapterViewModel on first use and caches it in subjectViewModels. Its
    // selections and loaded data therefore last as long as that map holds them, and swiping back
    // reuses the same instance.
    val viewModel = _viewModel.subjectViewModels.getOrPut(subject) {
        ChapterViewModel()
    }
    when (page) {
        0 -> {
            val state by viewModel.chapterState.collectAsState()
            if (state.isSuccess()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    chapterItems(state, viewModel)
                }
            }
            LoadingOverlay(Modifier.fillMaxSize(), state)
            // Retry repeats the initial load. fetching is true only when both selected and
            // fetching are set.
            ErrorController(Modifier.fillMaxSize(), state) {
                viewModel.loadChapters(
                    subject.title,
                    description = subject.description,
                    exam = subject.exam,
                    key = subject.key,
                    fetching = _viewModel.selected.value && _viewModel.fetching.value
                )
            }
            // Keyed on Unit but placed inside this branch, so the load runs each time this step's
            // page enters composition, including when the step is revisited.
            LaunchedEffect(Unit) {
                viewModel.loadChapters(
                    subject.title,
                    description = subject.description,
                    exam = subject.exam,
                    key = subject.key,
                    fetching = _viewModel.selected.value && _viewModel.fetching.value
                )
            }
        }

        // The papers step follows the same load, overlay and retry pattern, passing only the
        // fetching flag.
        1 -> {
            val state by viewModel.paperState.collectAsState()
            if (state.isSuccess()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    paperItems(state, viewModel)
                }
            }
            LoadingOverlay(Modifier.fillMaxSize(), state)
            ErrorController(Modifier.fillMaxSize(), state) {
                viewModel.loadPapers(_viewModel.selected.value && _viewModel.fetching.value)
            }
            LaunchedEffect(Unit) {
                viewModel.loadPapers(_viewModel.selected.value && _viewModel.fetching.value)
            }
        }

        // The question-type step follows the same pattern using topicState.
        2 -> {
            val state by viewModel.topicState.collectAsState()
            if (state.isSuccess()) {
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(vertical = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    questionTypeItems(state, viewModel)
                }
            }
            LoadingOverlay(Modifier.fillMaxSize(), state)
            ErrorController(Modifier.fillMaxSize(), state) {
                viewModel.loadQuestionTypes(_viewModel.selected.value && _viewModel.fetching.value)
            }
            LaunchedEffect(Unit) {
                viewModel.loadQuestionTypes(_viewModel.selected.value && _viewModel.fetching.value)
            }
        }

        3 -> {
            // The last step passes this subject's view model to PreparePage for the question cap.
            PreparePage(viewModel)
        }
    }
}
