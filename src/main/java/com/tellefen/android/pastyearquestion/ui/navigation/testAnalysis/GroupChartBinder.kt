/*
 * Fills in a list item once its binding exists, choosing what to do from the pairing of binding
 * class and item. A String item on a HeaderBinding becomes the header text. A SingleGroupAnalysis
 * fills the shared accuracy, marks, score and time fields, then either draws a three-bar chart of
 * correct, wrong and unanswered counts on a GroupCardBinding or writes those counts as labelled
 * text on an ExpandedGroupCardBinding. Each card's button gets a click listener built with the
 * fragment and the item. Any other pairing leaves the view untouched.
 */
package com.tellefen.android.pastyearquestion.ui.navigation.testAnalysis

import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.tellefen.android.auth.ui.navigation.profile.ProfileActionClickListener
import com.tellefen.android.auth.ui.navigation.profile.ResetPasswordClickListener
import com.tellefen.android.core.extensions.formatDouble
import com.tellefen.android.core.extensions.formatHoursMinutesSeconds
import com.tellefen.android.core.extensions.resolveThemeColor
import com.tellefen.android.pastyearquestion.models.SingleGroupAnalysis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import databinding.ExpandedGroupCardBinding
import databinding.GroupCardBinding
import databinding.HeaderBinding

// Binds a header title or a group's analysis to the matching list item binding
class GroupChartBinder(val fragment: TestAnalysisGroupFragment.SingleGroupFragment) : (
    ViewBinding, Int, Any?
) -> Unit {
    override fun invoke(
        viewBinding: ViewBinding, position: Int, item: Any?
    ) {
        when {
            // A String item is bound only when the binding is a HeaderBinding; on any other
            // binding it falls through to the empty else.
            item is String && viewBinding is HeaderBinding -> {
                viewBinding.title.text = item
            }
            item is SingleGroupAnalysis -> {
                val context = viewBinding.root.context
                when {
                    viewBinding is GroupCardBinding -> {

                        // Accuracy is shown as stored, with no rounding done here.
                        viewBinding.accuracy.text = "${item.accuracy}%"
                        // Attempted over total, e.g. 18 of 25 questions shows "18/25".
                        viewBinding.marks.text = "${item.attempted}/${item.totalQuestions}"
                        // Net score subtracts negative marks before formatting, e.g. marks 40 and
                        // negativeMarks 4.5 show formatDouble(35.5) over totalMarks.
                        viewBinding.score.text = "${formatDouble(item.marks - item.negativeMarks)}/${item.totalMarks}"
                        // Time taken over time allowed, both in hours-minutes-seconds form.
                        viewBinding.time.text = "${formatHoursMinutesSeconds(item.timeTaken)}/${formatHoursMinutesSeconds(item.time)}"
                        viewBinding.button.setOnClickListener(ProfileActionClickListener(fragment, 3, item))

                        // Update chart
                        val correctEntries = arrayListOf(BarEntry(0f, item.correct))
                        // Each bar gets its own data set so it can have its own colour and legend
                        // label; x positions 0, 1 and 2 place them side by side.
                        val correctDataSet = BarDataSet(correctEntries, context.getString(2131952196)).apply {
                            valueTextSize = 14f
                            val defaultTextColor = ContextCompat.getColor(context, 2131100598)
                            // The theme attribute is tried first, and the fixed colour is used
                            // only when resolveThemeColor returns null.
                            valueTextColor = context.resolveThemeColor(2130968868) ?: defaultTextColor
                            color = ContextCompat.getColor(context, 2131100682)
                        }

                        val wrongEntries = arrayListOf(BarEntry(1f, item.wrong))
                        val wrongDataSet = BarDataSet(wrongEntries, context.getString(2131952213)).apply {
                            valueTextSize = 14f
                            val defaultTextColor = ContextCompat.getColor(context, 2131100598)
                            valueTextColor = context.resolveThemeColor(2130968868) ?: defaultTextColor
                            color = ContextCompat.getColor(context, 2131100686)
                        }

                        val noneEntries = arrayListOf(BarEntry(2f, item.none))
                        val noneDataSet = BarDataSet(noneEntries, context.getString(2131952212)).apply {
                            valueTextSize = 14f
                            val defaultTextColor = ContextCompat.getColor(context, 2131100598)
                            valueTextColor = context.resolveThemeColor(2130968868) ?: defaultTextColor
                            color = ContextCompat.getColor(context, 2131100684)
                        }

                        // One formatter is set on the combined data, so it applies to the values
                        // of all three bars.
                        viewBinding.chart.data = BarData(listOf(correctDataSet,wrongDataSet,noneDataSet)).apply {
                            setValueFormatter(TestAnalysisGroupFragment.SingleGroupFragment.EntryValueFormatter())
                        }

                        // Description, axis lines, grid lines and axis labels are all switched
                        // off, leaving only the bars, their values and the legend.
                        viewBinding.chart.description?.isEnabled = false
                        viewBinding.chart.getAxis(YAxis.AxisDependency.LEFT)?.setDrawAxisLine(false)
                        viewBinding.chart.getAxis(YAxis.AxisDependency.LEFT)?.setDrawGridLines(false)
                        viewBinding.chart.getAxis(YAxis.AxisDependency.LEFT)?.setDrawLabels(false)
                        viewBinding.chart.getAxis(YAxis.AxisDependency.RIGHT)?.setDrawAxisLine(false)
                        viewBinding.chart.getAxis(YAxis.AxisDependency.RIGHT)?.setDrawTopYLabelEntry(false)
                        viewBinding.chart.getAxis(YAxis.AxisDependency.RIGHT)?.setDrawLabels(false)
                        viewBinding.chart.getAxis(YAxis.AxisDependency.RIGHT)?.setDrawGridLines(false)
                        viewBinding.chart.xAxis?.setDrawGridLines(false)
                        viewBinding.chart.xAxis?.setDrawAxisLine(false)
                        viewBinding.chart.xAxis?.setDrawLabels(false)
                        // The legend uses the same theme colour with the same fallback as the bar
                        // values.
                        viewBinding.chart.legend?.textColor =
                            context.resolveThemeColor(2130968868) ?: ContextCompat.getColor(context, 2131100598)
                        // The bars rise over 2000 ms, and this replays each time the item is bound
                        // again.
                        viewBinding.chart.animateY(2000)
                    }
                    viewBinding is ExpandedGroupCardBinding -> {
                        // The expanded card writes the three counts as label plus number in place
                        // of a chart.
                        viewBinding.title.text = item.title
                        viewBinding.correct.text = "${context.getString(2131952196)} ${item.correct}"
                        viewBinding.wrong.text = "${context.getString(2131952213)} ${item.wrong}"
                        viewBinding.none.text = "${context.getString(2131952212)} ${item.none}"
                        viewBinding.accuracy.text = "${item.accuracy}%"
                        viewBinding.marks.text = "${item.attempted}/${item.totalQuestions}"
                        viewBinding.score.text = "${formatDouble(item.marks - item.negativeMarks)}/${item.totalMarks}"
                        viewBinding.time.text =
                            "${formatHoursMinutesSeconds(item.timeTaken)}/${formatHoursMinutesSeconds(item.time)}"
                        // This card uses a different listener class, built from the fragment, the
                        // item and 1.
                        viewBinding.button.setOnClickListener(
                            ResetPasswordClickListener(
                                fragment,
                                item, 1
                            )
                        )

                    }
                    else -> {}
                }
            }
            else -> {}
        }
    }
}
