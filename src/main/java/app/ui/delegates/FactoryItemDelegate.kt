/*
 * Delegate for holders that send no actions: it adapts a view-only factory by dropping the
 * dispatcher argument.
 */
package app.ui.delegates

import android.view.View

class FactoryItemDelegate<I, VH : BaseViewHolder<I, Any?>>(itemClass: Class<I>,
                                                           itemLayoutRes: Int,
                                                           holderFactory: (View) -> VH) : ItemViewDelegate<I, VH, Any?>(itemClass, itemLayoutRes, { view, _ ->
        holderFactory.invoke(view)
})
