// Stand-in for the FlowLayout library (com.nex3z:flowlayout), which no registry reachable here
// serves: a ViewGroup that places its children left to right and starts a new row when one no
// longer fits. Only the members the app calls (childSpacing, rowSpacing).
package com.nex3z.flowlayout

import android.content.Context
import android.view.View
import android.view.ViewGroup
import kotlin.math.max

class FlowLayout(context: Context) : ViewGroup(context) {
    /** Horizontal space between two children of a row, in pixels. */
    var childSpacing: Int = 0
        set(value) { field = value; requestLayout() }

    /** Vertical space between two rows, in pixels. */
    var rowSpacing: Float = 0f
        set(value) { field = value; requestLayout() }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val limit = if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) Int.MAX_VALUE
        else widthSize - paddingLeft - paddingRight
        var x = 0
        var rowHeight = 0
        var height = 0
        var widest = 0
        for (child in visibleChildren()) {
            measureChild(child, widthMeasureSpec, heightMeasureSpec)
            if (x > 0 && x + child.measuredWidth > limit) {
                height += rowHeight + rowSpacing.toInt()
                x = 0
                rowHeight = 0
            }
            x += child.measuredWidth + childSpacing
            widest = max(widest, x - childSpacing)
            rowHeight = max(rowHeight, child.measuredHeight)
        }
        height += rowHeight
        setMeasuredDimension(
            resolveSize(widest + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val limit = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var rowHeight = 0
        for (child in visibleChildren()) {
            if (x > paddingLeft && x + child.measuredWidth > limit) {
                y += rowHeight + rowSpacing.toInt()
                x = paddingLeft
                rowHeight = 0
            }
            child.layout(x, y, x + child.measuredWidth, y + child.measuredHeight)
            x += child.measuredWidth + childSpacing
            rowHeight = max(rowHeight, child.measuredHeight)
        }
    }

    private fun visibleChildren(): List<View> =
        (0 until childCount).map { getChildAt(it) }.filter { it.visibility != View.GONE }
}
