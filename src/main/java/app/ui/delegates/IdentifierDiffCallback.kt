/*
 * Compares two list snapshots for DiffUtil. Two rows are the same item when identifierReceiver
 * returns equal keys, and their contents are unchanged only when the items themselves are equal
 * under equals.
 */
package app.ui.delegates

import androidx.recyclerview.widget.DiffUtil

open class IdentifierDiffCallback<Item, PrimaryKey>(
    private val oldItems: List<Item>,
    private val newItems: List<Item>,
    private val identifierReceiver: (Item) -> PrimaryKey,
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldItems.size

    override fun getNewListSize(): Int = newItems.size

    /**
     * Relies on the item type's equals; with reference equality, every re-created item is reported
     * as changed.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldItem = oldItems[oldItemPosition]
        val newItem = newItems[newItemPosition]
        return identifierReceiver(oldItem) == identifierReceiver(newItem)
    }
}
