package ui.view

import app.ui.layouts.LayoutIds
import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.NoOpDispatchers

/**
 * Returns a [ItemViewDelegate] that inflates [LayoutIds.rootItem] for [ViewTypeKey]
 * into a [RootViewHolder].
 */
internal fun viewHolderFactory(): ItemViewDelegate<ViewTypeKey, RootViewHolder> {
    // The second constructor argument is ignored; the holder is built from the view alone.
    return ItemViewDelegate(
        viewHolderConstructor = { view, _ -> RootViewHolderConstructor(view) },
        viewClass = ViewTypeKey::class.java,
        layoutRes = LayoutIds.rootItem,
        dispatchers = NoOpDispatchers.noOpDispatcher(),
    )
}
