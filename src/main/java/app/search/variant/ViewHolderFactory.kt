/*
 * Builds the list delegate for QuickFilter items on the quick-filter layout. The holder
 * constructor reference serves directly as the holder factory.
 */
package app.search.variant

import app.ui.layouts.LayoutIds
import app.ui.delegates.ItemViewDelegate

internal object ViewHolderFactory {

    fun create(
        actionDispatcher: (FilterItem) -> Unit,
    ): ItemViewDelegate<QuickFilter, TicketQuickFilterViewHolder, FilterItem> =
        ItemViewDelegate(
            itemClass = QuickFilter::class.java,
            itemLayoutRes = LayoutIds.ticketQuickFilter,
            holderFactory = ::TicketQuickFilterViewHolder,
            actionDispatcher = actionDispatcher,
        )
}
