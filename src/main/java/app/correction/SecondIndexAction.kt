/*
 * A CorrectionAction that carries only the index of the adapter item it targets.
 */
package app.correction

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class SecondIndexAction(val index: AdapterItemIndex) : CorrectionAction
