/*
 * Shows a list of BraraRiaListItem rows, each in a BraraRiaViewHolder that receives the delete and
 * favourite callbacks. One editing flag covers every row: setItems records it before the list
 * reaches the base adapter, and onBindViewHolder passes it to each holder before the base bind
 * runs.
 */
package brararia.ui2

import android.view.ViewGroup
import app.search.subscription.BraraRiaPresenter
import app.ui.delegates.ItemAdapter
import app.ui.delegates.ItemViewHolder
import javax.inject.Provider
import price.subscription.BraraRiaListItem

class BraraRiaAdapter(
    private val braraRiaListItemViewModelFactory: Provider<BraraRiaPresenter>,
    private val onDelete: (BraraRiaListItem) -> Unit,
    private val onFavouriteChanged: (BraraRiaListItem) -> Unit
) : ItemAdapter<BraraRiaListItem>() {

    /**
     * Shared by every row and changed only through setItems, so each row of one list gets the same
     * mode.
     */
    private var editing = false

    // ItemAdapter renders a holder only with a view model; the holder renders its own presenter.
    override fun resolveViewModel(item: BraraRiaListItem) = braraRiaListItemViewModelFactory.get()

    override fun onBindViewHolder(holder: ItemViewHolder<BraraRiaListItem>, position: Int) {
        if (holder is BraraRiaViewHolder) {
            // The flag is set before delegating, because BraraRiaViewHolder.bind reads it to show
            // or hide the delete container.
            holder.setEditing(editing)
        }
        super.onBindViewHolder(holder, position)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ItemViewHolder<BraraRiaListItem> {
        return BraraRiaViewHolder(
            parent = parent,
            braraRiaListItemViewModelFactory = braraRiaListItemViewModelFactory,
            onDelete = onDelete,
            onFavouriteChanged = onFavouriteChanged
        )
    }

    fun setItems(newItems: List<BraraRiaListItem>, isEditing: Boolean) {
        // Assigned before the base call so that rows bound from the new list already see the new
        // mode.
        editing = isEditing
        super.setItems(newItems)
    }
}
