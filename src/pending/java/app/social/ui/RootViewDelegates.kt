package app.social.ui

import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.NoOpDispatchers
import app.ui.layouts.LayoutIds

/**
 * The holder factory ignores its second argument, and the no-op dispatcher means the placeholder
 * sends no events.
 */
fun createDelegate(): ItemViewDelegate<PlaceholderViewType, RootViewHolder> = ItemViewDelegate(
    model = PlaceholderViewType::class.java,
    layoutId = LayoutIds.itemPlaceholder,
    holderFactory = { view, _ -> RootViewHolder(view) },
    dispatcher = NoOpDispatchers.noOpDispatcher(),
)
