// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.ValueFormatter (the
// library is not served by the registry): turns a slice value into the text drawn on it.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {

    public abstract String getFormattedValue(float value);
}
