// Stand-in for MPAndroidChart's com.github.mikephil.charting.formatter.PercentFormatter (the
// library is not served by the registry): shows a value with one decimal and a percent sign.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public class PercentFormatter extends ValueFormatter {

    private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

    @Override
    public String getFormattedValue(float value) {
        return format.format(value) + " %";
    }
}
