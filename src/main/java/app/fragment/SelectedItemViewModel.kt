/*
 * Keeps one optional selected item, written only through setSelectedItem, which subclasses may
 * override.
 */
package app.fragment

open class SelectedItemViewModel<Item> : BaseViewModel() {

    var selectedItem: Item? = null
        /**
         * JvmName keeps the private setter's JVM name from clashing with setSelectedItem below.
         */
        @JvmName("assignSelectedItem") private set

    open fun setSelectedItem(item: Item?) {
        this.selectedItem = item
    }

}
