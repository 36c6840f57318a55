/*
 * Shows String items as single-type settings rows. The click listener is typed on Int while the
 * items are String, so SettingsViewHolder decides which Int each click reports.
 */
package com.galbeno.whocalls.ui.adapters

import android.common.adapter.CommonRecyclerAdapter
import android.common.listener.ItemClickListener
import android.content.Context
import android.view.ViewGroup
import com.galbeno.whocalls.databinding.SettingsItemBinding
import com.galbeno.whocalls.ui.holders.SettingsViewHolder

class SettingsAdapter(context: Context, private val clickListener: ItemClickListener<Int>)
    : CommonRecyclerAdapter<SettingsViewHolder, String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding = SettingsItemBinding.inflate(inflater, parent, false)
        return SettingsViewHolder(binding, clickListener)
    }
}
