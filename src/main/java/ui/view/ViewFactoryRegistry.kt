/*
 * Builds the item delegate for ViewTypeKey. The second holder-factory argument is ignored, and
 * actions go to a no-op dispatcher.
 */
package ui.view

import app.ui.layouts.LayoutIds
import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.NoOpDispatchers

/**
 * Returns a [ItemViewDelegate] that inflates [LayoutIds.rootItem] for [ViewTypeKey]
 * into a [RootViewHolder].
 */
@Suppress("UNCHECKED_CAST")
internal fun viewHolderFactory(): ItemViewDelegate<Any?, RootViewHolder, Any?> {
    // ViewTypeKey's class is cast to Class<Any?> so it fits the delegate's Any? item type.
    return ItemViewDelegate(
        holderFactory = { view, _ -> RootViewHolderConstructor(view) },
        itemClass = ViewTypeKey::class.java as Class<Any?>,
        itemLayoutRes = LayoutIds.rootItem,
        actionDispatcher = NoOpDispatchers.noOpDispatcher(),
    )
}
