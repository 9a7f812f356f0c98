// Stand-in for MPAndroidChart's pie data classes (the library is not served): entries, one data set
// with its colours, and the data a PieChart draws.
package com.github.mikephil.charting.data

open class Entry(val value: Float) {
    /** The entry's value on the y axis. */
    val y: Float get() = value
}

class PieEntry(value: Float, val label: String?) : Entry(value)

class PieDataSet(val entries: List<PieEntry>, val label: String?) {
    var colors: List<Int> = emptyList()
    var sliceSpace: Float = 0f
    var isDrawValuesEnabled: Boolean = true
        private set

    fun setDrawValues(enabled: Boolean) {
        isDrawValuesEnabled = enabled
    }
}

class PieData(val dataSet: PieDataSet)
