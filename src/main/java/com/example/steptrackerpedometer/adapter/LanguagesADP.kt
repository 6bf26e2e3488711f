package com.example.steptrackerpedometer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.example.steptrackerpedometer.databinding.ItemLanguageOptionBinding
import com.example.steptrackerpedometer.fragment.SettingFragment

import java.util.ArrayList

/**
 * The language list of the settings sheet. Positions given to and by changeSelection and
 * selectedLanguage are those of the full list passed to addAll, whatever the search shows; the
 * language handed back is the row's langName, the label LocaleHelper maps to a locale.
 */
class LanguagesADP(private val mContext: Context, private val onSelectedLanguage: OnSelectedLanguage) :
    RecyclerView.Adapter<LanguagesADP.ViewHolder>(), Filterable {

    interface OnSelectedLanguage {
        fun selectedLanguage(pos: Int, strLanguage: String)
    }

    private val data = ArrayList<SettingFragment.LanguagesData>()
    private var filterData = ArrayList<SettingFragment.LanguagesData>()
    private var isFilterable = false

    fun setFilterable(isFilterable: Boolean) {
        this.isFilterable = isFilterable
    }

    fun addAll(mData: ArrayList<SettingFragment.LanguagesData>?) {
        data.clear()
        if (mData != null) {
            data.addAll(mData)
        }
        filterData = ArrayList(data)
        notifyDataSetChanged()
    }

    /**
     * Marks the language at pos as the only selected one. With isClicked the choice is also handed
     * to the listener; without it the row is only shown as selected.
     */
    fun changeSelection(pos: Int, isClicked: Boolean) {
        for (i in data.indices) {
            data[i].isSelected = i == pos
        }
        notifyDataSetChanged()
        if (isClicked) {
            onSelectedLanguage.selectedLanguage(pos, data[pos].langName)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemLanguageOptionBinding.inflate(LayoutInflater.from(mContext), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = filterData[position]
        holder.binding.txtLanguageTitle.text = item.langName
        holder.binding.imgDone.visibility = if (item.isSelected) View.VISIBLE else View.INVISIBLE
        holder.binding.llLanguageMain.setOnClickListener {
            changeSelection(data.indexOf(item), true)
        }
    }

    override fun getItemCount(): Int {
        return filterData.size
    }

    /**
     * Keeps the languages whose name contains the typed text, case ignored; empty text, or a list
     * that is not filterable, shows them all.
     */
    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val text = constraint?.toString()?.trim() ?: ""
                val list = if (!isFilterable || text.isEmpty()) ArrayList(data)
                else ArrayList(data.filter { it.langName.contains(text, true) })
                val results = FilterResults()
                results.values = list
                results.count = list.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                filterData = results?.values as? ArrayList<SettingFragment.LanguagesData> ?: ArrayList(data)
                notifyDataSetChanged()
            }
        }
    }

    class ViewHolder(val binding: ItemLanguageOptionBinding) : RecyclerView.ViewHolder(binding.root)
}
