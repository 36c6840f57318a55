/*
 * Binds a list of Comment objects to rows through CommentsViewHolder, handing each holder the
 * optional click listener given at construction. submit swaps in a new list and redraws all rows;
 * the adapter keeps no other state.
 */
package com.galbeno.whocalls.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.classes.Comment
import com.galbeno.whocalls.databinding.CommentsItemBinding
import com.galbeno.whocalls.holders.CommentsViewHolder

class CommentsAdapter(
    context: Context,
    private val mClickListener: ItemClickListener? = null
) :
    RecyclerView.Adapter<CommentsViewHolder>() {

    private var mInflater: LayoutInflater = LayoutInflater.from(context)
    private var mData: List<Comment> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
        val binding = CommentsItemBinding.inflate(mInflater,parent,false)
        return CommentsViewHolder(binding, mClickListener)
    }

    override fun onBindViewHolder(holder: CommentsViewHolder, position: Int) {
        holder.bind(mData[position])
    }

    override fun getItemCount(): Int = mData.size

    fun submit(comments: List<Comment>) {
        mData = comments
        notifyDataSetChanged()
    }

    interface ItemClickListener {
        fun onItemClick(view: View?, position: Int)
    }
}
