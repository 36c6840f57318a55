/*
 * Shows one comment's text and date and passes row taps to an optional listener. The handler is
 * registered once and reports the last bound comment, so a tap does nothing before the first bind
 * or when no listener was given.
 */
package com.galbeno.whocalls.ui.holders

import android.common.adapter.CommonRecyclerAdapter
import android.common.listener.ItemClickListener
import com.galbeno.whocalls.data.item.Comment
import com.galbeno.whocalls.databinding.CommentsItemBinding

class CommentsViewHolder(
    binding: CommentsItemBinding,
    private val clickListener: ItemClickListener<Comment>?
) : CommonRecyclerAdapter.CommonRecyclerHolder<CommentsItemBinding, Comment>(binding) {

    private var item: Comment? = null

    init {
        itemView.setOnClickListener { item?.let { clickListener?.onItemClick(it) } }
    }

    override fun bind(item: Comment) {
        this.item = item
        binding.apply {
            commentItemText.text = item.comment
            commentItemDate.text = item.date
        }
    }
}
