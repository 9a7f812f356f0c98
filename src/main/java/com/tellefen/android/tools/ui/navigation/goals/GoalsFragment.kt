/*
 * Shows goal progress and lets the user edit goal values, using Jetpack Compose inside a
 * fragment's ComposeView and reading from a GoalsViewModel shared with the host activity.
 * GoalsContent watches goalsUiState and shows either GoalsList or the error controllers. GoalsList
 * lists one progress card per goal, then one editable summary card per goal, and supports pull to
 * refresh. A summary card's button calls updateGoal, and onViewCreated turns each later update
 * result from updateUiState into a toast.
 */
package com.tellefen.android.tools.ui.navigation.goals

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.tellefen.android.core.ServiceException
import com.tellefen.android.core.extensions.repeatOnStarted
import com.tellefen.android.tools.ui.navigation.goals.GoalTextLabel
import com.tellefen.android.design.views.ErrorController
import com.tellefen.android.design.views.ErrorControllerWithConfig
import com.tellefen.android.tools.R
import com.tellefen.android.tools.ui.navigation.goals.viewmodels.GoalsViewModel
import com.google.accompanist.themeadapter.material.MdcTheme
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop
import models.DayProgress
import models.Goal
import uistate.isError
import uistate.isLoading
import uistate.isSuccess
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class GoalsFragment : Fragment() {

    /**
     * Scoped to the activity, so fragments of the same activity share this instance, and its state
     * outlives this fragment's view.
     */
    val viewModel: GoalsViewModel by activityViewModels()

    @Composable
    fun GoalsContent() {
        // collectAsState without an initial value reads the flow's current value at once, as a
        // StateFlow provides, and recomposes on each new emission.
        val uiState by viewModel.goalsUiState.collectAsState()

        val data = uiState.data
        // Any state that carries data shows the list, including one that is loading again. A state
        // with no data goes to the error controllers, which get the whole state.
        if (data != null) {
            GoalsList(data)
        } else {
            // Retry calls refreshGoals, the same call the pull gesture makes.
            ErrorController(modifier = Modifier.fillMaxSize(), state = uiState, onRetry = { viewModel.refreshGoals() })
            ErrorControllerWithConfig(modifier = Modifier.fillMaxSize(), uiState = uiState) {}
        }
    }

    /** [GoalsContent] in its compiled form, run in [composer] (as [GoalsFragmentContent] calls it). */
    fun goalsContent(@Suppress("UNUSED_PARAMETER") changed: Int, composer: androidx.compose.runtime.Composer) =
        composehelpers.ComposerCalls.run(composer) { GoalsContent() }

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun GoalsList(
        goals: GoalsViewModel.Data
    ) {
        // Reads the state again rather than using the goals parameter, because the refresh
        // indicator depends on whether a load is running.
        val uiState by viewModel.goalsUiState.collectAsState()

        // Remembered per state for the indicator; the pull refresh state reads the live value
        val showRefreshing = remember(uiState) { uiState.isLoading() && uiState.data != null }
        // A reload while data is shown. The first load, which has no data yet, never reaches here,
        // because GoalsContent shows the error controllers then.
        val isRefreshing = uiState.isLoading() && uiState.data != null
        // onRefresh fires when the user releases a pull past the threshold. The indicator keeps
        // showing as long as refreshing stays true.
        val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = { viewModel.refreshGoals() })

        // pullRefresh takes the nested scroll of the LazyColumn, so pulling down at the top of the
        // list drives the indicator.
        Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
            LazyColumn(
                contentPadding = PaddingValues(8.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Keys are goal ids, so each card keeps its remembered state and animations across
                // refreshes, provided the ids are unique.
                items(
                    items = goals.goals,
                    key = { it.id }
                ) {
                    goalCard(goal = it, pref = goals.pref, last7Days = goals.last7Days)
                }
                // The prefix keeps these keys apart from the progress-card keys above, since a
                // LazyColumn rejects duplicate keys. For id 7 the keys are 7 and update_7.
                items(
                    items = goals.goals,
                    key = { "update_" + it.id }
                ) {
                    goalSummary(goal = it, pref = goals.pref)
                }
            }

            PullRefreshIndicator(
                refreshing = showRefreshing,
                state = pullRefreshState,
                modifier = Modifier.align(Alignment.TopCenter)
            )
        }
    }

    @Composable
    fun goalCard(
        goal: Goal,
        pref: Map<String,Long>,
        last7Days: List<DayProgress>
    ) {
        // Start of the current day
        val todayMillis = remember {
            // Calendar.getInstance uses the device time zone, so this value is local midnight.
            val calendar = Calendar.getInstance()
            calendar.time = Date()
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            // remember has no key, so this is computed once while the card stays in composition.
            calendar.time.time
        }

        Card {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = goal.title, style = MaterialTheme.typography.h6)
                goal.description?.let {
                    GoalTextLabel(it)(currentComposer, 0)
                }

                // pref holds a Long per goal id, and the same value seeds the summary field. A
                // goal with no entry gets the prompt below instead of rings.
                if (pref.containsKey(goal.id)) {
                    // With an empty history, an indeterminate bar stands in for the rings.
                    if (last7Days.isNotEmpty()) {
                        Row(
                            modifier = Modifier
                                .fillMaxSize()
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(12.dp)
                        ) {

                            last7Days.forEach { day ->
                                val (progress, steps) = day.progress(goal.id, pref)
                                // Only a day whose stored millisecond value equals local midnight
                                // exactly gets the primary color.
                                val color = if (day.date == todayMillis) {
                                    colorResource(R.color.colorPrimary)
                                } else {
                                    colorResource(R.color.colorSecondary)
                                }

                                Column(
                                    verticalArrangement = Arrangement.spacedBy(8.dp),
                                    horizontalAlignment = Alignment.CenterHorizontally
                                ) {
                                    Box(contentAlignment = Alignment.Center) {
                                        // On first composition this starts at the target, so
                                        // nothing animates. Later changes to progress animate from
                                        // the old value over 1200 ms.
                                        val progressAnim by animateFloatAsState(
                                            progress.toFloat(),
                                            animationSpec = tween(
                                                durationMillis = 1200,
                                                easing = LinearOutSlowInEasing
                                            ),
                                            label = "Progress"
                                        )

                                        CircularProgressIndicator(
                                            progress = progressAnim,
                                            modifier = Modifier.size(50.dp),
                                            color = color,
                                            strokeWidth = 6.dp
                                        )

                                        // Below 1, a faint full ring is drawn over the progress
                                        // ring as a track. At 0.5 the colored half shows, with a
                                        // 12 percent alpha circle over the whole circumference.
                                        if (progress < 1f) {
                                            CircularProgressIndicator(
                                                progress = 1f,
                                                modifier = Modifier.size(50.dp),
                                                color = color.copy(alpha = 0.12f),
                                                strokeWidth = 6.dp
                                            )
                                        }

                                        Text(
                                            text = steps.toString(),
                                            color = color,
                                            fontWeight = FontWeight.Medium
                                        )
                                    }

                                    val date = Date(day.date)
                                    Text(
                                        text = SimpleDateFormat("EEE", Locale.US).format(date),
                                        color = color
                                    )
                                }

                            }
                        }
                    } else {
                        LinearProgressIndicator()
                    }
                } else {
                    Text(
                        text = "Please update goal to see progress",
                        modifier = Modifier.fillMaxWidth(),
                        color = colorResource(id = R.color.colorError),
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }

    @Composable
    fun goalSummary(
        goal: Goal,
        pref: Map<String, Long>
    ) {
        // All summary cards read this one shared state, so while any update is in flight, every
        // card's button is disabled.
        val updateState by viewModel.updateUiState.collectAsState()

        Card {
            Column(modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                Text(text = goal.title, style = MaterialTheme.typography.h6)
                // Keyed on pref, so a new pref map, for example after a refresh, resets the field
                // to the stored value and drops unsaved edits. A goal with no stored value starts
                // at 0.
                val stepsCompleted = remember(pref) { mutableLongStateOf(pref[goal.id] ?: 0L) }

                TextField(
                    value = stepsCompleted.longValue.toString(),
                    onValueChange = { stepsCompleted.longValue = it.toLongOrNull() ?: 0L },
                    modifier = Modifier.fillMaxWidth(),
                    label = { GoalsComposables.goalRangeHint(currentComposer, 0) },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
                )

                Button(
                    onClick = { viewModel.updateGoal(goal.id, stepsCompleted.longValue) },
                    modifier = Modifier.fillMaxWidth(),
                    enabled = !updateState.isLoading()) {
                    // While loading, a small white spinner takes the place of the label.
                    if (updateState.isLoading()) {
                        CircularProgressIndicator(color = Color.White, modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                    } else {
                        Text(text = "Update")
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, not when
            // the ComposeView is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                MdcTheme {
                    GoalsContent()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to viewLifecycleOwner rather than the fragment, so the collector belongs to the
        // current view.
        viewLifecycleOwner.repeatOnStarted {
            // collectLatest cancels handling of a previous state when a newer one arrives. Each
            // success or error state then shows one toast. The current value, replayed on each
            // start, is skipped so an earlier result is not shown again.
            viewModel.updateUiState.drop(1).collectLatest { state ->
                if (state.isSuccess()) {
                    Toast.makeText(requireContext(), "Successful", Toast.LENGTH_SHORT).show()
                } else if (state.isError()) {
                    val context = requireContext()
                    // A null error or a null message falls back to the default string resource.
                    val message = (state.error as ServiceException?)?.message
                        ?: getString(R.string.err_default_message)
                    // Errors stay on screen longer than the success toast.
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

}
