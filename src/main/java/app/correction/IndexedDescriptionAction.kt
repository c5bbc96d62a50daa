/*
 * A CorrectionAction, the type actionDispatcher accepts, that pairs an item index with description
 * text.
 */
package app.correction

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class IndexedDescriptionAction(
    val index: AdapterItemIndex,
    val description: String,
) : CorrectionAction
