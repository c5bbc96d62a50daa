/*
 * Adds multi-selection to ItemAdapter by tracking selected adapter positions in an
 * insertion-ordered set. Binding tells each holder whether its position is selected. Replacing the
 * items clears the selection, and each mutator notifies only the rows it affects.
 */
package app.ui.delegates

import app.fragment.SelectedItemViewModel

abstract class SelectableItemAdapter<Item>(
    items: List<Item>? = null,
) : ItemAdapter<Item>(items) {
    /**
     * Stores positions, not items, so the selection follows indexes and would point at different
     * items if rows moved without setItems.
     */
    private val selectedPositions = linkedSetOf<Int>()

    override fun onBindViewHolder(holder: ItemViewHolder<Item>, position: Int) {
        val item = getItems()[position]
        if(holder is ViewModelRenderer<*>){
            val viewModel = resolveViewModel(item)
            viewModel?.setSelectedItem(item)
            @Suppress("UNCHECKED_CAST") viewModel?.let { (holder as ViewModelRenderer<SelectedItemViewModel<Item>>).render(it) }
        }
        holder.bindSelection(item, selectedPositions.contains(position))
    }

    override fun setItems(newItems: List<Item>?) {
        // No notification is needed here because super.setItems calls notifyDataSetChanged right
        // after.
        clearSelection(false)
        super.setItems(newItems)
    }

    fun clearSelection(notify: Boolean = true) {
        selectedPositions.clear()
        if (notify) notifyItemRangeChanged(0, getItems().size)
    }

    fun selectAll() {
        clearSelection(false)
        selectedPositions.addAll(0 until getItems().size)
        notifyItemRangeChanged(0, getItems().size)
    }

    fun toggleSelection(itemIndex: Int){
        // remove returns false when the index is absent, so a single call toggles the index either
        // way.
        if(!selectedPositions.remove(itemIndex)){
            selectedPositions.add(itemIndex)
        }
        notifyItemChanged(itemIndex)
    }

    /**
     * With previous {1, 3} and indexes [3, 5], the set union yields 3, 5, 1, so each affected row
     * is notified exactly once. Indexes are not checked against the item count.
     */
    fun setSelection(indexes: List<Int>) {
        val previous = selectedPositions.toList()
        clearSelection(false)
        selectedPositions.addAll(indexes)
        for (position in selectedPositions + previous) {
            notifyItemChanged(position)
        }
    }

}
