/*
 * Shows a mixed list of call rows and header rows in a RecyclerView, choosing the row kind from
 * each item's runtime type. getItemViewType maps a CallItemHeader to 1 and everything else to 0,
 * onCreateViewHolder inflates the matching binding for that number, and onBindViewHolder casts the
 * item back by the same number. Call rows are also bound with one Phone built from the adapter's
 * context.
 */
package com.galbeno.whocalls.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.classes.CallItem
import com.galbeno.whocalls.classes.CallItemHeader
import com.galbeno.whocalls.classes.CallItemObject
import com.galbeno.whocalls.classes.Phone
import com.galbeno.whocalls.databinding.CallItemBinding
import com.galbeno.whocalls.databinding.HeaderItemBinding
import com.galbeno.whocalls.holders.HeaderViewHolder
import com.galbeno.whocalls.holders.ItemViewHolder

class CallsAdapter(context: Context, private val mClickListener: ItemViewHolder.ItemClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mData: List<CallItem> = emptyList()
    private val phone = Phone(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == 0) {
            val binding = CallItemBinding.inflate(mInflater, parent, false)
            ItemViewHolder(binding, mClickListener)
        } else {
            val binding = HeaderItemBinding.inflate(mInflater, parent, false)
            HeaderViewHolder(binding)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Any item that is not a header gets 0 and is then cast to CallItemObject when bound, so
        // every non-header item in the list must be a CallItemObject.
        return if (mData[position] is CallItemHeader) 1 else 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mData[position]
        when (holder.itemViewType) {
            0 -> {
                val callItem = item as CallItemObject
                (holder as? ItemViewHolder)?.bind(callItem, phone)
            }

            1 -> {
                (holder as? HeaderViewHolder)?.bind(item as CallItemHeader)
            }
        }
    }

    override fun getItemCount(): Int = mData.size

    fun submit(newList: List<CallItem>) {
        // The adapter keeps the caller's list itself rather than a copy, and notifyDataSetChanged
        // then rebinds every visible row.
        mData = newList
        notifyDataSetChanged()
    }

    /**
     * Values of position outside 0 until size throw.
     */
    fun getItem(position: Int): CallItem {
        return mData[position]
    }
}
