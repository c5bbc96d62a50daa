package app.ui.delegates

import kd.c_2
import kd.f_2

open class CompositeItemsAdapter(vararg delegates: c_2<List<Any>>) : f_2<List<Any>>(*delegates) {

    val items: List<Any>
        get() {
            // Only the List type is checked at runtime; element types are erased.
            @Suppress("UNCHECKED_CAST")
            return super.c() as List<Any>
        }

    fun setItems(items: List<Any>) {
        super.d(items)
    }

    init {
        b = emptyList()
    }
}
