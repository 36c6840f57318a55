/*
 * Provides a base RecyclerView adapter that holds a read-only item list and binds each item into a
 * view-binding holder. Callers replace the whole list with submit; onBindViewHolder hands the item
 * at the position to the holder's bind and then notifies the optional listener with that position
 * and holder.
 */
package android.common.adapter

import android.common.listener.ItemBindListener
import android.content.Context
import android.content.Context.LAYOUT_INFLATER_SERVICE
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class CommonRecyclerAdapter<VH : CommonRecyclerAdapter.CommonRecyclerHolder<*, I>, I>(
    context: Context,
    protected val itemBindListener: ItemBindListener<I, VH>? = null,
): RecyclerView.Adapter<VH>() {
    abstract class CommonRecyclerHolder<VB : ViewBinding, I>(protected val binding: VB) :
        RecyclerView.ViewHolder(binding.root) {
        abstract fun bind(item: I)

        /**
         * Gives only the last row an extra bottom margin: with a default of 8 and an additional
         * 16, the last of five items gets 24 and the others get 8. Returns early while the holder
         * has no adapter.
         */
        fun alignLastItem(view: View, defaultBottomMargin: Int, additionalBottomMargin: Int) {
            val adapter = bindingAdapter ?: return
            val pos = bindingAdapterPosition
            var bottomMargin = defaultBottomMargin
            if (pos == adapter.itemCount - 1) {
                bottomMargin += additionalBottomMargin
            }
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams

            // Writes the params only when the margin differs, which avoids a needless layout pass
            // on every bind.
            if ((layoutParams?.bottomMargin ?: 0) != bottomMargin) {
                (view.layoutParams as ViewGroup.MarginLayoutParams).also {
                    it.bottomMargin = bottomMargin
                    // Reassigning the params makes the view request a new layout so the margin
                    // takes effect.
                    view.layoutParams = it
                }
            }
        }
    }

    protected val inflater: LayoutInflater =
        context.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private var _items: List<I> = emptyList()
    val items: List<I> get() = _items

    override fun getItemCount(): Int = _items.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(item(position))
        itemBindListener?.onItemBind(position, holder)
    }

    /**
     * A position outside the list throws IndexOutOfBoundsException.
     */
    fun item(position: Int): I = _items[position]

    fun submit(newList: List<I>) {
        _items = newList
        // Every row is redrawn because no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }
}
