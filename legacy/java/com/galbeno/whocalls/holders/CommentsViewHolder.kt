/*
 * Shows one Comment as a list row: bind fills in its text and date.
 */
package com.galbeno.whocalls.holders

import androidx.recyclerview.widget.RecyclerView
import com.galbeno.whocalls.R
import com.galbeno.whocalls.adapters.CommentsAdapter
import com.galbeno.whocalls.classes.Comment
import com.galbeno.whocalls.databinding.CommentsItemBinding

class CommentsViewHolder(
    private val binding: CommentsItemBinding,
    private val clickListener: CommentsAdapter.ItemClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.commentIcon.setImageResource(R.drawable.ic_avatar_gray)
        // Position is read at click time, so a recycled row reports its current place; with no
        // listener the click is ignored.
        itemView.setOnClickListener { clickListener?.onItemClick(it, absoluteAdapterPosition) }
    }

    fun bind(item: Comment) {
        binding.commentItemText.text = item.comment
        binding.commentItemDate.text = item.date
    }
}
