/*
 * Reports edited description text for the item at index.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class DescriptionAction(val index: AdapterItemIndex, val description: String) : UiAction
