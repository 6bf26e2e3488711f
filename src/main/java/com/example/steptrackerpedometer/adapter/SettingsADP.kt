/*
 * Binds settings rows, each with an icon, a main title, an optional second title, a value and a
 * divider line. Every bind sets visibility one way or the other. RecyclerView reuses holders, so a
 * GONE or VISIBLE state left over from one row would otherwise carry over to another.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.dataclass.SettingsData

import java.util.ArrayList

class SettingsADP(private val mContext: Context, private val data: ArrayList<SettingsData>) :
    RecyclerView.Adapter<SettingsADP.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_settings, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.imgIcon.setImageDrawable(data[position].icon)

        holder.txtTitle1.setText(data[position].titleName1)
        // An empty titleName2 removes the second line from the layout instead of leaving a blank
        // gap.
        if (data[position].titleName2.length > 0) {
            holder.txtTitle2.visibility = View.VISIBLE
            holder.txtTitle2.setText(data[position].titleName2)
        } else {
            holder.txtTitle2.visibility = View.GONE
        }
        holder.txtValue.setText(data[position].value)
        // The divider is hidden only under the last item, so the list ends without a trailing
        // line.
        if (position == data.size - 1) {
            holder.viewLine.visibility = View.GONE
        } else {
            holder.viewLine.visibility = View.VISIBLE
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }


    /**
     * Views are found once per holder and reused on every later bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imgIcon: ImageView = itemView.findViewById(R.id.imgIcon)
        val txtTitle1: TextView = itemView.findViewById(R.id.txtTitle1)
        val txtTitle2: TextView = itemView.findViewById(R.id.txtTitle2)
        val txtValue: TextView = itemView.findViewById(R.id.txtValue)
        val viewLine: View = itemView.findViewById(R.id.viewLine)
    }
}
