// Stand-in for MPAndroidChart's PieChart (the library is not served by any registry): a plain View
// that holds its data and draws each slice as an arc, with only the members the app calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import java.util.List;

public class PieChart extends View {
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Defaults to 0, fully transparent, so the hole is unseen until set; MPAndroidChart's hole is
     * white.
     */
    private int holeColor = 0;
    /**
     * Stored but never read: onDraw draws no labels, unlike MPAndroidChart.
     */
    private boolean drawEntryLabels = true;
    private PieData data;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setHoleColor(int color) {
        holeColor = color;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    /** Charts here draw at once; the duration is accepted for the caller's sake. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        PieDataSet set = data.getDataSet();
        List<PieEntry> entries = set.getEntries();
        float total = 0f;
        for (PieEntry e : entries) total += e.getValue();
        if (total <= 0f) return;
        RectF box = new RectF(0f, 0f, getWidth(), getHeight());
        float start = -90f;
        List<Integer> colors = set.getColors();
        for (int i = 0; i < entries.size(); i++) {
            float sweep = 360f * entries.get(i).getValue() / total;
            // Slices past the list's end reuse its last colour; MPAndroidChart cycles the list.
            paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(Math.min(i, colors.size() - 1)));
            canvas.drawArc(box, start, sweep - set.getSliceSpace(), true, paint);
            start += sweep;
        }
        paint.setColor(holeColor);
        canvas.drawCircle(box.centerX(), box.centerY(), box.width() / 4, paint);
    }
}
