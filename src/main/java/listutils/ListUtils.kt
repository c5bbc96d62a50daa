package listutils

import listops.removeItemAt
import listops.updateItemAt
import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex

/** [listops.updateItemAt] with the list as an argument. */
fun <T : AdapterItem> updateByIndex(items: List<T>, index: AdapterItemIndex, update: T.() -> T): List<T> =
    items.updateItemAt(index, update)

/** [listops.removeItemAt] with the list as an argument. */
fun <T : AdapterItem> removeByIndex(items: MutableList<T>, position: AdapterItemIndex): List<T> =
    items.removeItemAt(position)
