// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Legend (the library is
// not served by the registry). DashBoardFragment makes its settings and then turns the legend
// off, so PieChart draws none: the settings are not kept and no line is laid out.
package com.github.mikephil.charting.components;

import java.util.Collections;
import java.util.List;

public class Legend {

    public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

    public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

    public enum LegendOrientation { HORIZONTAL, VERTICAL }

    public void setVerticalAlignment(LegendVerticalAlignment value) {
    }

    public void setHorizontalAlignment(LegendHorizontalAlignment value) {
    }

    public void setOrientation(LegendOrientation value) {
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }

    public void setDrawInside(boolean value) {
    }

    public void setWordWrapEnabled(boolean value) {
    }

    public void setEnabled(boolean value) {
    }

    /** Widths in pixels of the legend lines: none, as no legend is drawn. */
    public List<Float> getCalculatedLineSizes() {
        return Collections.emptyList();
    }
}
