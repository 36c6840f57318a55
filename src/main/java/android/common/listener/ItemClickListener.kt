/*
 * Callback handed the clicked item itself rather than its position.
 */
package android.common.listener

interface ItemClickListener<T> {
    fun onItemClick(item: T)
}
