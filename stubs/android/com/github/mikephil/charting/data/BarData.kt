// Stand-in for MPAndroidChart's bar data classes (the library is not served): entries at an x
// position, data sets with their colour and value text, and the data a BarChart draws.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.formatter.IValueFormatter

class BarEntry(val x: Float, value: Float) : Entry(value) {
    /** A whole-number count as the bar's value. */
    constructor(x: Float, value: Int) : this(x, value.toFloat())
}

class BarDataSet(val entries: List<BarEntry>, val label: String?) {
    var valueTextSize: Float = 10f
    var valueTextColor: Int = 0xFF000000.toInt()
    var color: Int = 0xFF888888.toInt()
}

class BarData(val dataSets: List<BarDataSet>) {
    var valueFormatter: IValueFormatter? = null
        private set

    /** The formatter that labels every data set's values. */
    fun setValueFormatter(formatter: IValueFormatter) {
        valueFormatter = formatter
    }
}
