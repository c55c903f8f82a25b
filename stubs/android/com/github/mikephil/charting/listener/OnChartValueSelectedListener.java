// Stand-in for MPAndroidChart's
// com.github.mikephil.charting.listener.OnChartValueSelectedListener (the library is not served
// by the registry): told which slice a tap selected, or that a tap hit none.
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {

    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
