/*
 * Shows the given report type's description as caption-styled text, with nothing else around it.
 */
package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.tellefen.android.pastyearquestion.models.ReportType

@Composable
fun ResultMessageContent(model: ReportType) {
    Text(text = model.description, style = MaterialTheme.typography.caption)
}
