// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.Chart (the library is not
// served by the registry): the base View of PieChart with the members DashBoardFragment calls
// (paints, description, legend, touch flags, selection listener, Y animation).
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

public abstract class Chart extends View {

    /** The paint of the "no data" text. */
    public static final int PAINT_INFO = 7;

    protected final Paint infoPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected boolean touchEnabled = true;
    protected boolean highlightPerTapEnabled = true;
    protected OnChartValueSelectedListener selectionListener;
    /** Share of the values drawn, 0 to 1; animateY raises it over time. */
    protected float phaseY = 1f;

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        infoPaint.setColor(Color.rgb(247, 189, 51));
        infoPaint.setTextAlign(Paint.Align.CENTER);
        infoPaint.setTextSize(dp(12f));
    }

    protected float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public Paint getPaint(int which) {
        // Only the info paint is served; the library also returns its description paint for
        // PAINT_DESCRIPTION.
        return which == PAINT_INFO ? infoPaint : null;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        highlightPerTapEnabled = enabled;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    /** Grows the drawn values from nothing to full over the given time. */
    public void animateY(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                phaseY = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        phaseY = 0f;
        animator.start();
    }
}
