// Stand-in for MPAndroidChart's IBarDataSet (the library is not served): what the chart reads of a
// set of bars to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet {

    int getEntryCount();

    BarEntry getEntryForIndex(int index);

    int getColor(int index);

    boolean isDrawValuesEnabled();
}
