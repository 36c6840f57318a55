/*
 * Callback for binding the item at a position to its holder.
 */
package android.common.listener

interface ItemBindListener<I, VH> {
    fun onItemBind(position: Int, holder: VH)
}
