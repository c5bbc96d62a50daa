/*
 * Builds the suggestion list's CompositeItemsAdapter from four item delegates: the anywhere item,
 * section headers and two kinds of suggest items. Each delegate ties an item class to a layout
 * resource and a holder factory. The three clickable delegates share the caller's dispatcher, so
 * every Action2 they emit reaches the same callback. Headers get a no-op dispatcher instead.
 */
package app.delegates

import app.resource.ids.StringIds
import app.ui.delegates.CompositeItemsAdapter
import app.ui.delegates.ItemViewDelegate
import app.ui.delegates.noOpDispatcher
import suggestitems.AnywhereItem
import suggestitems.HeaderItem as CategoryItem
import suggestitems.PlaceItem as PlaceSuggestItem2
import suggestitems.SuggestItem
import place.suggest.AnywhereViewHolder
import place.suggest.PlaceSectionViewHolder
import place.suggest.CydeFenViewHolder
import place.suggest.CydeFenViewHolder2

/**
 * The holder factory is AnywhereViewHolder's constructor reference, and the caller's dispatcher is
 * passed in with it.
 */
private fun createFirstDelegate(actionDispatcher: (Action2) -> Unit): ItemViewDelegate<AnywhereItem, AnywhereViewHolder, Action2> {
    return ItemViewDelegate(
        itemClass = AnywhereItem::class.java,
        itemLayoutRes = StringIds.titleText,
        holderFactory = ::AnywhereViewHolder,
        actionDispatcher = actionDispatcher
    )
}

// Section headers dispatch no actions
private fun createSecondDelegate(): ItemViewDelegate<CategoryItem, PlaceSectionViewHolder, Nothing> {
    return ItemViewDelegate(
        itemClass = CategoryItem::class.java,
        itemLayoutRes = StringIds.hintText,
        holderFactory = { layoutView, _ -> PlaceSectionViewHolder(layoutView) },
        actionDispatcher = noOpDispatcher()
    )
}

/**
 * Shares the buttonText layout with the fourth delegate and differs only in item class and holder.
 */
private fun createThirdDelegate(actionDispatcher: (Action2) -> Unit): ItemViewDelegate<SuggestItem, CydeFenViewHolder, Action2> {
    return ItemViewDelegate(
        itemClass = SuggestItem::class.java,
        itemLayoutRes = StringIds.buttonText,
        holderFactory = ::CydeFenViewHolder,
        actionDispatcher = actionDispatcher
    )
}

private fun createFourthDelegate(actionDispatcher: (Action2) -> Unit): ItemViewDelegate<PlaceSuggestItem2, CydeFenViewHolder2, Action2> {
    return ItemViewDelegate(
        itemClass = PlaceSuggestItem2::class.java,
        itemLayoutRes = StringIds.buttonText,
        holderFactory = ::CydeFenViewHolder2,
        actionDispatcher = actionDispatcher
    )
}

fun createAdapterDelegates(actionDispatcher: (Action2) -> Unit): CompositeItemsAdapter {
    val first = createFirstDelegate(actionDispatcher)
    val second = createSecondDelegate()
    val fourth = createFourthDelegate(actionDispatcher)
    val third = createThirdDelegate(actionDispatcher)
    // The delegates are passed as first, second, fourth, third, so the PlaceItem delegate comes
    // before the SuggestItem one.
    return CompositeItemsAdapter(first, second, fourth, third)
}
