/*
 * Renders each chapter topic as a card on the shared topics screen and adds per-topic practice
 * statistics, which are loaded separately. When the inherited view model's topic list reaches
 * success, onViewCreated passes every topic id in a bundle to the statistics loader held by
 * ChapterTopicsViewModel. Each card collects that loader's state and looks up its own topic id in
 * the resulting map. A card shows a syllabus banner, the title with the latest-year weightage and
 * trend, an overflow menu, Questions and Practice buttons, and a bar of correct over attempted
 * answers. The buttons hand the topic to onQuestionsClick and onPracticeClick.
 */
package com.tellefen.android.pastyearquestion.ui.navigation

import android.os.Bundle
import com.tellefen.android.pastyearquestion.ui.components.ComponentActionLambda
import com.tellefen.android.pastyearquestion.ui.components.DispatchLambda
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.core.ui.ResultViewModel
import com.tellefen.android.design.compose.ThemedBackground
import com.tellefen.android.pastyearquestion.PastQuestionService
import com.tellefen.android.pastyearquestion.R
import exam.content.ChapterTopic
import kotlinx.coroutines.flow.collectLatest
import preferences.rememberStatisticsType as rememberStatisticsMode
import userdata.TopicStatistics
import theme.isDarkTheme
import uistate.isSuccess
import kotlin.math.abs

/**
 * Extends the shared chapter topics screen. It replaces the per-topic item and starts a statistics
 * load once the view exists.
 */
class ChapterTopicsFragment : com.tellefen.android.metadata.ui.common.ChapterTopicsFragment() {

    /**
     * Keeps the statistics loader in a ViewModel, so a finished load is not repeated when only the
     * fragment's view is rebuilt.
     */
    class ChapterTopicsViewModel : ViewModel() {
        /**
         * The load lambda reads the "ids" string array from the bundle given to load, which
         * onViewCreated supplies, and throws if the array is absent. A null result from the
         * service is turned into an empty map. LoadOptions asks for 2 retries.
         */
        val statistics = ResultViewModel<Map<String, TopicStatistics>>(
            loadOptions = ResultViewModel.LoadOptions(retries = 2),
            load = { _, bundle -> PastQuestionService.instance.getPracticeStatistics(bundle.getStringArray("ids")!!.toMutableList()).orEmpty() }
        )
    }

    /**
     * This view model is scoped to the fragment by viewModels(). The inherited viewModel supplies
     * the topics, and this one supplies the statistics keyed by topic id.
     */
    val viewModel2: ChapterTopicsViewModel by viewModels()

    /** The shared topics screen draws each topic through here, with its composer. */
    override fun TopicItem(topic: ChapterTopic, composer: androidx.compose.runtime.Composer, changed: Int) =
        composehelpers.ComposerCalls.run(composer) { TopicItem(topic) }

