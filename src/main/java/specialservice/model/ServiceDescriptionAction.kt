/*
 * Action carrying the target item index and description text as entered.
 */
package specialservice.model

import ui.adapter.delegate.AdapterItem.AdapterItemIndex

class ServiceDescriptionAction(
    val index: AdapterItemIndex,
    val description: String
) : SpecialServiceAction
