/*
 * Shows one settings row with the label string from bind and an icon chosen by the row's adapter
 * position. Taps report that position rather than the label, so the listener tells rows apart by
 * index.
 */
package com.galbeno.whocalls.ui.holders

import android.common.adapter.CommonRecyclerAdapter
import android.common.listener.ItemClickListener
import com.galbeno.whocalls.R
import com.galbeno.whocalls.databinding.SettingsItemBinding

class SettingsViewHolder(
    binding: SettingsItemBinding,
    private val clickListener: ItemClickListener<Int>
): CommonRecyclerAdapter.CommonRecyclerHolder<SettingsItemBinding, String>(binding) {

    init {
        itemView.setOnClickListener {
            // The position is read at tap time, and RecyclerView gives NO_POSITION (-1) if the row
            // is no longer in the adapter.
            clickListener.onItemClick(absoluteAdapterPosition)
        }
    }

    override fun bind(item: String) {
        binding.settingItemText.text = item
        // Icon depends on the row position in the settings list
        val icon = when(absoluteAdapterPosition){
            1 -> R.drawable.ic_info
            2 -> R.drawable.ic_feedback
            3 -> R.drawable.ic_prterm
            4 -> R.drawable.ic_premium_small_blue
            else -> R.drawable.ic_settings
        }
        binding.settingIcon.setImageResource(icon)
    }
}
