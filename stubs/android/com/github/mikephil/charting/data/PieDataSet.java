// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieDataSet (the library is not
// served by the registry): the slices of a pie with their colours and value text style.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    private final List<PieEntry> entries;
    private int[] colors = {0xFF8CEAFF};
    private int valueTextColor = 0xFF000000;
    private float valueTextSize = 17f;
    private float sliceSpace = 0f;

    /** The label is not kept: it names the data set in the legend, which is not drawn. */
    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        // A pie entry's x is its position among the slices.
        for (int i = 0; i < entries.size(); i++) {
            entries.get(i).setX(i);
        }
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    public void setValueTextColor(int color) {
        valueTextColor = color;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    /** Colours repeat when there are fewer colours than slices. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }

    public void setValueTextSize(float size) {
        valueTextSize = size;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public void setSliceSpace(float space) {
        sliceSpace = space;
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    public float getYValueSum() {
        float sum = 0f;
        for (PieEntry entry : entries) {
            sum += Math.abs(entry.getY());
        }
        return sum;
    }
}
