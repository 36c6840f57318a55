/*
 * Binds Comment items to rows inflated from CommentsItemBinding, each wrapped in a
 * CommentsViewHolder. The optional click listener defaults to null and is passed to every holder
 * rather than to the base adapter.
 */
package com.galbeno.whocalls.ui.adapters

import android.common.adapter.CommonRecyclerAdapter
import android.common.listener.ItemClickListener
import android.content.Context
import android.view.ViewGroup
import com.galbeno.whocalls.data.item.Comment
import com.galbeno.whocalls.databinding.CommentsItemBinding
import com.galbeno.whocalls.ui.holders.CommentsViewHolder

class CommentsAdapter(context: Context, private val clickListener: ItemClickListener<Comment>? = null)
    : CommonRecyclerAdapter<CommentsViewHolder, Comment>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentsViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = CommentsItemBinding.inflate(inflater, parent, false)
        return CommentsViewHolder(binding, clickListener)
    }
}
