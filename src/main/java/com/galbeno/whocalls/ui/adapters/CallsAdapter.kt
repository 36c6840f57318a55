/*
 * Renders one RecyclerView list that mixes call entries with section headers. getItemViewType tags
 * each item, and onCreateViewHolder picks the holder from that tag: 0 gives a CallNumberHolder
 * wired to the listener, and any other value gives a CallHeaderHolder. The same listener also goes
 * to the base adapter, so one object handles both row clicks and bind callbacks.
 */
package com.galbeno.whocalls.ui.adapters

import android.common.adapter.CommonRecyclerAdapter
import android.common.adapter.CommonRecyclerAdapter.CommonRecyclerHolder
import android.common.listener.ItemBindListener
import android.content.Context
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.galbeno.whocalls.data.item.CallItem
import com.galbeno.whocalls.data.item.CallItemHeader
import com.galbeno.whocalls.databinding.CallItemBinding
import com.galbeno.whocalls.databinding.HeaderItemBinding
import com.galbeno.whocalls.ui.holders.CallHeaderHolder
import com.galbeno.whocalls.ui.holders.CallNumberHolder

class CallsAdapter(
    context: Context,
    private val callItemListener: CallItemListener
) : CommonRecyclerAdapter<CommonRecyclerHolder<ViewBinding, CallItem>, CallItem>(context, callItemListener) {

    /**
     * Each concrete holder is cast to the adapter's shared holder type; the compiler cannot check
     * these casts, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonRecyclerHolder<ViewBinding, CallItem> {
        if(viewType == 0) {
            val binding = CallItemBinding.inflate(inflater, parent, false)
            return CallNumberHolder(binding, callItemListener) as CommonRecyclerHolder<ViewBinding, CallItem>
        } else {
            val binding = HeaderItemBinding.inflate(inflater, parent, false)
            return CallHeaderHolder(binding) as CommonRecyclerHolder<ViewBinding, CallItem>
        }
    }

    override fun getItemViewType(position: Int): Int {
        // For example, a CallItemHeader at position 0 yields 1 and gets a header holder, and any
        // other CallItem yields 0. These values must stay in step with the branch in
        // onCreateViewHolder.
        return if(item(position) is CallItemHeader) 1 else 0
    }

    /**
     * Combines the number-row click callbacks with the base adapter's bind callback, so one
     * implementation satisfies both constructor uses.
     */
    interface CallItemListener: CallNumberHolder.ClickListener,
        ItemBindListener<CallItem, CommonRecyclerHolder<ViewBinding, CallItem>>
}
