/*
 * Draws one personalized question type as a padded, full-width column: its title, then its
 * description.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.chapter

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.tellefen.android.pastyearquestion.models.PersonalizedQuestionType

/**
 * Nothing is remembered, so it shows whatever title and description the object holds when
 * composed.
 */
class QuestionTypeItem(
    private val questionType: PersonalizedQuestionType
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Text(text = questionType.title)
            // Medium alpha applies only inside this block, so the description is fainter than the
            // title.
            CompositionLocalProvider(LocalContentAlpha provides ContentAlpha.medium) {
                Text(text = questionType.description)
            }
        }
    }
}
