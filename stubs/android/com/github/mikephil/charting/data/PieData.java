// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieData (the library is not
// served by the registry): wraps the one data set of a pie; the value settings apply to it.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.ValueFormatter;

public class PieData {

    private final PieDataSet dataSet;
    private ValueFormatter valueFormatter;

    public PieData(PieDataSet dataSet) {
        this.dataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return dataSet;
    }

    public void setValueTextSize(float size) {
        dataSet.setValueTextSize(size);
    }

    public void setValueTextColor(int color) {
        dataSet.setValueTextColor(color);
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    /** The text drawn on a slice: the formatter's text, or the plain value without one. */
    public String getFormattedValue(float value) {
        return valueFormatter != null ? valueFormatter.getFormattedValue(value) : String.valueOf(value);
    }
}
