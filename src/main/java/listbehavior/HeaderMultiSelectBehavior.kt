/*
 * Multi-select list whose prepended header row checks or clears all other rows. After
 * construction, items includes the header at index 0, while selectedItems never holds it; the
 * header's check state lives in headerSelected and adapter position 0.
 */
package listbehavior

import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.ItemViewHolder
import app.ui.delegates.SelectableItemAdapter
import listbehavior.BaseListBehavior.ItemViewAdapter

/**
 * Реализация списка с возможностью выбора нескольких значений и хедером, который служит для выбора/сброса всех значений списка.
 */
internal class HeaderMultiSelectBehavior<T>(
    items: List<T>,
    private val headerItem: T,
    itemViewAdapter: ItemViewAdapter<T>,
    initialSelectedItems: List<T>?,
    onItemsSubmit: (List<T>) -> Unit
) : MultiSelectBehavior<T>(listOf(headerItem) + items, itemViewAdapter, initialSelectedItems, onItemsSubmit) {

    /**
     * Here items is the constructor list without the header, so the header starts checked when the
     * counts match, whether or not the contents do.
     */
    private var headerSelected = initialSelectedItems != null && items.size == initialSelectedItems.size

    private fun toggleAll() {
        setHeaderSelected(!headerSelected)

        if (headerSelected) {
            selectedItems.clear()
            selectedItems.addAll(items.drop(1))
            adapter.selectAll()
        } else {
            selectedItems.clear()
            adapter.clearSelection()
        }
    }

    private fun setHeaderSelected(value: Boolean) {
        if (headerSelected != value) {
            headerSelected = value
            // Position 0 is toggled only on a real change, which keeps the row and the flag in
            // step.
            adapter.toggleSelection(0)
        }
    }

    private fun updateHeaderSelection() {
        // Example: with three real items all selected, 3 == 4 - 1, so the header turns on;
        // unchecking one turns it off.
        setHeaderSelected(selectedItems.size == items.size - 1)
    }

    override fun createAdapter(): RecyclerView.Adapter<ItemViewHolder<T>> {
        return super.createAdapter().also { adapter ->
            if (headerSelected) {
                (adapter as SelectableItemAdapter<T>).toggleSelection(0)
            }
        }
    }

    override fun onItemClick(item: T) {
        if (item != headerItem) {
            super.onItemClick(item)
            updateHeaderSelection()
        } else {
            toggleAll()
        }
    }
}
