/*
 * A UiAction that carries only the target item's index.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class IndexOnlyAction(val index: AdapterItemIndex) : UiAction
