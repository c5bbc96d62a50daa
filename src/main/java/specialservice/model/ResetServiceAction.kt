/*
 * SpecialServiceAction that carries only the adapter item index it targets.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ResetServiceAction(val index: AdapterItemIndex) : SpecialServiceAction
