/*
 * Shows a bar chart of seven randomly drawn values and opens the water-target screen when the
 * target text is tapped. onCreateView inflates the layout, then onViewCreated fills the chart
 * through setChartData and wires the click. setChartData either swaps the values of the chart's
 * first existing data set or builds a new one. Any exception inside it is printed rather than
 * thrown.
 */
package com.example.steptrackerpedometer.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.activity.SetWaterTargetActivity
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import kotlinx.android.synthetic.main.fragment_water31_days.*

class Water31DaysFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_water31_days, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setChartData()
        view.findViewById<AppCompatTextView>(R.id.txtSetTarget7Days).setOnClickListener {
            startActivity(Intent(requireContext(), SetWaterTargetActivity::class.java))
        }
    }


    // Styles the chart, builds entries at x = 0 to 6, and hands them to the chart; chart is the
    // synthetic view from the inflated layout, so each access goes through a safe call.
    private fun setChartData() {
        try {
            val xVals: ArrayList<BarEntry> = ArrayList<BarEntry>()
            chart?.description?.isEnabled = false
            chart?.setMaxVisibleValueCount(60)
            chart?.setPinchZoom(false)
            chart?.setDrawBarShadow(false)
            chart?.setDrawGridBackground(false)
            val xAxis = chart?.xAxis
            xAxis?.position = XAxis.XAxisPosition.BOTTOM
            xAxis?.setDrawGridLines(false)
            chart?.axisLeft?.setDrawGridLines(false)
            chart?.animateY(1500)
            chart?.legend?.isEnabled = false
            // Each value lies from min up to just under max + min: with max 13, min is about 4.33,
            // so a draw of 0.5 gives 6.5 + 4.33 = 10.83.
            val max = 13f
            val min = max / 3.0f
            val count = 7
            // Random sample values for each bar
            for (i in 0 until count) {
                val value = (Math.random() * max).toFloat() + min
                xVals.add(BarEntry(i.toFloat(), value))
            }
            val set1: BarDataSet
            // Reusing the first data set keeps its colour and settings and only replaces the
            // entries; both the data object and the chart must be notified so the new values are
            // picked up.
            if (chart?.data != null &&
                chart?.data!!.dataSetCount > 0
            ) {
                set1 = chart?.data!!.getDataSetByIndex(0) as BarDataSet
                set1.values = xVals
                chart?.data!!.notifyDataChanged()
                chart?.notifyDataSetChanged()
            } else {
                set1 = BarDataSet(xVals, "Data Set")
                set1.setColors(requireContext().resources.getColor(R.color.black))
                set1.setDrawValues(false)
                val dataSets: ArrayList<IBarDataSet> = ArrayList<IBarDataSet>()
                dataSets.add(set1)
                val data = BarData(dataSets)
                chart?.setData(data)
                chart?.setFitBars(true)
            }
            // Redraws the chart with whichever data path was taken above.
            chart?.invalidate()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
