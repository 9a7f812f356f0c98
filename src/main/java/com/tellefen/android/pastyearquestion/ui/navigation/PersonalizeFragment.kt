/*
 * Lets the user choose, section by section, which past-year papers go into a personalized test,
 * and shows the running totals. The view model keeps two index-aligned lists: sections holds each
 * group's full question set, and visibleSections holds the same groups with only the chosen
 * questions. The Compose screen lists each section's papers by year with checkboxes. Each toggle
 * updates that section's set of chosen titles and calls prepareSection, which refilters that one
 * section, re-sums questions, marks and time over all visible sections on a background dispatcher,
 * and posts a State that the screen observes. Each new prepareSection call cancels and waits for
 * the previous one.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.CardMembership
import androidx.compose.material.icons.filled.Quiz
import androidx.compose.material.icons.filled.Timer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import com.tellefen.android.pastyearquestion.models.PastYearQuestion
import com.tellefen.android.pastyearquestion.models.PastYearQuestionGroup
import com.tellefen.android.pastyearquestion.models.PastYearQuestionSession
import com.google.accompanist.themeadapter.material.MdcTheme
import com.google.gson.reflect.TypeToken
import json.gson
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import storage.prefs

class PersonalizeFragment : Fragment() {
    /**
     * Scoped to this fragment, so the lists and posted totals outlive a recreated view.
     */
    val viewModel by viewModels<ViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val viewModel = viewModel
        // The view model's prepare: the sections are the prepared test's groups.
        @Suppress("UNCHECKED_CAST")
        viewModel.viewModelScope.launch(block = PrepareCoroutine(viewModel, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        // Resets visibleSections to copies of every section with no questions, so the totals count
        // nothing until papers are picked. prepareSection later fills one copy at a time from the
        // same index in sections.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.visibleSections.clear()
            viewModel.sections.mapTo(viewModel.visibleSections) { it.copy(questions = emptyList()) }
            // The totals shown and the start button follow: nothing is chosen yet (prepare posted
            // the whole test's).
            viewModel.state.postValue(ViewModel.State())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val ctx = requireContext()
        return ComposeView(ctx).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not merely
            // when the ComposeView detaches.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    // The initial State() shows zeros until the view model first posts.
                    val viewModelState by viewModel.state.observeAsState(ViewModel.State())
                    val navController = findNavController()
                    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
                        IconButton(onClick = { navController.navigateUp() }) {
                            Icon(Icons.Filled.ArrowBack, null)
                        }
                        // The index passed to prepareSection must be the section's position in
                        // both sections and visibleSections.
                        viewModel.sections.forEachIndexed { index, section ->
                            val selected = remember { mutableStateListOf<String>() }
                            // Questions from 2019 titled A, A and B become (2019, [(A, 2), (B,
                            // 1)]), so each year renders a header and one row per paper with its
                            // question count.
                            section.questions.groupBy { it.year }.forEach { (year, questions) ->
                                renderYearPapers(year to questions.groupBy { it.paperTitle }.map { (paper, papers) -> paper to papers.size }, selected.toList(), onAddPaper = { list ->
                                    list.forEach { item ->
                                        if (!selected.contains(item)) {
                                            // Skipping titles already present keeps each title in
                                            // the list once, so a single remove clears it.
                                            selected.add(item)
                                        }
                                    }
                                    viewModel.prepareSection(index) {
                                        // Matches by title only, not by year. A title that appears
                                        // under two years in one section is chosen or dropped in
                                        // both.
                                        it.paperTitle in selected
                                    }
                                }) { list ->
                                    for (item in list) {
                                        if (selected.contains(item)) {
                                            selected.remove(item)
                                        }
                                    }
                                    viewModel.prepareSection(index) {
                                        it.paperTitle in selected
                                    }
                                }
                            }
                        }
                        Surface(
                            color = MaterialTheme.colors.onSurface.copy(alpha = 0.1f), shape = RoundedCornerShape(10.dp),
                            modifier = Modifier.padding(16.dp)
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(16.dp),
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)
                            ) {
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Icon(Icons.Filled.Timer, null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colors.secondary)
                                    Text(viewModelState.maxTime.toString())
                                }
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Icon(Icons.Filled.Quiz, null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colors.secondary)
                                    Text(viewModelState.totalQuestions.toString())
                                }
                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.spacedBy(8.dp)
                                ) {
                                    Icon(Icons.Filled.CardMembership, null, modifier = Modifier.size(16.dp), tint = MaterialTheme.colors.secondary)
                                    Text(viewModelState.maxMarks.let {
                                        // Whole numbers drop the fraction: 40.0 shows as "40",
                                        // while 40.5 stays "40.5".
                                        if (it == it.toLong().toDouble()) it.toLong().toString() else it.toString()
                                    })
                                }
                            }
                        }
                        // The start button, below the totals: the chosen papers' questions become the test.
                        val scope = androidx.compose.runtime.rememberCoroutineScope()
                        androidx.compose.material.Card(Modifier.fillMaxWidth()) {
                            // Builds the button content from the current totals, this
                            // composition's coroutine scope, the fragment and the ComposeView.
                            composehelpers.ComposerCalls.slot<@Composable () -> Unit>(PersonalizeButtonContent(viewModelState, scope, this@PersonalizeFragment, this@apply))()
                        }
                    }
                }
            }
        }
    }

    class ViewModel : androidx.lifecycle.ViewModel() {
        data class State(
            val totalQuestions: Int = 0,
            val maxMarks: Double = 0.0,
            val maxTime: Long = 0L
        )

        /**
         * Full question groups; the screen's checkboxes are built from these, and prepareSection
         * filters from them.
         */
        val sections = arrayListOf<PastYearQuestionGroup>()
        /**
         * Same order and size as sections, but each group holds only the currently chosen
         * questions; only these are summed into the totals.
         */
        val visibleSections = arrayListOf<PastYearQuestionGroup>()
        val state = MutableLiveData<State>()
        /**
         * The latest recompute. Kept so the next call can cancel it before starting its own.
         */
        var prepareJob: Job? = null

        /** [prepareSection] with the filter as ShowPersonalizeDialogAction builds it (its kind 0). */
        fun prepareSection(position: Int, block: FilterOrLayoutListener) = prepareSection(position) { block(it) as Boolean }

        /**
         * Replaces the questions of visibleSections[position] with those of sections[position]
         * that pass block. It then sums count, marks and time over every visible section,
         * including ones chosen earlier, and posts the result.
         */
        fun prepareSection(position: Int, block: (model: PastYearQuestion) -> Boolean) {
            val previousJob = prepareJob
            prepareJob = viewModelScope.launch {
                // Waiting for the old job to finish, not just cancelling it, prevents a stale
                // computation from posting after this one starts.
                previousJob?.cancelAndJoin()
                // Runs as a child of prepareJob, so cancelling that job also cancels this work.
                launch(Dispatchers.Default) {
                    var questionCount = 0
                    var totalMarks = 0.0
                    var totalTime = 0L
                    visibleSections.forEachIndexed { index, item ->
                        if (position == index) {
                            // If section 1 has 30 questions and block keeps 12 worth 2 marks each,
                            // that copy now holds 12 and adds 24 to totalMarks.
                            sections[index].questions.filter(block).let { item.questions = it }
                        }
                        questionCount += item.questions.size
                        item.questions.forEach {
                            totalMarks += it.marks
                            totalTime += it.timeAllotted
                        }
                    }
                    // A later call may have cancelled this job during the loop; checking here
                    // stops its outdated totals from being posted.
                    if (isActive) {
                        state.postValue(State(
                            totalQuestions = questionCount,
                            // a manually set time of the last session replaces the computed one
                            maxMarks = totalMarks, maxTime = prefs("pq-mng-v1").getString("ls", null)?.let {
                                // Reads the stored last session as JSON. If the key is absent, the
                                // computed total is used.
                                gson.fromJson<PastYearQuestionSession>(it, object : TypeToken<PastYearQuestionSession>() {}.type)
                            }?.let { session ->
                                if (!session.isTimeManuallyUpdated) {
                                    totalTime
                                } else {
                                    // Parses the same stored string again and takes its maxTime. A
                                    // null time falls back to the computed total.
                                    prefs("pq-mng-v1").getString("ls", null)?.let {
                                        gson.fromJson<PastYearQuestionSession>(it, object : TypeToken<PastYearQuestionSession>() {}.type)
                                    }?.maxTime
                                } ?: totalTime
                            } ?: totalTime
                        ))
                    }
                }
            }
        }
    }

    @Composable
    fun renderYearPapers(
        year: Pair<Int, List<Pair<String, Int>>>,
        selectedPapers: List<String>,
        onAddPaper: (papers: List<String>) -> Unit,
        onRemovePaper: (papers: List<String>) -> Unit
    ) {
        // Keyed on the snapshot list, so it is recomputed whenever the chosen titles change. The
        // result is true only when every paper of this year is chosen.
        val isSelected by remember(selectedPapers) { mutableStateOf(selectedPapers.containsAll(year.second.map { it.first })) }
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
        ) {
            Text(year.first.toString(), fontWeight = FontWeight.Bold)
            // The year checkbox acts on all of the year's titles at once: checking adds them all,
            // and unchecking removes them all, including ones chosen individually.
            Checkbox(isSelected, {
                if (it) {
                    onAddPaper(year.second.map { item -> item.first })
                } else {
                    onRemovePaper(year.second.map { item -> item.first })
                }
            })
        }
        year.second.forEach { paper ->
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
            ) {
                // The weight pushes the checkbox to the row's end; the count is the number of
                // questions with this title in this year.
                Text("${paper.first} (Qs: ${paper.second})", modifier = Modifier.weight(1f, true))
                Checkbox(selectedPapers.contains(paper.first), onCheckedChange = {
                    if (it) {
                        onAddPaper(listOf(paper.first))
                    } else {
                        onRemovePaper(listOf(paper.first))
                    }
                })
            }
        }
    }
}
