/*
 * A RecyclerView adapter shows expandable instruction entries (title and description) from a
 * caller-supplied InstructionsData list. Each item's isExpanded flag is the record of whether it
 * is open, and the adapter writes to it directly in the shared list. On each bind, a recycled view
 * is reset from that flag, so expansion and the plus/minus icon follow the item rather than the
 * view. Tapping the header toggles the layout and flips the flag.
 */
package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.dataclass.InstructionsData
import com.github.aakira.expandablelayout.ExpandableRelativeLayout

class InstructionsADP(
    private val mContext: Context,
    private val data: ArrayList<InstructionsData>
) :
    RecyclerView.Adapter<InstructionsADP.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v: View =
            LayoutInflater.from(mContext).inflate(R.layout.item_instruction, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: InstructionsADP.ViewHolder, position: Int) {
        // Setting both states explicitly stops a recycled view from keeping the previous row's
        // expansion or icon.
        if (data[position].isExpanded) {
            holder.imgPlusMinus.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_minus))
            holder.expandedLayout.expand()
        } else {
            holder.imgPlusMinus.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_plus))
            holder.expandedLayout.collapse()
        }

        // Toggle and flag flip happen together so the layout and the stored state stay in step.
        // For example, a collapsed item (false) expands, becomes true and shows the minus icon.
        holder.llExpanded.setOnClickListener {
            holder.expandedLayout.toggle()
            // The change is written into the caller's list, so the state survives scrolling and
            // rebinding.
            data[position].isExpanded = !data[position].isExpanded

            if (data[position].isExpanded) {
                holder.imgPlusMinus.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_minus))
            } else {
                holder.imgPlusMinus.setImageDrawable(mContext.resources.getDrawable(R.drawable.ic_plus))
            }
        }

        holder.txtTitle.text = data[position].title
        holder.txtDescription.text = data[position].description


        Log.e(
            "TAG",
            "onBindViewHolder:::::Position Expand==>> " + data[position].isExpanded + "  " + position
        )

    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Resolves each row's child views once when the row is inflated.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val expandedLayout = itemView.findViewById<ExpandableRelativeLayout>(R.id.expandedLayout)
        val txtTitle: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtTitle)
        val txtDescription: TextView = itemView.findViewById(com.zdwx.pedometer.counter.R.id.txtDescription)
        val imgPlusMinus: ImageView = itemView.findViewById(R.id.imgPlusMinus)
        val llExpanded: LinearLayout = itemView.findViewById(R.id.llExpanded)

    }
}
