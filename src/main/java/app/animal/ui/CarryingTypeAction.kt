/*
 * Reports a chosen carrying type for the item at index.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ticketform.CarryingType

class CarryingTypeAction(val index: AdapterItemIndex, val carryingType: CarryingType) : UiAction
