/*
 * A CorrectionAction that pairs an adapter item index with one ErrorField value.
 */
package app.correction

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class IndexedFieldAction(
    val index: AdapterItemIndex,
    val field: ErrorField,
) : CorrectionAction
