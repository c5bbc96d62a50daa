/*
 * Action pairing an adapter item index with the ServiceField it concerns.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ServiceFieldAction(
    val index: AdapterItemIndex,
    val field: ServiceField
) : SpecialServiceAction
