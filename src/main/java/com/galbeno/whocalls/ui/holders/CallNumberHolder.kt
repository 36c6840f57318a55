/*
 * Binds one call row: a phone type tag, the formatted call time, a call direction icon, the name
 * or number with a repeat count, and spam colouring. The click handlers are set once in init and
 * read the last bound item. A tap on the call button goes to onCallClick, and a tap anywhere else
 * on the row goes to onItemClick, each with the call the row shows now.
 */
package com.galbeno.whocalls.ui.holders

import android.common.adapter.CommonRecyclerAdapter
import android.common.formatTime
import android.common.listener.ItemClickListener
import android.graphics.Color
import android.provider.CallLog.Calls.INCOMING_TYPE
import android.provider.CallLog.Calls.MISSED_TYPE
import android.provider.CallLog.Calls.OUTGOING_TYPE
import android.view.View
import com.galbeno.whocalls.R
import com.galbeno.whocalls.data.item.CallItemNumber
import com.galbeno.whocalls.data.item.PhoneInfo
import com.galbeno.whocalls.databinding.CallItemBinding

class CallNumberHolder(binding: CallItemBinding, private val mClickListener: ClickListener):
        CommonRecyclerAdapter.CommonRecyclerHolder<CallItemBinding, CallItemNumber>(binding) {
    /**
     * Stays null until the first bind, so taps before that are ignored.
     */
    private var item : CallItemNumber? = null
    init {
        binding.callaction.setOnClickListener {
            item?.let { mClickListener.onCallClick(it) }
        }
        itemView.setOnClickListener {
            item?.let { mClickListener.onItemClick(it) }
        }
    }
    override fun bind(item: CallItemNumber) {
        this.item = item
        val phoneType = item.phoneType
        binding.calltag.visibility = if(phoneType != 0) View.VISIBLE else View.GONE
        binding.calltag.text = PhoneInfo.phoneTypeName(itemView.context, phoneType, false)
        binding.calltime.text = item.callTime.formatTime()
        setIcon(item)
        setNumber(item)
        setSpamIcon(item)
    }

    private fun setSpamIcon(item: CallItemNumber) {
        // Spam rows get red text and a red avatar, and every other row resets both, because a
        // recycled row keeps the previous call's look.
        if(item.callSpam){
            binding.callnumber.setTextColor(Color.parseColor("#f46262"))
            binding.callavatar.setImageResource(R.drawable.ic_avatar_red_thin)
        } else {
            binding.callnumber.setTextColor(Color.parseColor("#000000"))
            binding.callavatar.setImageResource(R.drawable.ic_avatar_gray)
        }
    }

    private fun setNumber(callObject: CallItemNumber) {
        // A blank name falls back to the number. A repeat of 3 shows as number(3), while a repeat
        // of 1 or less shows the plain text.
        val number = callObject.callName.ifBlank { callObject.callNumber }
        if(callObject.repeat > 1){
            binding.callnumber.text = "$number(${callObject.repeat})"
        } else {
            binding.callnumber.text = number
        }
    }

    private fun setIcon(callObject: CallItemNumber) {
        val icon: Int = when(callObject.callType){
            INCOMING_TYPE -> R.drawable.ic_callin
            OUTGOING_TYPE -> R.drawable.ic_callout
            MISSED_TYPE -> R.drawable.ic_callmis
            else -> R.drawable.ic_call
        }
        binding.calltypeicon.setImageResource(icon)
    }
    interface ClickListener: ItemClickListener<CallItemNumber>{
        fun onCallClick(callItemNumber: CallItemNumber)
    }
}
