// Stand-in for MPAndroidChart's AxisBase (the library is not served): what the x and y axes share.
package com.github.mikephil.charting.components;

public class AxisBase extends ComponentBase {

    private boolean drawGridLines = true;

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
