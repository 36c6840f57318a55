/*
 * Shows a list of plain strings as settings rows, each bound by SettingsViewHolder with the one
 * listener given at construction. There is a single row type, so viewType is ignored.
 */
package com.galbeno.whocalls.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.databinding.SettingsItemBinding
import com.galbeno.whocalls.holders.SettingsViewHolder

class SettingsAdapter(
    context: Context,
    private val mClickListener: SettingsViewHolder.ItemClickListener
) :
    RecyclerView.Adapter<SettingsViewHolder>() {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mData: List<String> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = SettingsItemBinding.inflate(mInflater, parent, false)
        return SettingsViewHolder(binding, mClickListener)
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val settingsItem = mData[position]
        holder.bind(settingsItem)
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * The whole list is replaced and every row rebound, with no diffing; an empty list leaves no
     * rows.
     */
    fun submit(newList: List<String>) {
        mData = newList
        notifyDataSetChanged()
    }
}
