// Stand-in for MPAndroidChart's value formatter interface (the library is not served): how a chart
// labels an entry's value.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.utils.ViewPortHandler

interface IValueFormatter {
    fun getFormattedValue(value: Float, entry: Entry?, dataSetIndex: Int, viewPortHandler: ViewPortHandler?): String?
}
