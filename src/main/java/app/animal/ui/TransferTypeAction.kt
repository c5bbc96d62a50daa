/*
 * Reports a chosen PetKind transfer type for the item at index.
 */
package app.animal.ui

import ui.adapter.delegate.AdapterItem.AdapterItemIndex
import ticketform.PetKind

class TransferTypeAction(val index: AdapterItemIndex, val transferType: PetKind) : UiAction
