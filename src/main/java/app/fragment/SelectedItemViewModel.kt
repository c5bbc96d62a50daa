package app.fragment

/**
 * Holds a plain field, not LiveData, so changes notify no one.
 */
open class SelectedItemViewModel<Item> : BaseViewModel() {

    private var selectedItem: Item? = null

    open fun setSelectedItem(item: Item?) {
        this.selectedItem = item
    }

    fun getSelectedItem(): Item? {
        return this.selectedItem
    }

}
