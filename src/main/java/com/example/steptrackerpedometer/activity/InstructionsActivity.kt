/*
 * Shows an instructions screen made of eight collapsible sections, plus a back arrow that closes
 * it. onCreate inflates the layout, wires the back arrow, then calls initADP. initADP gives each
 * header row a click listener that toggles the matching ExpandableRelativeLayout and swaps that
 * section's plus or minus icon. The sections share no state: each header, panel and icon are
 * linked only by the number in their ids (llExpandedN, expandedLayoutN, imgPlusMinusN).
 */
package com.example.steptrackerpedometer.activity

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.example.steptrackerpedometer.R
import com.example.steptrackerpedometer.adapter.InstructionsADP
import com.example.steptrackerpedometer.dataclass.InstructionsData
import com.github.aakira.expandablelayout.ExpandableRelativeLayout

class InstructionsActivity : BaseActivity() {
    lateinit var arrayData: ArrayList<InstructionsData>
    lateinit var instructionsADP: InstructionsADP
    /**
     * The layout must be set before any findViewById call, because every lookup in this class
     * resolves against activity_instructions, including the lookups inside click listeners.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)

        // The back arrow only calls finish() on this activity; it does not start any other screen
        // itself.
        findViewById<AppCompatImageView>(R.id.imgBack).setOnClickListener(View.OnClickListener {
            finish()
        })
        // initADP must run after setContentView, since it looks up the header rows in the inflated
        // layout to attach listeners.
        initADP()
    }

    /**
     * Despite its name, this sets up no adapter; it attaches one listener per section, numbered 1
     * to 8. Each listener looks its views up again on every click rather than caching them. So the
     * ids in activity_instructions must match the eight blocks below, or the lookup inside the
     * click returns nothing and the click fails.
     */
    private fun initADP() {
        findViewById<LinearLayout>(R.id.llExpanded1).setOnClickListener {
            // toggle() flips the panel between expanded and collapsed. The icon choice below reads
            // isExpanded straight after this call, so the icon follows whatever state the library
            // reports at that moment.
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout1).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout1).isExpanded){
                // When isExpanded reports true the plus drawable is shown, otherwise the minus.
                // The same rule is repeated in every section, so any change to the icon logic has
                // to be made in all eight blocks.
                findViewById<AppCompatImageView>(R.id.imgPlusMinus1).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus1).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        // Sections 2 to 8 repeat the section 1 pattern with their own numbered ids. Adding a
        // section means adding its views to the layout and another block like these.
        findViewById<LinearLayout>(R.id.llExpanded2).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout2).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout2).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus2).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus2).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        findViewById<LinearLayout>(R.id.llExpanded3).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout3).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout3).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus3).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus3).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        findViewById<LinearLayout>(R.id.llExpanded4).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout4).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout4).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus4).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus4).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        findViewById<LinearLayout>(R.id.llExpanded5).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout5).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout5).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus5).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus5).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        findViewById<LinearLayout>(R.id.llExpanded6).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout6).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout6).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus6).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus6).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        findViewById<LinearLayout>(R.id.llExpanded7).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout7).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout7).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus7).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus7).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
        findViewById<LinearLayout>(R.id.llExpanded8).setOnClickListener {
            findViewById<ExpandableRelativeLayout>(R.id.expandedLayout8).toggle()
            if (findViewById<ExpandableRelativeLayout>(R.id.expandedLayout8).isExpanded){
                findViewById<AppCompatImageView>(R.id.imgPlusMinus8).setImageDrawable(resources.getDrawable(R.drawable.ic_plus))
            }else{
                findViewById<AppCompatImageView>(R.id.imgPlusMinus8).setImageDrawable(resources.getDrawable(R.drawable.ic_minus))
            }
        }
    }
}
