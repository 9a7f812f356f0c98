// Stand-in for MPAndroidChart's PieChart (the library is not served by any registry): a plain View
// that holds its data and draws each slice as an arc, with only the members the app calls.
package com.github.mikephil.charting.charts

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.data.PieData

class PieChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val description = Description()
    private val legend = Legend()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var holeColor = 0
    private var drawEntryLabels = true

    var data: PieData? = null
        private set

    fun getDescription(): Description = description

    fun getLegend(): Legend = legend

    fun setDrawEntryLabels(enabled: Boolean) {
        drawEntryLabels = enabled
    }

    fun setHoleColor(color: Int) {
        holeColor = color
        invalidate()
    }

    fun setData(data: PieData?) {
        this.data = data
        invalidate()
    }

    /** Charts here draw at once; the duration is accepted for the caller's sake. */
    fun animateY(durationMillis: Int) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val set = data?.dataSet ?: return
        val total = set.entries.sumOf { it.value.toDouble() }.toFloat()
        if (total <= 0f) return
        val box = RectF(0f, 0f, width.toFloat(), height.toFloat())
        var start = -90f
        set.entries.forEachIndexed { index, entry ->
            val sweep = 360f * entry.value / total
            paint.color = set.colors.getOrElse(index) { set.colors.lastOrNull() ?: 0xFF888888.toInt() }
            canvas.drawArc(box, start, sweep - set.sliceSpace, true, paint)
            start += sweep
        }
        paint.color = holeColor
        canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 4, paint)
    }
}
