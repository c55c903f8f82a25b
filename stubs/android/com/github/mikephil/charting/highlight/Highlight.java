// Stand-in for MPAndroidChart's com.github.mikephil.charting.highlight.Highlight (the library is
// not served by the registry): the touched slice, as its x (index) and its data set index.
package com.github.mikephil.charting.highlight;

public class Highlight {

    private final float x;
    private final int dataSetIndex;

    public Highlight(float x, int dataSetIndex) {
        this.x = x;
        this.dataSetIndex = dataSetIndex;
    }

    public float getX() {
        return x;
    }

    public int getDataSetIndex() {
        return dataSetIndex;
    }
}
