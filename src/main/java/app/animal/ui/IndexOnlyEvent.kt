/*
 * Like IndexOnlyAction, a UiAction that holds only an item index.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class IndexOnlyEvent(val index: AdapterItemIndex) : UiAction
