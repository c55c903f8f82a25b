// Stand-in for MPAndroidChart's com.github.mikephil.charting.data.PieEntry (the library is not
// served by the registry): one slice value. Its x is the slice's index, set by PieDataSet.
package com.github.mikephil.charting.data;

public class PieEntry extends Entry {

    public PieEntry(float value) {
        super(0f, value);
    }
}
