// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the library is
// not served by the registry). Holds the settings DashBoardFragment makes; PieChart draws one
// colour box per entry from them when the legend is enabled and records the width of each line.
package com.github.mikephil.charting.components;

import java.util.ArrayList;
import java.util.List;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
    private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
    private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
    private float textSize = 10f;
    private int textColor = 0xFF000000;
    private boolean drawInside = false;
    private boolean wordWrapEnabled = false;
    private boolean enabled = true;
    final List<Float> calculatedLineSizes = new ArrayList<>();

    public void setVerticalAlignment(LegendVerticalAlignment value) {
        verticalAlignment = value;
    }

    public LegendVerticalAlignment getVerticalAlignment() {
        return verticalAlignment;
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
        horizontalAlignment = value;
    }

    public LegendHorizontalAlignment getHorizontalAlignment() {
        return horizontalAlignment;
    }

    public void setOrientation(LegendOrientation value) {
        orientation = value;
    }

    public LegendOrientation getOrientation() {
        return orientation;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setDrawInside(boolean value) {
        drawInside = value;
    }

    public boolean isDrawInsideEnabled() {
        return drawInside;
    }

    public void setWordWrapEnabled(boolean value) {
        wordWrapEnabled = value;
    }

    public boolean isWordWrapEnabled() {
        return wordWrapEnabled;
    }

    public void setEnabled(boolean value) {
        enabled = value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** Widths in pixels of the legend lines laid out by the last draw. */
    public List<Float> getCalculatedLineSizes() {
        return calculatedLineSizes;
    }
}
