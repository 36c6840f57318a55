/*
 * Renders one call entry as a list row and passes taps on the row or its call button to a
 * listener. bind keeps the given CallItemObject, and both click handlers, set once in init, read
 * that stored item, so taps before the first bind do nothing. Each bind resets the label color and
 * avatar so a recycled row does not keep the previous entry's look.
 */
package com.galbeno.whocalls.holders

import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.R
import com.galbeno.whocalls.classes.CallItemObject
import com.galbeno.whocalls.classes.Phone
import com.galbeno.whocalls.databinding.CallItemBinding

class ItemViewHolder(
    private val binding: CallItemBinding,
    private val mClickListener: ItemClickListener
) : RecyclerView.ViewHolder(binding.root) {
    private var item: CallItemObject? = null

    interface ItemClickListener {
        fun onItemClick(view: View?, callItem: CallItemObject)
        fun onCallClick(view: View?, callItem: CallItemObject)
    }

    init {
        binding.callaction.setOnClickListener { view ->
            item?.let { mClickListener.onCallClick(view, it) }
        }
        itemView.setOnClickListener { view ->
            item?.let { mClickListener.onItemClick(view, it) }
        }
    }

    fun bind(callObject: CallItemObject, phone: Phone) {
        this.item = callObject
        // A null call type becomes empty, which hides the tag below, as does "0".
        val callType = callObject.callType ?: ""
        binding.calltime.text = callObject.callTime
        binding.calltag.text = phone.getPhoneTypeName(callType, false)
        binding.calltag.visibility = if (callType.isNotBlank() && callType != "0") View.VISIBLE else View.GONE
        setIcon(callObject)
        setNumber(callObject)
        // Any spam value other than "0" or empty counts as spam and turns the label red.
        if (callObject.callSpam != "0" && callObject.callSpam != "") {
            binding.callnumber.setTextColor(Color.parseColor("#f46262"))
            binding.callavatar.setImageResource(R.drawable.ic_avatar_red_thin)
        } else {
            binding.callnumber.setTextColor(Color.parseColor("#000000"))
            binding.callavatar.setImageResource(R.drawable.ic_avatar_gray)
        }
    }

    private fun setNumber(callObject: CallItemObject) {
        // Show the contact name when present, otherwise the raw number
        val phone: String? = if (!callObject.callName.isNullOrBlank()) {
            callObject.callName
        } else {
            callObject.callNumber
        }
        // A repeat count other than "0" is appended in parentheses, e.g. number 12345 with repeat
        // "3" shows "12345(3)".
        binding.callnumber.text = if (callObject.repeat == "0") phone else "$phone(${callObject.repeat})"
    }

    private fun setIcon(callObject: CallItemObject) {
        // Values other than these three set no image, leaving the current icon unchanged.
        when (callObject.callIntType) {
            "mis" -> binding.calltypeicon.setImageResource(R.drawable.ic_callmis)
            "out" -> binding.calltypeicon.setImageResource(R.drawable.ic_callout)
            "in" -> binding.calltypeicon.setImageResource(R.drawable.ic_callin)
        }
    }
}
