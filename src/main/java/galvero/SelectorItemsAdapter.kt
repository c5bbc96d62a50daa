/*
 * Adapts a list of strings to single-selection rows. Each click reports the item's index, found
 * with indexOf, so duplicate strings all report their first position.
 */
package galvero

import android.view.ViewGroup
import app.ui.delegates.ItemViewHolder
import app.ui.delegates.SingleSelectItemAdapter
import app.ui.delegates.SingleSelectionViewHolder

class SelectorItemsAdapter(
    private val items: List<String>,
    private val onItemClick: (Int) -> Unit,
    private val viewAdapter: SingleSelectionViewHolder.ItemContentProvider<String>
) : SingleSelectItemAdapter<String>(items) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder<String> {
        return SingleSelectionViewHolder(parent, { onItemClick(items.indexOf(it)) }, viewAdapter)
    }
}
