package com.tellefen.android.pastyearquestion.ui.navigation.test.personalize.subject

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.tellefen.android.pastyearquestion.models.PersonalizedChapter

/** Subject title that fills the remaining width of its row. */
fun RowScope.subjectTitleContent(

    subject: PersonalizedChapter.Chapter

): @Composable () -> Unit = {
    Text(
        text = subject.title,
        modifier = Modifier.weight(1f)
    )
}
