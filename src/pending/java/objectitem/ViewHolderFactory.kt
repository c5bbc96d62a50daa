package objectitem

import app.ui.layouts.LayoutIds
import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.noOpDispatcher

/**
 * Every call builds a new delegate binding ObjectHolder to the objectItem layout. The creator
 * ignores its second argument.
 */
fun create(): ItemViewDelegate<ObjectHolder, ViewHolder> =
    ItemViewDelegate(
        itemType = ObjectHolder::class.java,
        layoutId = LayoutIds.objectItem,
        viewHolderCreator = { root, _ -> ViewHolder(root) },
        dispatchers = noOpDispatcher()
    )
