/*
 * Creates the delegate that renders PlaceholderViewType items with the placeholder layout, a
 * RootViewHolder and a no-op dispatcher.
 */
package app.social.ui

import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.NoOpDispatchers
import app.ui.layouts.LayoutIds

/**
 * The cast makes the marker's class fit the delegate's Any? item type.
 */
@Suppress("UNCHECKED_CAST")
fun createDelegate(): ItemViewDelegate<Any?, RootViewHolder, Any?> = ItemViewDelegate(
    itemClass = PlaceholderViewType::class.java as Class<Any?>,
    itemLayoutRes = LayoutIds.itemPlaceholder,
    holderFactory = { view, _ -> RootViewHolder(view) },
    actionDispatcher = NoOpDispatchers.noOpDispatcher(),
)
