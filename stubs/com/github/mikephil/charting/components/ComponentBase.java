// Stand-in for MPAndroidChart's ComponentBase (the library is not served): the on/off switch and
// text colour shared by a chart's description, legend and axes.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public class ComponentBase {

    private boolean enabled = true;
    private int textColor = Color.BLACK;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
