// Stand-in for MPAndroidChart's BarChart (the library is not served): draws its BarData's entries
// as plain bars side by side in entry order, scaled to the highest value, with each bar's x (or the x axis's
// formatter's label for it) under (or over) it as the x axis says. No zoom, no animation, no description or legend drawing.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

public class BarChart extends View {

    private BarData data;
    private float yMax;
    private int maxVisibleValueCount = 100;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, 10f, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /** Takes the scale from the data again, after its sets were changed and notified. */
    public void notifyDataSetChanged() {
        yMax = data == null ? 0f : data.getYMax();
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /** Values are written above the bars only while a set has fewer entries than this. */
    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    /** Nothing to do: this chart does not zoom. */
    public void setPinchZoom(boolean enabled) {
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    /** Nothing to do: the bars always fill their slots. */
    public void setFitBars(boolean enabled) {
    }

    /** Draws at once: this chart does not animate. */
    public void animateY(int durationMillis) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float labelBand = xAxis.isEnabled() ? paint.getTextSize() * 1.5f : 0f;
        boolean labelsOnTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        float top = labelsOnTop ? labelBand : 0f;
        float bottom = getHeight() - (labelsOnTop ? 0f : labelBand);
        float valueBand = paint.getTextSize() * 1.5f;
        if (drawGridBackground) {
            paint.setColor(Color.LTGRAY);
            canvas.drawRect(0f, top, getWidth(), bottom, paint);
        }
        // Of the two y axes, only the left one's grid lines are drawn; unlike MPAndroidChart,
        // neither axis draws its labels or axis line, and the right axis is never drawn.
        if (axisLeft.isEnabled() && axisLeft.isDrawGridLinesEnabled()) {
            paint.setColor(Color.GRAY);
            for (int i = 0; i <= 4; i++) {
                float y = bottom - (bottom - top - valueBand) * i / 4f;
                canvas.drawLine(0f, y, getWidth(), y, paint);
            }
        }
        if (data == null) {
            return;
        }
        for (int s = 0; s < data.getDataSetCount(); s++) {
            IBarDataSet set = data.getDataSetByIndex(s);
            int count = set.getEntryCount();
            float slot = count == 0 ? 0f : getWidth() / (float) count;
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float left = slot * i + slot * 0.1f;
                float right = slot * (i + 1) - slot * 0.1f;
                // A negative value gets a bar of zero height here, where MPAndroidChart draws it
                // down from the zero line.
                float height = yMax <= 0f ? 0f
                        : (bottom - top - valueBand) * Math.max(0f, entry.getY()) / yMax;
                if (drawBarShadow) {
                    paint.setColor(Color.LTGRAY);
                    canvas.drawRect(left, top + valueBand, right, bottom, paint);
                }
                paint.setColor(set.getColor(i));
                canvas.drawRect(left, bottom - height, right, bottom, paint);
                float center = (left + right) / 2f;
                if (set.isDrawValuesEnabled() && count < maxVisibleValueCount) {
                    float y = bottom - height - paint.getTextSize() / 2f;
                    canvas.drawText(label(entry.getY()), center, y, paint);
                }
                if (xAxis.isEnabled()) {
                    if (xAxis.isDrawGridLinesEnabled()) {
                        paint.setColor(Color.GRAY);
                        canvas.drawLine(center, top, center, bottom, paint);
                    }
                    paint.setColor(xAxis.getTextColor());
                    float y = labelsOnTop ? paint.getTextSize() : getHeight() - paint.getTextSize() / 3f;
                    canvas.drawText(xAxis.getValueFormatter() == null ? label(entry.getX())
                            : xAxis.getValueFormatter().getFormattedValue(entry.getX(), xAxis), center, y, paint);
                }
            }
        }
    }

    private static String label(float value) {
        return value == (int) value ? String.valueOf((int) value) : String.valueOf(value);
    }
}
