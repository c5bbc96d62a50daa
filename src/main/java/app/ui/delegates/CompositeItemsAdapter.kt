/*
 * Delegation adapter over a List<Any> whose registered delegates each claim the items they render;
 * the list starts empty, so items is readable before any setItems call.
 */
package app.ui.delegates

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

open class CompositeItemsAdapter(vararg delegates: AdapterDelegate<List<Any>>) : ListDelegationAdapter<List<Any>>(*delegates) {

    val items: List<Any>
        get() {
            @Suppress("UNCHECKED_CAST")
            return super.getItems() as List<Any>
        }

    fun setItems(items: List<Any>) {
        super.setItems(items)
    }

    init {
        setItems(emptyList())
    }
}
