/*
 * Lays out the question-count controls: a stepper bounded by the available total and a cap, a
 * chapter range picker, and a hint or limit notice picked from the count. All state belongs to the
 * caller; each recomposition reads it back to enable the buttons and show the panels.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Remove
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
internal fun QuestionCountContent(
    totalQuestions: State<Long>,
    selectedCount: MutableLongState,
    chapterRanges: MutableState<List<Pair<Long, Long>>>,
    selectedRangeIndex: MutableIntState,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Text(text = "Total Questions available is ${totalQuestions.value}")
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = "Max Questions")
            Row(
                modifier = Modifier.weight(weight = 1f, fill = true),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.End),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Minus is enabled only above zero, so the stepper alone never takes the count
                // negative.
                IconButton(
                    onClick = { selectedCount.longValue -= 1 },
                    enabled = selectedCount.longValue > 0L,
                ) {
                    Icon(Icons.Default.Remove, contentDescription = null)
                }
                Text(text = selectedCount.longValue.toString())
                // Plus also clamps to the total; e.g. total 5, count 4 gives minOf(5, 5) = 5,
                // after which the button disables.
                IconButton(
                    onClick = {
                        selectedCount.longValue = minOf(selectedCount.longValue + 1, totalQuestions.value)
                    },
                    // At most 200 questions can be picked with the stepper
                    enabled = totalQuestions.value > selectedCount.longValue && selectedCount.longValue < MAX_PERSONALIZED_QUESTIONS,
                ) {
                    Icon(Icons.Default.Add, contentDescription = null)
                }
            }
        }
        // The range picker appears only with two or more ranges; DayPickerBox indexes them by
        // selectedRangeIndex, so that index must stay in range.
        AnimatedVisibility(visible = chapterRanges.value.size > 1) {
            ChapterSelectionContent(
                selectedRangeIndex = selectedRangeIndex,
                chapterRanges = chapterRanges,
            )
        }
        // The hint shows for a count from 1 up to but below the cap while still under the total;
        // at 0, at the cap or at the total it hides.
        AnimatedVisibility(
            visible = 1L <= selectedCount.longValue && selectedCount.longValue < MAX_PERSONALIZED_QUESTIONS &&
                totalQuestions.value > selectedCount.longValue
        ) {
            QuestionCountHint(selectedCount, totalQuestions)
        }
        // The limit notice takes over once the count reaches the cap while the total is larger; if
        // the count equals the total, neither panel shows.
        AnimatedVisibility(
            visible = MAX_PERSONALIZED_QUESTIONS <= selectedCount.longValue && selectedCount.longValue < totalQuestions.value
        ) {
            QuestionLimitNotice()
        }
    }
}
