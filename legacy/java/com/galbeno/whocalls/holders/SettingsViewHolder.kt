/*
 * Shows one settings menu entry: bind sets its text and picks an icon by its adapter position, and
 * the click handler reports the current position to the listener.
 */
package com.galbeno.whocalls.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.R
import com.galbeno.whocalls.databinding.SettingsItemBinding

class SettingsViewHolder(
    private val binding: SettingsItemBinding,
    private val mClickListener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {

    interface ItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    init {
        itemView.setOnClickListener { view ->
            mClickListener.onItemClick(view, absoluteAdapterPosition)
        }
    }

    fun bind(item: String) {
        binding.settingItemText.text = item
        // The icon follows the row's position, not its text, so positions 0 to 4 must match the
        // order of entries; any other position keeps the existing icon.
        when (absoluteAdapterPosition) {
            0 -> binding.settingIcon.setImageResource(R.drawable.ic_settings)
            1 -> binding.settingIcon.setImageResource(R.drawable.ic_info)
            2 -> binding.settingIcon.setImageResource(R.drawable.ic_feedback)
            3 -> binding.settingIcon.setImageResource(R.drawable.ic_prterm)
            4 -> binding.settingIcon.setImageResource(R.drawable.ic_premium_small_blue)
        }
    }
}
