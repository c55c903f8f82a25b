// Stand-in for MPAndroidChart's com.github.mikephil.charting.components.Description (the
// library is not served by the registry). Only what DashBoardFragment calls: setEnabled.
package com.github.mikephil.charting.components;

public class Description {

    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
