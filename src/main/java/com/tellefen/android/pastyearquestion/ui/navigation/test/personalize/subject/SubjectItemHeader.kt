/*
 * Shows a padded column with the question type's title above its total-question text, which is
 * wrapped in ThemedContainer.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.design.compose.ThemedContainer
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType

/**
 * Holds no state of its own; what it shows depends only on questionType.
 */
class SubjectItemHeader(
    private val questionType: PersonalizedQuestionType,
) {
    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                text = questionType.title,
            )
            ThemedContainer {
                // TotalQuestionsText is constructed for the question type and invoked at once, so
                // a new instance is created on each recomposition.
                TotalQuestionsText(questionType)()
            }
        }
    }
}
