package com.tellefen.android.pastyearquestion.ui.dialogs

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.settings.HtmlFormat
import app.images.FlyKt
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp
import com.tellefen.android.pastyearquestion.models.ReportType

/** The line under a report type's title in [QuestionListContent]: what the type is for. */
@Suppress("FunctionName")
fun ReportTypeDetails(type: ReportType): @Composable () -> Unit = {
    Text(type.description, style = MaterialTheme.typography.body2)
}

/** A report type's icon (an image-CDN address) as a painter loaded for a [size] square. */
@Composable
fun HtmlFormat.render(url: String, size: Dp): Painter = FlyKt.rememberFlyImage(url, size.value, currentComposer)
