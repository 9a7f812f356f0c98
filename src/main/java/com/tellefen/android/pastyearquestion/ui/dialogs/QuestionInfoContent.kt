package com.tellefen.android.pastyearquestion.ui.dialogs

import android.widget.TextView
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.text.HtmlCompat
import com.tellefen.android.core.extensions.toDateFormatMonthText
import com.tellefen.android.pastyearquestion.R
import com.tellefen.android.pastyearquestion.models.PastQuestion

@Composable
fun QuestionInfoContent(question: PastQuestion) {
    Text(
        stringResource(R.string.date_label, question.getDate().toDateFormatMonthText()),
    )
    Text(
        text = stringResource(R.string.subject_name),
    )
    // The TextView is created once. update re-parses the HTML on every recomposition. Compact mode
    // puts a single newline between block elements.
    AndroidView(
        factory = { context -> TextView(context) },
        update = { textView ->
            textView.text = HtmlCompat.fromHtml(question.getContent(), HtmlCompat.FROM_HTML_MODE_COMPACT)
        }
    )
}
