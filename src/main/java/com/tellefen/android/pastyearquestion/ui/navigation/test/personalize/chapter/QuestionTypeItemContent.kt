/*
 * Returns the per-index item lambda for a lazy list of question types. Each item is a full-width
 * clickable Surface: a click runs ToggleQuestionTypeAction, and the border shows whether the item
 * is in the view model's selectedTopics.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType

// List item for a question type; selected types get a border in the primary color.
@OptIn(ExperimentalMaterialApi::class)
internal fun questionTypeItemContent(
    items: List<PersonalizedQuestionType>,
    fragment: QuestionTypesFragment
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    items[index].let { questionTypeItem ->
        Surface(
            onClick = remember(fragment, questionTypeItem) {
                // Keyed on fragment and item, so the same action instance is reused across
                // recompositions until either one changes.
                ToggleQuestionTypeAction(fragment, questionTypeItem)
            },
            modifier = Modifier.fillMaxWidth(1f),
            border = (if (fragment.viewModel.selectedTopics.contains(questionTypeItem)) {
                // Selected items get a 2 dp primary-colour border; a null border leaves unselected
                // items with elevation only.
                BorderStroke(2.dp, MaterialTheme.colors.primary)
            } else null),
            elevation = 2.dp,
        ) {
            // Builds the item's content object and invokes it in place to draw inside the Surface.
            QuestionTypeItem(questionTypeItem).invoke()
        }
    }
}
