package listops

import ui.adapter.delegate.AdapterItem
import ui.adapter.delegate.AdapterItem.AdapterItemIndex

/**
 * The list with the item whose id is [index] replaced by what [block] makes of it; the other items
 * stay as they are.
 */
fun <T : AdapterItem> List<T>.updateItemAt(index: AdapterItemIndex, block: (T) -> T): List<T> =
    map { if (it.id == index) block(it) else it }

/**
 * Removes the item whose id is [index] and gives the list.
 */
fun <T : AdapterItem> MutableList<T>.removeItemAt(index: AdapterItemIndex): List<T> =
    apply { removeAll { it.id == index } }
