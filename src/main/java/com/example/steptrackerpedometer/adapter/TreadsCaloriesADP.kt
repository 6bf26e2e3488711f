/*
 * Supplies weekly rows to a list by inflating item_tread_weekly_goal for each position. The row
 * count is taken from weekValues. The same list is also handed to ArrayAdapter, so its items are
 * reachable through getItem.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter

import com.example.steptrackerpedometer.R

import java.util.ArrayList

class TreadsCaloriesADP (context: Context, private val weekValues: ArrayList<String>) :
    ArrayAdapter<String?>(context, 0, weekValues) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var listitemView = convertView
        if (listitemView == null) {
            // Layout Inflater inflates each item to be displayed.
            listitemView =
                LayoutInflater.from(context).inflate(R.layout.item_tread_weekly_goal, parent, false)
        }

        // Either the recycled view or the one just inflated is returned, so the value is not null
        // here.
        return listitemView!!
    }
    override fun getCount(): Int {
        return weekValues.size
    }

}
