package ui.view

/**
 * Item class that the delegate from [viewHolderFactory] is registered for.
 */
internal object ViewTypeKey
