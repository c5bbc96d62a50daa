/*
 * Binds the action row so that a click on the whole row or on its button dispatches ResetFilters
 * through the dispatcher held by BaseViewHolder. Both targets behave the same.
 */
package app.action

import android.view.View
import android.widget.Button
import app.resources3.ViewResourceIds
import app.search.variant.FilterItem
import app.search.variant.ResetFilters
import app.ui.delegates.BaseViewHolder

class ActionViewHolder(root: View, dispatcher: (FilterItem) -> Unit) : BaseViewHolder<ActionItem, FilterItem>(root, dispatcher) {

    init {
        itemView.setOnClickListener {
            dispatchAction(ResetFilters)
        }
        itemView.findViewById<Button>(ViewResourceIds.actionButton).setOnClickListener {
            dispatchAction(ResetFilters)
        }
    }
}
