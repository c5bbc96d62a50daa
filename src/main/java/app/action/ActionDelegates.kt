/*
 * Builds an ItemViewDelegate that ties ActionItem to the actionItem layout and ActionViewHolder,
 * passing the dispatcher through.
 */
package app.action

import app.ui.layouts.LayoutIds
import app.search.variant.FilterItem
import app.ui.delegates.ItemViewDelegate

fun createActionDelegate(actionDispatcher: (FilterItem) -> Unit) = ItemViewDelegate(
    ActionItem::class.java,
    LayoutIds.actionItem,
    ::ActionViewHolder,
    actionDispatcher
)
