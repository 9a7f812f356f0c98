package com.tellefen.android.tests.ui.navigation

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.content.ContextCompat
import com.tellefen.android.R
import com.tellefen.android.tests.models.TestAnalysisDetail
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import java.util.ArrayList

/**
 * Fills a pie chart with the correct, wrong and not-attempted slices of a result.
 * The not-attempted slice is drawn at reduced alpha when [dimmed] is set.
 */
class ResultsPieChartBinder(
    val result: TestAnalysisDetail,
    val dimmed: Boolean,
) : (PieChart) -> Unit {
    override fun invoke(chart: PieChart) {
        val performance  = result.performance
        val values       = ArrayList<PieEntry>()
        val colors       = arrayListOf<Int>()

        // A slice and its color are added only for a nonzero count, and always together, so
        // colors[i] stays matched to values[i]; with all counts zero the chart gets no slices.
        if ((performance.correct) > 0) {
            values.add(PieEntry((performance.correct).toFloat(), "Correct"))
            colors.add(ContextCompat.getColor(chart.context, R.color.correctGreen))
        }
        if ((performance.wrong) > 0) {
            values.add(PieEntry((performance.wrong).toFloat(), "Wrong"))
            colors.add(ContextCompat.getColor(chart.context, R.color.wrongRed))
        }
        if ((performance.none) > 0) {
            values.add(PieEntry((performance.none).toFloat(), "Not Attempt"))
            // Only the alpha of the gray changes: 0.6 when dimmed, 1 otherwise.
            val base = Color(ContextCompat.getColor(chart.context, R.color.skippedGray))
            val tinted = base
                .copy(alpha = if (dimmed) 0.6f else 1f)
                .toArgb()
            colors.add(tinted)
        }

        val dataSet = PieDataSet(values, "Results")
        dataSet.colors = colors
        // Slice values are not drawn on the chart, and adjacent slices are separated by a 2-unit
        // gap.
        dataSet.setDrawValues(false)
        dataSet.sliceSpace = 2f
        chart.setData(PieData(dataSet))
        // The chart animates its data in over 2000 ms on each bind.
        chart.animateY(2000)
    }
}
