package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ExposedDropdownMenuBoxScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Modifier

/** The number of questions a question type offers. */
internal val PersonalizedQuestionType.questionCount: Long get() = count

/** Texts of the prepare step. */
internal object PrepareComposables {
    val titleLabel: @Composable () -> Unit = { Text("Title") }
    val durationLabel: @Composable () -> Unit = { Text("Duration (minutes)") }
    val startButtonContent: @Composable RowScope.() -> Unit = { Text("START TEST") }
    val noQuestionsContent: @Composable AnimatedVisibilityScope.() -> Unit = {
        Text("No questions match the chosen types", style = MaterialTheme.typography.caption)
    }
}

/** Shows the count hint: how many of the available questions the test takes. */
@Composable
internal fun QuestionCountHint(selectedCount: MutableLongState, totalQuestions: State<Long>) =
    Text("The test takes ${selectedCount.longValue} of ${totalQuestions.value} questions", style = MaterialTheme.typography.caption)

/** Shows that a test takes at most 200 questions. */
@Composable
internal fun QuestionLimitNotice() =
    Text("A test can take at most 200 questions", style = MaterialTheme.typography.caption)

/** The grouping dropdown: the chosen name of [names], the menu open while [expanded]. */
@OptIn(ExperimentalMaterialApi::class)
internal fun ModeDropdownContent(
    names: List<String>, selection: MutableIntState, expanded: MutableState<Boolean>
): @Composable ExposedDropdownMenuBoxScope.() -> Unit = {
    OutlinedTextField(
        value = names.getOrElse(selection.intValue) { "" }, onValueChange = {}, readOnly = true,
        label = { Text("Group by") }, modifier = Modifier.fillMaxWidth()
    )
    ExposedDropdownMenu(expanded = expanded.value, onDismissRequest = { expanded.value = false }) {
        names.forEachIndexed { index, name ->
            DropdownMenuItem(onClick = { selection.intValue = index; expanded.value = false }) { Text(name) }
        }
    }
}

/**
 * Splits the available questions into batches of the chosen size (pairs of first and last
 * position), so that a later batch can be taken next time.
 */
internal class QuestionCountEffect(
    private val totalQuestions: State<Long>,
    private val questionCount: MutableLongState,
    private val ranges: MutableState<List<Pair<Long, Long>>>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val size = questionCount.longValue
        val total = totalQuestions.value
        ranges.value = if (size <= 0L) emptyList()
        else (0L until total step size).map { it to minOf(it + size, total) }
    }
}

/** The label of the batch picker. */
@Composable
internal fun DayPickerLabel() = Text("Questions")
