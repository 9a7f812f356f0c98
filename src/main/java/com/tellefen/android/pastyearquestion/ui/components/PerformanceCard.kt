/*
 * Shows a test's performance as a 180dp pie chart beside three text lines with the correct, wrong
 * and not-attempted counts. The chart is an AndroidView. A factory remembered once creates the
 * PieChart. An update lambda, PerformanceLambda kind 0, is remembered against the performance and
 * context, so it is rebuilt only when either of them changes, and it fills the chart with slices.
 */
package com.tellefen.android.pastyearquestion.ui.components

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.navigation.ScreenActionHandler
import com.tellefen.android.R
import com.tellefen.android.pastyearquestion.database.entity.PastYearQuestionTest
import com.github.mikephil.charting.charts.PieChart

@Composable
fun renderPerformance(perf: PastYearQuestionTest.Performance) {
    // The context goes into the update lambda so it can resolve slice colours. It is also a
    // remember key, so a new context rebuilds that lambda.
    val context = LocalContext.current
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
        @Suppress("UNCHECKED_CAST")
        val factory = remember { ScreenActionHandler(17) as (Context) -> PieChart }
        // Fills the pie chart with this performance's counts.
        @Suppress("UNCHECKED_CAST")
        val update = remember(perf, context) { PerformanceLambda(perf, 0, context) as (PieChart) -> Unit }
        // AndroidView creates the chart once with factory and applies update to it, so the slices
        // follow the current perf.
        AndroidView(factory, Modifier.height(180.dp).width(180.dp).padding(8.dp), update)
        // weight(1f, true) gives the text column the row width left over after the fixed 180dp
        // chart plus its padding.
        Column(modifier = Modifier.weight(1f, true).padding(8.dp).alignByBaseline()) {
            // Each line is a localised label, then a space, then the count. For example,
            // perf.correct = 7 shows the correct label followed by " 7".
            Text(text = stringResource(R.string.correct) + " " + perf.correct, color = colorResource(2131100451))
            Text(text = stringResource(R.string.wrong) + " " + perf.wrong, modifier = Modifier.padding(top = 8.dp), color = colorResource(2131100573))
            // Unlike the two lines above, this line sets no colour, so it takes the Text default.
            Text(text = stringResource(R.string.not_attempt) + " " + perf.unAttempt, modifier = Modifier.padding(top = 8.dp))
        }
    }
}
