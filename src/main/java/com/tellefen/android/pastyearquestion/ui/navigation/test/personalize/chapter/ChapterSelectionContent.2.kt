/*
 * Sets up a personalized test from fragment.viewModel.selectedTopics. It sums their question
 * counts and allotted time, and keeps the editable question count, selected count, a shared pair
 * list and the tab index in Compose state. These are laid out as a scrolling settings area above a
 * pinned start button. Pressing the button hands the current state to SaveTestAction.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.ui.components.StrictModeSwitch
import java.util.concurrent.TimeUnit

internal class ChapterSelectionContent(
    private val fragment: PrepareFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Remembered against the selected-topics set, so assigning a new set (as
        // ToggleQuestionTypeAction does) recreates it. The value is the total question count:
        // topics with 10 and 25 questions give 35.
        val questionTypes = remember(fragment.viewModel.selectedTopics) {
            derivedStateOf {
                fragment.viewModel.selectedTopics.sumOf { it.questionCount.toLong() }
            }
        }
        // Total allotted time of the selected types in minutes, capped at 180
        val recommendedMinutes = remember(fragment.viewModel.selectedTopics) {
            // toMinutes truncates, so 90,000 ms gives 1 minute, and 12,000,000 ms gives 200
            // minutes, which min lowers to 180.
            mutableLongStateOf(
                kotlin.math.min(
                    180L,
                    TimeUnit.MILLISECONDS.toMinutes(
                        fragment.viewModel.selectedTopics.fold(0L) { acc, qt -> acc + qt.timeAllotted }
                    )
                )
            )
        }
        // With no keys, the initializer reads the derived total only once, and the value survives
        // configuration changes. It does not follow later changes to the total by itself.
        val questionCount = rememberSaveable { mutableLongStateOf(questionTypes.value) }
        // Keyed on the question count, so any change to that count resets this to 0.
        val selectedCount = rememberSaveable(questionCount.longValue) { mutableIntStateOf(0) }
        // Plain remember, so the pairs are lost on configuration changes; the effect and
        // QuestionCountContent share this one state object.
        val counts = remember { mutableStateOf<List<Pair<Long, Long>>>(emptyList()) }
        val tabs = remember { listOf("Chapter", "Question Type") }
        val tabIndex = remember { mutableIntStateOf(0) }
        // Each change of the question count cancels the running effect and starts the new
        // QuestionCountEffect.
        LaunchedEffect(questionCount.longValue, QuestionCountEffect(questionTypes, questionCount, counts))
        Column(modifier = Modifier.fillMaxSize()) {
            // weight(1f) gives this column the height left after the bottom column, keeping the
            // button on screen.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(vertical = 8.dp)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RectangleShape,
                    elevation = 1.dp,
                    content = { QuestionCountContent(questionTypes, questionCount, counts, selectedCount) }
                )
                // recommendedMinutes is passed as titleState, so edits in the duration field
                // change the value SaveTestAction reads. They last until the selected topics
                // change and the state is recreated.
                Surface(
                    modifier = Modifier.fillMaxWidth(1f),
                    shape = RectangleShape,
                    elevation = 1.dp,
                    content = ChapterTitleContent(
                        fragment = fragment,
                        titleState = recommendedMinutes,
                        chapterNames = tabs,
                        selectionState = tabIndex
                    )
                )
                StrictModeSwitch(
                    checked = fragment.viewModel.isRefreshing.collectAsState().value,
                    onChange = { fragment.viewModel.isRefreshing.value = it }
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Button(
                    onClick = SaveTestAction(fragment, recommendedMinutes, tabIndex, questionCount, selectedCount) as () -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    enabled = questionCount.longValue > 0L,
                    shape = CircleShape,
                    content = PrepareComposables.startButtonContent
                )
                // Its condition is the opposite of the button's enabled check, so the notice shows
                // exactly while the button is disabled.
                AnimatedVisibility(
                    visible = questionCount.longValue <= 0L,
                    content = PrepareComposables.noQuestionsContent
                )
            }
        }
    }

}
