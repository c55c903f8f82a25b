// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the
// library is not served by the registry). Only what DashBoardFragment calls: setEnabled, which
// has nothing to turn off, as PieChart draws no description.
package com.github.mikephil.charting.components;

public class Description {

    public void setEnabled(boolean enabled) {
    }
}
