/*
 * Forwards index-based updates and removals of adapter items to listops and adds no behaviour.
 */
package app.servicelist

import listops.removeItemAt
import listops.updateItemAt
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex

/** [listops.updateItemAt] and [listops.removeItemAt] as the special-service form calls them. */
object ServiceListHelper {

    fun <T : AdapterItem> updateAt(items: List<T>, index: AdapterItemIndex, block: (T) -> T): List<T> =
        items.updateItemAt(index, block)

    /**
     * Passes the mutable list on as given; whether it changes in place rests on removeItemAt.
     */
    fun <T : AdapterItem> removeAt(items: MutableList<T>, index: AdapterItemIndex): List<T> =
        items.removeItemAt(index)
}
