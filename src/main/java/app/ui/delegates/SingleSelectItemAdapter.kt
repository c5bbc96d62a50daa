/*
 * Adds single selection to ItemAdapter by storing one selected position, with NO_POSITION meaning
 * none. Binding tells each holder whether it sits at that position, and changing the selection
 * redraws only the old and new rows.
 */
package app.ui.delegates

import androidx.recyclerview.widget.RecyclerView
import app.fragment.SelectedItemViewModel

abstract class SingleSelectItemAdapter<Item> (
    items: List<Item>?,
) : ItemAdapter<Item>(items) {
    private var selectedPosition = RecyclerView.NO_POSITION

    /**
     * Calls bindSelection in place of bind, so bind never runs for holders of this adapter.
     */
    override fun onBindViewHolder(holder: ItemViewHolder<Item>, position: Int) {
        val item = getItems()[position]
        if(holder is ViewModelRenderer<*>){
            val viewModel = resolveViewModel(item)
            viewModel?.setSelectedItem(item)
            @Suppress("UNCHECKED_CAST") viewModel?.let { (holder as ViewModelRenderer<SelectedItemViewModel<Item>>).render(it) }
        }
        holder.bindSelection(item, selectedPosition == position)
    }

    override fun setItems(newItems: List<Item>?) {
        // Reset any selection when items are replaced.
        selectedPosition = RecyclerView.NO_POSITION
        super.setItems(newItems)
    }

    /**
     * If position 2 is selected and 5 is chosen, rows 2 and 5 are notified. Passing NO_POSITION
     * clears the selection and notifies only the old row, and choosing the current row notifies it
     * twice.
     */
    fun selectPosition(itemIndex: Int) {
        val previousPosition = selectedPosition
        selectedPosition = itemIndex
        if (previousPosition != RecyclerView.NO_POSITION) notifyItemChanged(previousPosition)
        if (itemIndex != RecyclerView.NO_POSITION) notifyItemChanged(itemIndex)
    }
}
