/*
 * Action carrying the item index and length as a String, unlike the model's Int?.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ServiceLengthAction(
    val index: AdapterItemIndex,
    val length: String
) : SpecialServiceAction
