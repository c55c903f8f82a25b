// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.PieChart (the library is
// not served by the registry). A plain View that keeps the PieData it is given and draws solid
// slices, the hole, the value texts and the centre text (DashBoardFragment turns the legend off,
// so none is drawn); a tap on a slice reports it to the OnChartValueSelectedListener.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Draws one data set as a fixed pie, with no drag-to-rotate, no enlarged highlight on the tapped
 * slice and no entry labels, unlike MPAndroidChart's PieChart.
 */
public class PieChart extends Chart {

    private PieData data;
    private boolean drawHole = true;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private CharSequence centerText = "";
    private float centerTextOffsetX = 0f;
    private float centerTextOffsetY = 0f;
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint spacePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF circle = new RectF();

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        slicePaint.setStyle(Paint.Style.FILL);
        spacePaint.setStyle(Paint.Style.STROKE);
        spacePaint.setColor(Color.WHITE);
        holePaint.setColor(Color.WHITE);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setTextAlign(Paint.Align.CENTER);
        centerTextPaint.setColor(Color.BLACK);
        centerTextPaint.setTextSize(dp(12f));
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public PieData getData() {
        return data;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    /** Radius of the hole, in percent of the pie's radius. */
    public void setHoleRadius(float percent) {
        holeRadiusPercent = percent;
    }

    /** Radius of the see-through ring around the hole, in percent of the pie's radius. */
    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadiusPercent = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    /** Centre text size in dp. */
    public void setCenterTextSize(float sizeDp) {
        centerTextPaint.setTextSize(dp(sizeDp));
    }

    /** Moves the centre text by the given dp. */
    public void setCenterTextOffset(float x, float y) {
        centerTextOffsetX = dp(x);
        centerTextOffsetY = dp(y);
    }

    /** Entry labels are not drawn, so their size is not kept. */
    public void setEntryLabelTextSize(float sizeDp) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet().getEntries().isEmpty()) {
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, infoPaint);
            return;
        }
        PieDataSet set = data.getDataSet();
        float size = Math.min(getWidth(), getHeight()) - dp(10f);
        float radius = size / 2f;
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        circle.set(cx - radius, cy - radius, cx + radius, cy + radius);

        float sum = set.getYValueSum();
        float angle = 270f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = sum == 0 ? 0 : Math.abs(set.getEntries().get(i).getY()) / sum * 360f * phaseY;
            slicePaint.setColor(set.getColor(i));
            canvas.drawArc(circle, angle, sweep, true, slicePaint);
            // Slice space is drawn as a white line along the start edge of each slice, whereas
            // MPAndroidChart cuts a gap of that width between slices.
            if (set.getSliceSpace() > 0) {
                spacePaint.setStrokeWidth(dp(set.getSliceSpace()));
                double rad = Math.toRadians(angle);
                canvas.drawLine(cx, cy, cx + (float) (radius * Math.cos(rad)), cy + (float) (radius * Math.sin(rad)), spacePaint);
            }
            angle += sweep;
        }

        if (drawHole) {
            holePaint.setAlpha(100);
            canvas.drawCircle(cx, cy, radius * transparentCircleRadiusPercent / 100f, holePaint);
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadiusPercent / 100f, holePaint);
        }

        // Value texts sit halfway between the hole and the rim of each slice.
        valuePaint.setColor(set.getValueTextColor());
        valuePaint.setTextSize(dp(set.getValueTextSize()));
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        float textRadius = (inner + radius) / 2f;
        angle = 270f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            PieEntry entry = set.getEntries().get(i);
            float sweep = sum == 0 ? 0 : Math.abs(entry.getY()) / sum * 360f * phaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            canvas.drawText(data.getFormattedValue(entry.getY()),
                    cx + (float) (textRadius * Math.cos(mid)),
                    cy + (float) (textRadius * Math.sin(mid)) + valuePaint.getTextSize() / 3f, valuePaint);
            angle += sweep;
        }

        String[] lines = centerText.toString().split("\n");
        float lineHeight = centerTextPaint.getFontSpacing();
        float top = cy - lineHeight * (lines.length - 1) / 2f + centerTextPaint.getTextSize() / 3f;
        for (int i = 0; i < lines.length; i++) {
            canvas.drawText(lines[i], cx + centerTextOffsetX, top + i * lineHeight + centerTextOffsetY, centerTextPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null) {
            return super.onTouchEvent(event);
        }
        // A second tap on the same slice reports it again through onValueSelected. MPAndroidChart
        // instead clears the selection and calls onNothingSelected.
        if (event.getAction() == MotionEvent.ACTION_UP && highlightPerTapEnabled && selectionListener != null) {
            int index = indexAt(event.getX(), event.getY());
            if (index >= 0) {
                PieEntry entry = data.getDataSet().getEntries().get(index);
                selectionListener.onValueSelected(entry, new Highlight(entry.getX(), 0));
            } else {
                selectionListener.onNothingSelected();
            }
            performClick();
        }
        return true;
    }

    /** The slice under a point, or -1 when the point is off the ring. */
    private int indexAt(float x, float y) {
        PieDataSet set = data.getDataSet();
        float cx = circle.centerX();
        float cy = circle.centerY();
        float radius = circle.width() / 2f;
        double distance = Math.hypot(x - cx, y - cy);
        float inner = drawHole ? radius * holeRadiusPercent / 100f : 0f;
        if (distance > radius || distance < inner) {
            return -1;
        }
        // Slices start at the top (270 degrees) and run clockwise.
        double angle = (Math.toDegrees(Math.atan2(y - cy, x - cx)) - 270 + 720) % 360;
        float sum = set.getYValueSum();
        float start = 0f;
        for (int i = 0; i < set.getEntries().size(); i++) {
            float sweep = sum == 0 ? 0 : Math.abs(set.getEntries().get(i).getY()) / sum * 360f;
            if (angle >= start && angle < start + sweep) {
                return i;
            }
            start += sweep;
        }
        return -1;
    }
}