    @Composable
    @JvmName("TopicItemContent")
    fun TopicItem(topic: ChapterTopic) {
        val id = topic.id
        // Every card collects the same shared flow, so one statistics load updates all visible
        // cards together.
        val statsUiState by viewModel2.statistics.stateFlow.collectAsState()
        // The lookup is remembered per data map and id. Until a load succeeds, or when the id is
        // missing from the map, statistics is null. A null value hides the progress bar and is
        // passed to the dropdown as null.
        val statistics = remember(statsUiState.data, id) { statsUiState.data?.get(id) }

        Surface(
            modifier = Modifier.fillMaxWidth(),
        ) {
            Column {
                // A topic counts as out of syllabus when it is flagged, or when its
                // out-of-syllabus count is positive and at least a positive total. For example, 5
                // of 5 qualifies. Missing counts become 0, so they never trigger this case.
                val outOfSyllabus = remember(topic) {
                    topic.outOfSyllabus || ((topic.pyq?.count?.outOfSyllabus ?: 0) > 0 &&
                        (topic.pyq?.count?.total ?: 0) > 0 &&
                        (topic.pyq?.count?.outOfSyllabus ?: 0) >= (topic.pyq?.count?.total ?: 0))
                }
                if (outOfSyllabus) {
                    Text(
                        "Out of Syllabus",
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(colorResource(R.color.out_of_syllabus).copy(alpha = 0.12f), RectangleShape)
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        color = colorResource(R.color.out_of_syllabus),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.body2,
                    )
                } else {
                    // This is only reached when the topic is not out of syllabus. A partial
                    // reduction means 0 < outOfSyllabus < total, so 2 of 5 shows "Syllabus
                    // Reduced" and 0 of 5 shows no banner.
                    val syllabusReduced = remember(topic) {
                        (topic.pyq?.count?.outOfSyllabus ?: 0) > 0 &&
                            (topic.pyq?.count?.total ?: 0) > 0 &&
                            (topic.pyq?.count?.outOfSyllabus ?: 0) < (topic.pyq?.count?.total ?: 0)
                    }
                    if (syllabusReduced) {
                        // The background tint always uses the base colour at 12% alpha. The text
                        // uses the variant shade in the light theme and the base shade in the dark
                        // theme.
                        Text(
                            "Syllabus Reduced",
                            modifier = Modifier
                                .fillMaxWidth()
                                .background(colorResource(R.color.syllabus_reduced).copy(alpha = 0.12f), RectangleShape)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            color = colorResource(if (!isDarkTheme()) R.color.syllabus_reduced_variant else R.color.syllabus_reduced),
                            fontWeight = FontWeight.Medium,
                            style = MaterialTheme.typography.body2,
                        )
                    }
                }

                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // weight(1f) gives this column all width not taken by the menu button, so
                        // long titles wrap instead of pushing the button away.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                        ) {
                            // The strike-through reuses the same outOfSyllabus result as the
                            // banner, so the two always agree.
                            Text(
                                topic.title,
                                textDecoration = if (outOfSyllabus) TextDecoration.LineThrough else null,
                            )
                            // Index 0 is treated as the latest year, both here and in the trend
                            // below. So the shown weightage is the same value the trend starts
                            // from.
                            val latestYearStats = remember(topic.pyqStats) { topic.pyqStats?.firstOrNull() }
                            // Direction (0 = up, 1 = down) and percent change between the two latest years.
                            val trend = remember(topic.pyqStats) {
                                val latest = topic.pyqStats?.getOrNull(0)
                                val previous = topic.pyqStats?.getOrNull(1)
                                if (latest != null && previous != null) {
                                    // Take latest 12.0 and previous 8.0. The difference is 4.0 and
                                    // the direction is 0, since 12 > 8. The percent is 4 / 8 * 100
                                    // = 50.0, which passes through formatDouble and back to
                                    // Double, so "+50.0%" is shown.
                                    val difference = abs(latest.weightage - previous.weightage)
                                    Pair(
                                        if (latest.weightage > previous.weightage) 0 else 1,
                                        if (previous.weightage > 0.0) (difference / previous.weightage * 100).formatDouble().toDouble() else 0.0
                                    )
                                } else {
                                    // With fewer than two years of stats there is no trend, and
                                    // only the weightage text appears.
                                    null
                                }
                            }
                            ThemedBackground {
                                // Without any year stats, the whole weightage row is left out.
                                if (latestYearStats != null) {
                                    Row(
                                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                                        verticalAlignment = Alignment.CenterVertically,
                                    ) {
                                        Text("${latestYearStats.weightage}%", style = MaterialTheme.typography.caption)
                                        if (trend != null) {
                                            Text(
                                                (if (trend.first == 0) "+" else "-") + "${trend.second}%",
                                                style = MaterialTheme.typography.caption,
                                            )
                                        }
                                    }
                                }
                            }
                        }
                        Box {
                            // The MutableState itself is kept, not just its delegated value. This
                            // lets it be passed to ChapterDropdownContent, which then works on the
                            // same open state as the button. rememberSaveable keeps the open state
                            // across recreation.
                            val expandedState = rememberSaveable { mutableStateOf(false) }
                            var expanded by expandedState
                            IconButton(onClick = { expanded = true }) {
                                Icon(Icons.Default.MoreVert, contentDescription = null)
                            }
                            // onDismissRequest closes the menu when the user taps outside it or
                            // presses back.
                            DropdownMenu(
                                expanded = expanded,
                                onDismissRequest = { expanded = false },
                            ) {
                                // The topic's PYQ statistics, and its practice statistics once some are answered.
                                ChapterDropdownContent(expandedState, this@ChapterTopicsFragment, topic, statistics)(this, currentComposer, 0)
                            }
                        }
                    }
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        OutlinedButton(
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(R.color.questions)),
                            modifier = Modifier.weight(1f),
                            shape = CircleShape,
                            onClick = { onQuestionsClick(topic) },
                        ) {
                            Text("Questions")
                        }
                        OutlinedButton(
                            colors = ButtonDefaults.outlinedButtonColors(contentColor = colorResource(R.color.practice)),
                            modifier = Modifier.weight(1f),
                            shape = CircleShape,
                            onClick = { onPracticeClick(topic) },
                        ) {
                            Text("Practice")
                        }
                    }
                }

                // The mode comes from preferences. The bar can only show when the mode is non-null
                // and not "none".
                val statisticsMode = rememberStatisticsMode()
                // Attempted means correct plus wrong answers. It is 0 when there are no
                // statistics, which keeps the bar hidden.
                val attempted = remember(statistics) {
                    if (statistics == null) 0 else statistics.correctCount + statistics.wrongCount
                }
                // Requiring attempted > 0 keeps the division below from being shown with a zero
                // denominator. For example, 6 correct and 2 wrong give 8 attempted and progress
                // 0.75.
                AnimatedVisibility(
                    visible = statistics != null && statisticsMode != null && statisticsMode != "none" && attempted > 0,
                ) {
                    LinearProgressIndicator(
                        progress = (statistics?.correctCount ?: 0).toFloat() / attempted,
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection is tied to the view's lifecycle owner. collectLatest cancels the handling of
        // an older state when a newer one arrives.
        viewLifecycleOwner.repeatOnStarted {
            viewModel.topics.stateFlow.collectLatest { uiState ->
                if (uiState.isSuccess()) {
                    // Every successful topics state starts a new load with the full id list,
                    // repeated emissions included. The load runs in viewModelScope, so it is not
                    // cancelled when the view's collection stops.
                    val statisticsViewModel = viewModel2
                    // The ids keep the topic-list order. Null data gives an empty list, so load is
                    // still called, but with an empty array.
                    val ids = uiState.data?.map { topic -> topic.id } ?: emptyList()
                    // Load statistics for the topics once they are available.
                    statisticsViewModel.statistics.load(
                        statisticsViewModel.viewModelScope,
                        bundleOf("ids" to ids.toTypedArray())
                    )
                }
            }
        }
    }

    /** Opens the test of the topic's questions (logged, then through the quota check). */
    fun onQuestionsClick(topic: ChapterTopic) {
        DispatchLambda(this, 2, topic).invoke()
    }

    /** Starts practice of the topic's questions (logged, then through the resume-or-start-over choice). */
    fun onPracticeClick(topic: ChapterTopic) {
        ComponentActionLambda(this, 3, topic).invoke()
    }
}
