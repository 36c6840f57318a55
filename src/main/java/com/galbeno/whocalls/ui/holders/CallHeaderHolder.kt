/*
 * Shows one date header row in the calls list by writing the header item's date string into its
 * only text view.
 */
package com.galbeno.whocalls.ui.holders

import android.common.adapter.CommonRecyclerAdapter
import com.galbeno.whocalls.data.item.CallItemHeader
import com.galbeno.whocalls.databinding.HeaderItemBinding

class CallHeaderHolder(binding: HeaderItemBinding): CommonRecyclerAdapter.CommonRecyclerHolder<HeaderItemBinding, CallItemHeader>(binding){
    override fun bind(item: CallItemHeader) {
        binding.txtHeader.text = item.date
    }
}
