/*
 * Shows a question's year and a subject label as Compose text. Below them it shows the question's
 * English content, parsed from HTML into a classic TextView embedded through AndroidView.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastYearQuestion

@Composable
fun QuestionInfoContent(question: PastYearQuestion) {
    Text(
        stringResource(R.string.date_label, question.year.toString()),
    )
    Text(
        text = stringResource(R.string.subject_name),
    )
    AndroidView(
        factory = { context -> TextView(context) },
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(question.getQuestion("en").content.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}
