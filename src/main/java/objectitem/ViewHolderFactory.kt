/*
 * Builds the list delegate that shows ObjectHolder items with the object item layout and a no-op
 * action dispatcher.
 */
package objectitem

import app.ui.layouts.LayoutIds
import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.noOpDispatcher

/**
 * The cast lets the ObjectHolder class fit the delegate's Any? item type.
 */
@Suppress("UNCHECKED_CAST")
fun create(): ItemViewDelegate<Any?, ViewHolder, Any?> =
    ItemViewDelegate(
        itemClass = ObjectHolder::class.java as Class<Any?>,
        itemLayoutRes = LayoutIds.objectItem,
        holderFactory = { root, _ -> ViewHolder(root) },
        actionDispatcher = noOpDispatcher()
    )
